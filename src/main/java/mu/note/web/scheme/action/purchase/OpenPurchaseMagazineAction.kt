/*
 * Opens the magazine's purchase page in the browser that logs the user in automatically, so the
 * purchase happens on the web. Since login is required, CustomUrlScheme gives a guest the login
 * step instead.
 */
package mu.note.web.scheme.action.purchase

import android.content.Context
import mu.note.model.purchase.PurchaseContentOpenResponse
import mu.note.util.WebBrowserOpener
import mu.note.web.scheme.action.CustomUrlAction

/** Open the magazine's page in the logged-in browser to buy it there. */
class OpenPurchaseMagazineAction(
    private val context: Context,
    private val response: PurchaseContentOpenResponse
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // The address puts the response's urlName first, then the m segment, then
        // purchaseContentKey. OpenPurchaseNoteAction builds the same shape with n.
        WebBrowserOpener.launchAutoLoginBrowser(
            context,
            "https://platform.example/${response.urlName}/m/${response.purchaseContentKey}"
        )
    }
}
