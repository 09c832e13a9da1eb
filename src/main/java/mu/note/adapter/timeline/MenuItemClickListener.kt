/*
 * Acts as a popup-menu item listener whose target's type depends on kind: 0 treats it as an
 * AllTimelineAdapter, 1 as a function of the item id, and anything else as a function of the id
 * and the item title. Every branch returns true, marking the pick as handled.
 */
package mu.note.adapter.timeline

import android.view.MenuItem
import android.widget.PopupMenu
import mu.note.R
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl

class MenuItemClickListener(private val target: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                (target as AllTimelineAdapter).apply {
                    // Only the hide item reaches the presenter; any other item is still reported
                    // as handled.
                    if (item.itemId == R.id.hide) {
                        (callback as AllTimelinePresenterImpl).onRecommendCreatorCloseClicked()
                    }
                }
                return true
            }
            1 -> {
                (target as ((Int) -> Unit))(item.itemId)
                return true
            }
            else -> {
                (target as ((Int, String) -> Unit))(item.itemId, item.title.toString())
                return true
            }
        }
    }
}
