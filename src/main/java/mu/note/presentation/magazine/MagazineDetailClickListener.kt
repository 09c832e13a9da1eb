/*
 * Handles the two clickable areas of the magazine detail screen, chosen by kind. Both read the
 * magazine from the presenter's view model and do nothing when it is null. Kind 0 either opens
 * editing directly or shows a popup menu anchored to the toolbar. Any other kind goes to either
 * the editor list or the owner's creator page, and it casts the presenter's view to
 * MagazineDetailActivity to start the activity.
 */
package mu.note.presentation.magazine

import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import mu.note.R
import mu.note.adapter.timeline.MenuItemClickListener
import mu.note.model.creator.UserListType
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.userList.UserListActivity
import mu.note.tracking.Referrer

public class MagazineDetailClickListener(val presenter: MagazineDetailPresenterImpl, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.kind) {
            // is own magazine
            0 -> {
                val magazine = this.presenter.viewModel.magazine.value
                if (magazine != null) {
                    val noteCount = magazine.noteCount
                    // Editing opens directly when the magazine is not the user's own, or when
                    // noteCount is null or 0. For example, the user's own magazine with 3 notes
                    // shows the menu instead.
                    if (magazine.user?.isOwnUser != true || noteCount == null || noteCount == 0) {
                        this.presenter.openEditMagazine(magazine)
                    } else {
                        val moreMenuClickListener = MagazineDetailPresenterImplOnSettingMagazineClosure(this.presenter, magazine)

                        val activity = this.presenter.view as MagazineDetailActivity
                        // The popup is shown only once the activity is at least STARTED; otherwise
                        // the click does nothing.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            PopupMenu(activity, activity.binding.toolbarBinding.toolbar).apply {
                                menuInflater.inflate(R.menu.menu_magazine_detail_more, menu)
                                setOnMenuItemClickListener(MenuItemClickListener(moreMenuClickListener, 1))
                            }.show()
                        }
                    }
                }
            }

            // jointly managed user Image
            else -> {
                this.presenter.viewModel.magazine.value?.let { magazine ->
                    if (magazine.isJointlyManaged == true) {
                        val editList = magazine.editorList
                        if (editList != null && editList.size > 1) {
                            val activity = this.presenter.view as MagazineDetailActivity
                            activity.startActivity(UserListActivity.createIntent(activity, magazine, UserListType.MAGAZINE_EDITORS))
                            return
                        }
                    }
                    // A non-empty urlName implies that user is non-null, so the !! on the next
                    // line cannot throw here.
                    if (!magazine.user?.urlName.isNullOrEmpty()) {
                        val user = magazine.user!!
                        val referrer = Referrer.fromMagazine(magazine)
                        val activity = this.presenter.view as MagazineDetailActivity
                        activity.startActivity(CreatorActivity.createIntent(activity, referrer, user))
                    }
                }
            }
        }
    }

}
