/*
 * Handles clicks on a recommended-creator row, branching on kind: 0 asks the all-timeline
 * presenter to revert feedback on the user, 1 opens the creator's page, and any other kind opens a
 * popup menu about that user. Kinds 0 and 1 assume the adapter's callback is an
 * AllTimelinePresenterImpl.
 */
package mu.note.adapter.timeline

import android.view.View
import android.widget.PopupMenu
import mu.note.R
import mu.note.model.creator.User
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.menu.NoteAdapterMenuItemListener

class RecommendCreatorClickListener(private val adapter: RecommendCreatorAdapter, private val user: User, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (adapter.callback as AllTimelinePresenterImpl).apply {
                    onRecommendCreatorFeedbackRevertClicked(user)
                }
            }
            1 -> {

                (adapter.callback as AllTimelinePresenterImpl).let { presenter ->
                    val fragment = presenter.view as AllTimelineFragment
                    // The fragment starts the activity itself; requireContext throws if the
                    // fragment is not attached.
                    fragment.startActivity(
                        CreatorActivity.createIntent(
                            fragment.requireContext(),
                            "https://service.example",
                            user,
                        ),
                    )
                }
            }
            else -> {
                // The popup needs an anchor view, so a null view makes this click do nothing.
                if (v != null) {
                    v.context?.let { context ->
                        PopupMenu(context, v).apply {
                            menuInflater.inflate(R.menu.menu_recommend_creator, menu)
                            // Menu picks go to NoteAdapterMenuItemListener with kind 3, carrying
                            // the same adapter and user.
                            setOnMenuItemClickListener(NoteAdapterMenuItemListener(adapter, user, 3))
                            show()
                        }
                    }
                }
            }
        }
    }
}
