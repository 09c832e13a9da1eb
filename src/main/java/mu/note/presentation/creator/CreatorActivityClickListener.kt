/*
 * Handles each tap on the creator screen, and the action it takes is fixed by the index given at
 * construction. It can open profile management, the full-size profile image or the follow lists,
 * block the user, toggle super-follow, or open a social, web site or store link. Every branch
 * reaches shared screen state by casting the activity's presenter to CreatorPresenterImpl and
 * reading its viewModel, eventTracker and mReferrer. A different presenter type makes the cast
 * throw. The link branches all follow the same path: load the user or social contents, stop
 * silently on null, record the tap, then open the URL with the referrer.
 */
package mu.note.presentation.creator

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.model.creator.CreatorSocialLink
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.WebURLOpenExecutor

/**
 * One instance serves one action. Indices 0 to 12 pick a specific branch, and any other value,
 * negative ones included, falls through to the store link.
 */
class CreatorActivityClickListener(val activity: CreatorActivity, val actionIndex: Int)
    : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                // Opens profile management through the presenter's view, so that view must also be
                // a CreatorActivity.
                val creatorActivity = (activity.presenter as CreatorPresenterImpl).view as CreatorActivity
                creatorActivity.startActivity(CreatorProfileManageActivity.createIntent(creatorActivity))
            }

            1 -> openWebSite()

            2 -> {
                val presenter = activity.presenter as CreatorPresenterImpl
                val user = presenter.viewModel.getUser()
                // The image screen opens only when a user is loaded and its profileIconUrl is
                // non-empty. The User is passed as an extra keyed by its class name, which
                // putExtra accepts only for Serializable or Parcelable values.
                if (user != null && user.profileIconUrl.length > 0) {
                    val creatorActivity = presenter.view as CreatorActivity
                    val intent = Intent(creatorActivity, CreatorProfileImageActivity::class.java)
                    intent.putExtra(User::class.java.name, user)
                    creatorActivity.startActivity(intent)
                }
            }

            // Calls toggleUserBlock with false. Nothing is checked here, so any guards belong to
            // the presenter.
            3 -> (activity.presenter as CreatorPresenterImpl).toggleUserBlock(false)

            4 -> {
                val presenter = activity.presenter as CreatorPresenterImpl
                val notificationManager: NotificationManagerCompat? = presenter.notificationManager
                val creatorView = presenter.view
                // If notifications are disabled, the tap only offers a dialog leading to settings
                // and does not change the follow state. A null notificationManager skips this
                // check and goes straight to the toggle.
                if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                    val creatorActivity = creatorView as CreatorActivity
                    val title = creatorActivity.getString(R.string.super_follow_notification_settings_title)
                    val message = creatorActivity.getString(R.string.super_follow_notification_settings_message)
                    // The trailing block is handed to the dialog as its action. It targets this
                    // app's package through EXTRA_APP_PACKAGE.
                    AlertDialogExecutor.showConfirmDialog(creatorActivity, true, title, message,
                            R.string.super_follow_notification_settings_positive,
                            R.string.super_follow_notification_settings_negative) {
                        // Opens the system notification settings of this app
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, creatorActivity.packageName)
                        creatorActivity.startActivity(intent)
                    }
                    // Returning here keeps the follow state unchanged while notifications are off.
                    return
                }

                // The current account is read before the user checks but is used only for the
                // tracking parameters.
                val cu = AccountService.getCurrentUser()
                val viewModel = presenter.viewModel
                val user = viewModel.getUser() ?: return

                // Without a loaded user or a user key, nothing is tracked or sent.
                val key = user.key ?: return

                val headerViewModel = viewModel.headerViewModel.value as CreatorHeaderViewModel?
                val following = headerViewModel?.isSuperFollowed?.value
                // The requested state is the inverse of the shown one, and an unknown state counts
                // as not followed. For example, isSuperFollowed true gives isFollow false and the
                // "tap_unsuper_follow" event, while a null header model gives isFollow true.
                val isFollow = !(following ?: false)
                if (isFollow) {
                    val tracker = presenter.eventTracker
                    if (tracker != null) {
                        // Only the follow event carries screen_name, which is the simple class
                        // name of the presenter's view.
                        val screenName = creatorView::class.java.simpleName
                        val params = Bundle()
                        EventTracker.addUserParams(params, cu)
                        // target_user_id is added only when the id is non-null, converted with
                        // toLong.
                        user.id?.let { params.putLong("target_user_id", it.toLong()) }
                        params.putString("screen_name", screenName)
                        tracker.sendEvent(params, "tap_super_follow")
                    }
                } else {
                    val tracker = presenter.eventTracker
                    if (tracker != null) {
                        val params = Bundle()
                        EventTracker.addUserParams(params, cu)
                        user.id?.let { params.putLong("target_user_id", it.toLong()) }
                        tracker.sendEvent(params, "tap_unsuper_follow")
                    }
                }

                // The presenter is told the new state through this callback, which
                // changeSuperFollowState receives together with the key.
                val callback = { presenter.onSuperFollowStateChanged(isFollow) }
                // The call is launched on the main dispatcher, so the tap handler returns at once.
                CoroutineScope(Dispatchers.Main).launch {
                    presenter.changeSuperFollowState(isFollow, key, callback)
                }
            }

            5 -> {
                val presenter = activity.presenter as CreatorPresenterImpl
                val user = presenter.viewModel.getUser() ?: return
                // Opens the list of accounts this creator follows, for the loaded user only.
                val listType = UserListType.FOLLOWINGS
                (presenter.view as CreatorActivity).openUserList(user, listType)
            }

            6 -> {
                val presenter = activity.presenter as CreatorPresenterImpl
                val user = presenter.viewModel.getUser() ?: return
                // Same as the followings branch, but with the creator-followers list type.
                val listType = UserListType.CREATOR_FOLLOWERS
                (presenter.view as CreatorActivity).openUserList(user, listType)
            }

            7 -> openTwitter()

            8 -> openFacebook()

            9 -> openInstagram()

            10 -> openYouTube()

            11 -> openLine()

            12 -> openTiktok()

            else -> openStore()
        }
    }

    /**
     * The store URL comes from the User itself rather than from the social contents. A missing
     * user or link does nothing.
     */
    private fun openStore() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val user = viewModel.getUser() ?: return
        val link = user.storeLinkUrl ?: return
        val tracker = presenter.eventTracker
        // The tracker is given a fresh getUser() result and is skipped when eventTracker is null.
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.STORE)
        val referrer = presenter.mReferrer
        // The presenter's mReferrer is passed along with the URL to WebURLOpenExecutor.
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    /**
     * The TikTok, LINE, YouTube, Instagram, Facebook and web site handlers differ only in the link
     * getter and the CreatorSocialLink value. Each reads from getSocialContents() and returns
     * silently when either the contents or the link is null.
     */
    private fun openTiktok() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val profile = viewModel.getSocialContents() ?: return
        val link = profile.getTiktokLinkUrl() ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.TIKTOK)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    private fun openLine() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val profile = viewModel.getSocialContents() ?: return
        val link = profile.getLineLinkUrl() ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.LINE)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    private fun openYouTube() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val profile = viewModel.getSocialContents() ?: return
        val link = profile.getYoutubeLinkUrl() ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.YOUTUBE)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    private fun openInstagram() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val profile = viewModel.getSocialContents() ?: return
        val link = profile.getInstagramLinkUrl() ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.INSTAGRAM)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    private fun openFacebook() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val profile = viewModel.getSocialContents() ?: return
        val link = profile.getFacebookLinkUrl() ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.FACEBOOK)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    /**
     * Like openStore, this reads the link from the User, through twitterLinkUrl, not from the
     * social contents.
     */
    private fun openTwitter() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val user = viewModel.getUser() ?: return
        val link = user.twitterLinkUrl ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.TWITTER)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }

    private fun openWebSite() {
        val presenter = activity.presenter as CreatorPresenterImpl
        val viewModel = presenter.viewModel
        val profile = viewModel.getSocialContents() ?: return
        val link = profile.getWebSiteLinkUrl() ?: return
        val tracker = presenter.eventTracker
        tracker?.trackCreatorSocialLinkTap(viewModel.getUser(), CreatorSocialLink.WEB_SITE)
        val referrer = presenter.mReferrer
        WebURLOpenExecutor.open(presenter.view as CreatorActivity, link, referrer)
    }
}
