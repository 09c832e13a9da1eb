package mu.note.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows messages in a snackbar, on a view or at the bottom of an activity. */
object SnackBarExecutor {
    fun show(view: View, message: String?) {
        // A null message shows as an empty snackbar rather than failing.
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    /**
     * The window's root view anchors the snackbar over the whole activity.
     */
    fun show(activity: Activity, message: String?) = show(activity.window.decorView, message)

    /** Only an activity has a window to show it on. */
    fun show(context: Context, message: String?) {
        (context as? Activity)?.let { show(it, message) }
    }

    /** A snackbar with an action button. */
    fun showSnackBar(view: View, message: String, actionText: String, duration: Int, action: (View) -> Unit) {
        // The action receives the tapped view; Snackbar dismisses itself after the click.
        Snackbar.make(view, message, duration).setAction(actionText) { action(it) }.show()
    }

    /**
     * Always LENGTH_LONG; use showSnackBar for another duration.
     */
    fun showWithAction(activity: Activity, message: String, actionText: String, action: (View) -> Unit) =
        showSnackBar(activity.window.decorView, message, actionText, Snackbar.LENGTH_LONG, action)
}
