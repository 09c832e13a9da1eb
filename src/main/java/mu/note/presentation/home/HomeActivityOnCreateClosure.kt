package mu.note.presentation.home

import androidx.activity.OnBackPressedCallback
import mu.note.model.timeline.HomeTabMenu

// Back on another tab returns to the home tab; on the home tab it leaves the app.
class HomeActivityOnCreateClosure(
    private val activity: HomeActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val navigation = activity.binding.bottomNavigation
        // The home tab is looked up by position, so the menu order must match HomeTabMenu.
        val homeItemId = navigation.menu.getItem(HomeTabMenu.HOME.position).itemId
        if (navigation.selectedItemId != homeItemId) {
            // Setting the selected item fires the item-selected listener, as a tap would.
            navigation.selectedItemId = homeItemId
        } else {
            activity.finish()
        }
    }
}
