/*
 * Handles clicks from three different point screens with one listener, casting the untyped first
 * and second values by action code. One path sends logged-out users to a login suggestion sheet
 * and logged-in users to Twitter account linking. Another starts signup or login for a note
 * purchase and closes the purchase sheet. The last opens a popup banner's link in a custom tab.
 */
package mu.note.presentation.point

import android.view.View
import androidx.lifecycle.Lifecycle
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.login.SocialLoginMode
import mu.note.model.note.Note
import mu.note.model.popup.UserPopup
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.presentation.login.TwitterOAuthActivity
import mu.note.presentation.point.fragment.NotePurchaseBottomSheetDialogFragment
import mu.note.presentation.point.fragment.NotePurchasePresenterImpl
import mu.note.presentation.userPopup.fragment.UserPopupDialogFragment
import mu.note.service.AccountService
import mu.note.util.WebBrowserOpener

/**
 * Shared click listener; [action] selects how [first] and [second] are used:
 * 0 = social discount presenter and note, 1 = note purchase presenter and note,
 * otherwise = user popup and its dialog fragment.
 */
class PointActionClickListener(
        val first: Any?,
        val action: Int,
        val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val presenter = first as NoteSocialDiscountPresenterImpl
                // Logged-out users get the login sheet, tagged with the note key as an article
                // registration source; linking happens only once logged in.
                if (!AccountService.isLoggedIn()) {
                    val note = second as Note
                    val from = RegisterFrom()
                    from.type = RegisterFromType.ARTICLE
                    from.key = note.key
                    val activity = presenter.view as NoteSocialDiscountActivity
                    // The sheet is shown only while the activity is at least STARTED; otherwise
                    // the click is dropped rather than committing a fragment transaction on a
                    // stopped activity.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        LoginSuggestionBottomSheetDialogFragment.newInstance(from)
                                .show(activity.supportFragmentManager, "LoginSuggestionBottomSheetDialogFragment")
                    }
                    return
                }
                // LINK mode links Twitter to the current account, with both remaining intent
                // arguments null.
                val mode = SocialLoginMode.LINK
                val activity = presenter.view as NoteSocialDiscountActivity
                activity.startActivity(TwitterOAuthActivity.createIntent(activity, mode, null, null))
            }
            1 -> {
                val presenter = first as NotePurchasePresenterImpl
                // The note may be null, in which case the registration source carries a null key.
                val note = second as Note?
                val from = RegisterFrom()
                from.type = RegisterFromType.NOTE_PURCHASE
                from.key = note?.key
                val fragment = presenter.view as NotePurchaseBottomSheetDialogFragment
                fragment.startActivity(SignupOrLoginActivity.createIntent(fragment.requireContext(), from))
                // The purchase sheet is dismissed after the signup intent is sent, so it is gone
                // when the user returns.
                fragment.dismiss()
            }
            else -> {
                val popup = first as UserPopup?
                val fragment = second as UserPopupDialogFragment
                val linkUrl = popup?.banner?.linkUrl
                // A null popup, banner or link, or an empty link, leaves the click without effect.
                if (!linkUrl.isNullOrEmpty()) {
                    val activity = fragment.activity
                    // A fragment no longer attached to an activity has no activity here, so
                    // nothing opens.
                    if (activity != null) {
                        WebBrowserOpener.openCustomTab(activity, linkUrl)
                    }
                }
            }
        }
    }
}
