/*
 * Opens the mail receiving error help page in a custom tab when clicked.
 */
package mu.note.presentation.mailConfirming.fragment

import android.view.View
import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator
import mu.note.util.WebBrowserOpener

/**
 * メール受信エラーのヘルプページを開くClickListener。
 */
class HelpLinkClickListener(private val fragment: MailConfirmingDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Skipped if the fragment has no activity.
        fragment.activity?.let {
            WebBrowserOpener.openCustomTab(it, HelpURLGenerator.getHelpUrl(HelpPage.MAIL_RECEIVING_ERROR))
        }
    }
}
