/*
 * Handles the membership lookup for a creator's url name. It opens either an in-app membership
 * detail screen or the membership top page in a browser custom tab.
 */
package mu.note.presentation.creator

import android.content.Intent
import mu.note.model.membership.MembershipResponse
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.membership.MembershipMenu
import mu.note.service.NoteUrlService
import mu.note.util.WebBrowserOpener

internal class CreatorPresenterImplOnMembershipTabSelectedClosure(
    private val presenter: CreatorPresenterImpl,
    private val urlName: String
) : (MembershipResponse?) -> Unit {

    override fun invoke(response: MembershipResponse?) {
        // Owners and members get the detail screen. A null response, or one with neither flag
        // true, falls through to the web page built for the TOP menu with no extra parameter.
        if (response?.isOwner == true ||
            response?.isMember == true) {
            val activity: CreatorActivity = presenter.view as CreatorActivity
            val intent: Intent = MembershipDetailActivity.newIntent(activity, urlName)
            activity.startActivity(intent)
            return
        }
        val activity: CreatorActivity = presenter.view as CreatorActivity
        val url: String = NoteUrlService.buildUrl(urlName, MembershipMenu.TOP, null)
        WebBrowserOpener.openCustomTab(activity, url)
    }
}
