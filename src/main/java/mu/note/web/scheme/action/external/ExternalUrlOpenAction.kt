package mu.note.web.scheme.action.external

import android.app.Activity
import android.content.Context
import mu.note.util.WebBrowserOpener
import mu.note.web.scheme.action.CustomUrlAction

/** Open the given URL in the browser app, out of the page at [referrer]. */
class ExternalUrlOpenAction(
    private val context: Context,
    private val url: String?,
    private val referrer: String?
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // A context that is not an Activity is passed as null.
        WebBrowserOpener.openBrowserApp(context as? Activity, url)
    }
}
