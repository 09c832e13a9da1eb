/*
 * Handles two clicks on the magazine note sort screen, chosen by kind. Kind 0 shows the sort popup
 * menu anchored to the clicked view, but only while the activity is at least STARTED. Any other
 * kind passes a switch's checked state to the adapter held in the view model.
 */
package mu.note.presentation.magazine

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import mu.note.R
import mu.note.adapter.timeline.MenuItemClickListener

class MagazineNoteSortClickListener(val presenter: MagazineNoteSortPresenterImpl, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.kind) {

            // sort menu button
            0 -> {
                val sortMenuClickListener = MagazineNoteSortPresenterImplInitClosure1x1(this.presenter)
                val activity = this.presenter.view as MagazineNoteSortActivity

                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // A null view returns from onClick without showing a menu.
                    PopupMenu(activity, v ?: return).apply {
                        menuInflater.inflate(R.menu.menu_magazine_note_sort_more, menu)
                        setOnMenuItemClickListener(MenuItemClickListener(sortMenuClickListener, 2))
                    }.show()
                }
            }

            // switch OnClick
            else -> {
                (v as? SwitchCompat)?.let {
                    this.presenter.viewModel.adapterLiveData.value?.setChecked(it.isChecked)
                }
            }
        }
    }
}
