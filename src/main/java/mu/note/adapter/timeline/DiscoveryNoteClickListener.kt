/*
 * Routes a click on a discovery note by the kind fixed at construction: kind 0 opens the user list
 * for the note's key, and any other kind hands the note's user to the discovery adapter as a
 * recommended user.
 */
package mu.note.adapter.timeline

import android.view.View
import mu.note.model.note.Note
import mu.note.presentation.discovery.fragment.DiscoveryFragment
import mu.note.presentation.discovery.fragment.DiscoveryPresenterImpl
import mu.note.presentation.userList.UserListActivity

class DiscoveryNoteClickListener(private val adapter: DiscoveryContentAdapter, private val note: Note, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The context is reached through the adapter's listener, its presenter and that
            // presenter's fragment view; a different type anywhere in that chain makes the cast
            // throw, and a fragment without a context starts nothing.
            0 -> {
                (adapter.listener as DiscoveryAdapter).let { listener ->
                    ((listener.listener as DiscoveryPresenterImpl).view as DiscoveryFragment).context?.let { it ->
                        it.startActivity(
                            UserListActivity.createIntentForNote(
                                it,
                                note.key,
                            ),
                        )
                    }
                }
            }
            else -> {
                // A note without a user makes this click do nothing.
                note.user?.let { user ->
                    (adapter.listener as DiscoveryAdapter).onRecommendUserSelected(user)
                }
            }
        }
    }
}
