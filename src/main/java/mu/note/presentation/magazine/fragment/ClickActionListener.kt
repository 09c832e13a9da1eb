/*
 * Routes one View click to behaviour that belongs to one of many screens, picking the branch by an
 * integer id and casting the untyped target to the type that branch expects. The same argument 1
 * goes to every fetch or refresh branch that takes one (0, 3, 5, 6, 9, 10, 22, 23, 26). Other
 * branches dismiss or finish a screen, toggle a checkbox, clear search input, or launch another
 * activity, picker or external page. The id and target are fixed at construction and must match: a
 * wrong pair throws ClassCastException only when the click happens.
 */
package mu.note.presentation.magazine.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import mu.note.R
import mu.note.databinding.DialogStockPhotoBlockAcknowledgementBinding
import mu.note.model.help.HelpPage
import mu.note.model.login.SocialLoginMode
import mu.note.model.preset.ReactionPreset
import mu.note.presentation.login.TwitterOAuthActivity
import mu.note.presentation.maintenance.MaintenanceActivity
import mu.note.presentation.maintenance.MaintenancePresenterImpl
import mu.note.presentation.membership.ArticleMembershipListActivity
import mu.note.presentation.membership.ArticleMembershipListPresenterImpl
import mu.note.presentation.noteList.NoteListActivity
import mu.note.presentation.noteList.NoteListPresenterImpl
import mu.note.presentation.notification.fragment.NotificationPresenterImpl
import mu.note.presentation.ownNote.fragment.OwnNoteContentListPresenterImpl
import mu.note.presentation.pager.PagerNoteListPresenterImpl
import mu.note.presentation.point.PurchaseCompletePopupWindow
import mu.note.presentation.point.fragment.PointBreakdownBottomSheetDialogFragment
import mu.note.presentation.point.fragment.PointBreakdownPresenterImpl
import mu.note.presentation.purchased.fragment.PurchasedMagazinePresenterImpl
import mu.note.presentation.purchased.fragment.PurchasedNotePresenterImpl
import mu.note.presentation.reaction.ReactionSettingImageActivity
import mu.note.presentation.reaction.ReactionSettingImagePresenterImpl
import mu.note.presentation.reaction.ReactionSettingSuggestionActivity
import mu.note.presentation.reaction.ReactionSettingSuggestionPresenterImpl
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.search.SearchPresenterImpl
import mu.note.presentation.search.fragment.MagazineSearchResultPresenterImpl
import mu.note.presentation.search.fragment.NoteSearchResultPresenterImpl
import mu.note.presentation.search.fragment.UserSearchResultPresenterImpl
import mu.note.presentation.setting.NoteIdRegisterPresenterImpl
import mu.note.presentation.setting.PasswordSettingsPresenterImpl
import mu.note.presentation.setting.SMSAuthorizationActivity
import mu.note.presentation.setting.SMSAuthorizationPresenterImpl
import mu.note.presentation.setting.SMSSettingPresenterImpl
import mu.note.presentation.setting.SecurityPresenterImpl
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.presentation.timeline.fragment.FollowTimelinePresenterImpl
import mu.note.presentation.timeline.fragment.TimelineRootFragment
import mu.note.presentation.timeline.fragment.TimelineRootPresenterImpl
import mu.note.presentation.update.ForceUpdateActivity
import mu.note.presentation.update.ForceUpdatePresenterImpl
import mu.note.presentation.userList.UserListPresenterImpl
import mu.note.presentation.userPopup.fragment.UserPopupDialogFragment
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.service.FirebaseService
import mu.note.tracking.Referrer
import mu.note.util.ExternalAppOpener
import mu.note.util.HelpURLGenerator
import mu.note.util.MessageGenerator
import mu.note.util.WebBrowserOpener
import mu.note.util.WebURLOpenExecutor

/** Dispatches a click to one of several targets, selected by [actionId]. */
class ClickActionListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Only branch 21 uses the clicked view; every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> (target as MagazineNoteListPresenterImpl).fetchNoteList(1)
            1 -> (target as MaintenancePresenterImpl).let {
                // A missing remote config store, a missing data store or a null URL all become an
                // empty string, which the next line reads as "use the bundled link".
                val url = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.maintenanceLinkUrl ?: ""
                // If the remote URL is "", the link comes from R.string.maintenance_default_link;
                // any non-empty remote value is used as it is.
                val link = if (url.isEmpty()) MessageGenerator.getResourceString(MessageGenerator(it.context), R.string.maintenance_default_link) else url
                // The presenter's view must be a MaintenanceActivity, because it is both the host
                // that opens the URL and the source of the referrer.
                val activity = it.view as MaintenanceActivity
                WebURLOpenExecutor.open(
                        activity,
                        link,
                        Referrer.getReferrer(activity))
            }
            // The membership help page opens in a custom tab hosted by the list activity, which is
            // the presenter's view.
            2 -> WebBrowserOpener.openCustomTab(
                    (target as ArticleMembershipListPresenterImpl).view as ArticleMembershipListActivity,
                    HelpURLGenerator.getHelpUrl(HelpPage.MEMBERSHIP))
            // Here the target is the activity itself, not a presenter, so its presenter is cast
            // down to reach fetchNotes.
            3 -> ((target as NoteListActivity).presenter as NoteListPresenterImpl).fetchNotes(1)
            4 -> (target as NotificationPresenterImpl).refresh()
            5 -> (target as OwnNoteContentListPresenterImpl).startRefresh(1)
            6 -> (target as PagerNoteListPresenterImpl).fetchPagerNote(1)
            7 -> (target as PurchaseCompletePopupWindow).apply {
                // Dismisses only while the popup is showing, so clicks after it has closed do
                // nothing.
                if (isShowing) dismiss()
            }
            // Closes the point breakdown sheet, which is the presenter's view.
            8 -> ((target as PointBreakdownPresenterImpl).view as PointBreakdownBottomSheetDialogFragment).dismiss()
            9 -> (target as PurchasedMagazinePresenterImpl).fetchPurchasedMagazineList(1)
            10 -> (target as PurchasedNotePresenterImpl).fetchPurchasedList(1)
            // When the view model holds no preset, nothing happens and the activity stays open.
            11 -> (target as ReactionSettingImagePresenterImpl).let { impl ->
                (impl.viewModel.preset.value as ReactionPreset?)?.apply {
                    val intent = Intent()
                    // Whoever receives this result must read the preset under the key
                    // "ReactionPreset".
                    intent.putExtra("ReactionPreset", this)
                    (impl.view as ReactionSettingImageActivity).apply {
                        // The result is set before finish so that it goes back with the closing
                        // activity.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
            12 -> (target as ReactionSettingSuggestionPresenterImpl).let { impl ->
                with((impl.view as ReactionSettingSuggestionActivity).imagePickerLauncher) {
                    // Asks the system for any openable image. The chosen content is delivered to
                    // the activity's registered launcher callback, not to this listener.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    launch(intent)
                }
            }
            13 -> (target as SearchPresenterImpl).let {
                // Both the view model text and the activity's input field are cleared, so the two
                // stay in step.
                it.inputRowViewModel.text.value = ""
                (it.view as SearchActivity).clearSearchInput()
            }
            // Branches 14 to 16 run the search again with the presenter's current keyword.
            14 -> (target as MagazineSearchResultPresenterImpl).let { it.fetchResults(it.keyword) }
            15 -> (target as NoteSearchResultPresenterImpl).let { it.fetchResults(it.keyword) }
            16 -> (target as UserSearchResultPresenterImpl).let { it.fetchResults(it.keyword) }
            17 -> (target as NoteIdRegisterPresenterImpl).onNoteIdRegisterClicked()
            18 -> (target as PasswordSettingsPresenterImpl).onPasswordSettingsClicked()
            // Closes the SMS authorization screen without setting a result.
            19 -> {
                (target as SMSAuthorizationPresenterImpl).let { (it.view as SMSAuthorizationActivity).finish() }
            }
            20 -> (target as SMSSettingPresenterImpl).onSmsSettingClicked()
            21 -> (target as SecurityPresenterImpl).onSecurityItemClicked(view)
            // The clicked view is handed to the presenter only in this branch.
            22 -> (target as AllTimelinePresenterImpl).fetchContentList(1)
            23 -> (target as FollowTimelinePresenterImpl).fetchNoteList(1)
            24 -> (target as TimelineRootPresenterImpl).let { impl ->
                with(impl.view as TimelineRootFragment) {
                    // When the fragment has no context, return@with skips the call and no search
                    // screen opens.
                    startActivity(
                            SearchActivity.createIntent(context ?: return@with, null, null))
                }
            }
            25 -> (target as ForceUpdatePresenterImpl).let {
                // Opens the install page for the package named by Provider.NOTE.
                ExternalAppOpener.openAppInstallPage((it.view as ForceUpdateActivity), Provider.NOTE.packageName)
            }
            26 -> (target as UserListPresenterImpl).startRefresh(1)
            27 -> with(target as UserPopupDialogFragment) {
                // activity is null while the fragment is detached; in that case the click is
                // ignored.
                activity?.let {
                    // Starts the Twitter OAuth screen in LINK mode, with the fragment's activity
                    // as its context.
                    startActivity(TwitterOAuthActivity.createIntent(it, SocialLoginMode.LINK, null, null))
                }
            }
            28 -> (target as DialogStockPhotoBlockAcknowledgementBinding).apply {
                // Flips the dialog's checkbox, so a click on the view that holds this listener
                // acts like a tap on the box.
                checkBox.toggle()
            }
            // Any other id carries a plain callback.
            else -> (target as () -> Unit).invoke()
        }
    }
}
