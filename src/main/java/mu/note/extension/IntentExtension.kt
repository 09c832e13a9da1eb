package mu.note.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.webkit.WebChromeClient

object IntentExtension {

    /**
     * Compatibility method for [Intent.getParcelableExtra(name, clazz)][Intent.getParcelableExtra]
     */
    fun <T> getParcelableExtraCompat(intent: Intent, name: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload exists only from API 33; older versions use the deprecated
            // untyped call.
            intent.getParcelableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getParcelableExtra<Parcelable>(name) as? T
        }

    /**
     * Gets the Uri array from an Activity.onActivityResult(...) resultCode and intent. The URIs are read
     * from the ClipData when present, otherwise [WebChromeClient.FileChooserParams.parseResult] is used.
     */
    fun getFileChooserUris(resultCode: Int, intent: Intent): Array<out Uri>? {
        var results: Array<Uri>? = null
        // Check that the response is a good one
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled or failed result gives null, not an empty array.
            return null
        }
        // Multi-selection arrives as ClipData; items without a URI are skipped, so the array may
        // be empty.
        intent.clipData?.let { clipData ->
            // Collect the URIs of all selected items
            val ret = ArrayList<Uri>()
            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i)
                item.uri?.let { ret.add(it) }
            }
            results = ret.toTypedArray()
        }
        // parseResult is used only when there is no ClipData; an empty ClipData still yields an
        // empty array.
        if (results == null) {
            results =
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        }
        return results
    }
}
