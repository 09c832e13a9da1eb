/*
 * The operations a creator page's presenter offers its screen: one init call with the user,
 * referrers and notification manager, lifecycle hooks, and menu actions such as copying links,
 * blocking, following and sharing.
 */
package mu.note.presentation.creator

import android.view.MenuItem
import androidx.core.app.NotificationManagerCompat
import mu.note.model.creator.User
import mu.note.tracking.EventTracker

interface CreatorPresenter {
    fun init(
        eventTracker: EventTracker,
        user: User?,
        referrer: String?,
        launchReferrer: String,
        isPushLaunchFlow: Boolean,
        notificationManager: NotificationManagerCompat
    )

    fun onScreenCreated()
    fun onScreenResumed()
    fun onScreenStopped()
    fun onScreenDestroyed()
    fun refreshMenu()
    fun copyURL()
    fun copyRssURL()
    fun showQRCode()
    fun openCreatorBrowser()
    fun openContactPage()
    fun toggleUserBlock(isBlocked: Boolean)
    fun onUserFollowTapped()
    fun reportUserViolation()
    fun shareUser(item: MenuItem)
    fun showSearchPage()
}
