/*
 * Fills the receipt page format with the base address and the transaction id, then shows the page
 * in a custom tab. Login is required.
 */
package mu.note.web.scheme.action.receipt

import android.app.Activity
import android.content.Context
import java.util.Locale
import mu.note.model.url.WebConstants
import mu.note.util.WebBrowserOpener
import mu.note.web.scheme.action.CustomUrlAction

/** Show the receipt of an in-app purchase. */
class ReceiptAction(private val context: Context, private val originalTransactionId: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // Locale.ENGLISH keeps the formatted text the same whatever the device language is set to.
        val url = String.format(
            Locale.ENGLISH, WebConstants.NoteWebUrlFormat.RECEIPT.format, "https://app.example", originalTransactionId
        )
        // The safe cast passes null when the context is not an Activity instead of throwing.
        WebBrowserOpener.openCustomTab(context as? Activity, url)
    }
}
