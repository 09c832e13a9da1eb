/*
 * Presenter of the account tab that keeps the fragment's tracker, referrer and tracking ID from
 * init and fills AccountSettingViewModel on every refresh. A refresh writes the cached login state
 * and profile at once. For a signed-in user it then reloads the user from the server and writes
 * the profile again. It fetches the point balance in a separate coroutine.
 */
package mu.note.presentation.setting.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.repository.PointsRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker

// The account tab: the signed-in user's (or guest's) profile and the menus of AccountSetting*ClickListener.
class AccountSettingPresenterImpl(
    val view: AccountSettingFragment,
    val viewModel: AccountSettingViewModel,
) {
    var eventTracker: EventTracker? = null
    var mReferrer: String? = null
    var trackingUniqueId: String? = null

    // Taps counted by the point menu (every 20th opens the point charge screen for a visitor).
    var tapCount = 0

    fun init(eventTracker: EventTracker, referrer: String, trackingUniqueId: String) {
        this.eventTracker = eventTracker
        this.mReferrer = referrer
        this.trackingUniqueId = trackingUniqueId
        refresh()
    }

    fun refresh() {
        // isGuest and isMember are written as opposites of the same login check.
        viewModel.isGuest.value = !AccountService.isLoggedIn()
        viewModel.isMember.value = AccountService.isLoggedIn()
        viewModel.syncGuestFlags()
        viewModel.loadProfile(AccountService.getCurrentUser(), AccountService.guestUser)
        viewModel.isEmailVerified.value = !AccountService.isEmailUnconfirmed()
        if (AccountService.isLoggedIn()) {
            CoroutineScope(Dispatchers.Main).launch {
                AccountService.refreshCurrentUser()
                // The second load passes no guest user, since the user is signed in.
                viewModel.loadProfile(AccountService.getCurrentUser(), null)
                viewModel.isEmailVerified.value = !AccountService.isEmailUnconfirmed()
            }
        }
        // A detached fragment has no context, so the balance is not fetched.
        val context = view.context ?: return
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.pointBalance.value = try {
                PointsRepositoryImpl(context).getRemainingPoint().data?.pointBalance
            } catch (e: Throwable) {
                // Any error leaves the balance null, which the fragment shows as the plain points
                // label.
                null
            }
        }
    }

    // Menus that need a note ID ask for one first.
    fun runAction(action: () -> Unit) {
        if (AccountService.isUrlNameMissing()) {
            view.showUrlNameMissing()
        } else {
            action()
        }
    }
}
