package mu.note.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens URLs and store pages in other apps. */
object ExternalAppOpener {
    /** Opens [url] in the app that handles it (the browser for web pages). */
    fun open(context: Context, url: String?, referrer: String?) {
        // A null url becomes an empty URI, which no app handles, so it ends in the catch below.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))
        // Referrer passed to the app that opens the URL.
        if (referrer != null) intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }

    /** Opens the Play Store page of [packageName]. */
    fun openAppInstallPage(context: Context, packageName: String) =
        open(context, "market://details?id=$packageName", null)

}
