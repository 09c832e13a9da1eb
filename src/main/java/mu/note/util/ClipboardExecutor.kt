/*
 * Puts text on the system clipboard as a plain-text clip with an empty label, replacing the
 * current clip.
 */
package mu.note.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to the clipboard. */
object ClipboardExecutor {
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }

}
