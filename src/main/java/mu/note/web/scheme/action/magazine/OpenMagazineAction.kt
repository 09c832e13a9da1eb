/*
 * Opens a magazine's detail screen without requiring login. It builds a Magazine holding only the
 * key, records the tap against the calling screen name, then starts the detail activity with the
 * origin and launch mode.
 */
package mu.note.web.scheme.action.magazine

import android.content.Context
import mu.note.model.magazine.Magazine
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction

class OpenMagazineAction(
    private val context: Context,
    private val magazineKey: String?,
    private val origin: String?,
    private val screenName: String,
    private val launchMode: Int
) : CustomUrlAction {

    override fun isLoginRequired(): Boolean = false

    override fun execute() {
        // Only the key is set here, so tracking and the detail screen get a magazine whose other
        // fields keep their defaults.
        val magazine = Magazine()
        magazine.key = magazineKey

        EventTracker(context).trackTapMagazine(
            magazine = magazine,
            previousView = screenName
        )

        val intent = MagazineDetailActivity.newIntent(context, magazine, origin = origin)
        intent.putExtra("launch_mode", launchMode)
        context.startActivity(intent)
    }
}
