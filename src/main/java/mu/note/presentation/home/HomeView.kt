/*
 * Declares what the home presenter asks of its screen: tabs, opening notes, the notification badge
 * and snackbars.
 */
package mu.note.presentation.home

import mu.note.model.timeline.HomeTabMenu

interface HomeView {
    fun clearNotificationBadge()
    fun selectTab(menu: HomeTabMenu)
    fun openNoteDetail(noteKey: String, referrer: String)
    fun setNotificationBadgeCount(unreadCount: Int)
    fun showSnackBar(message: String)
}
