/*
 * Click handler for an article's membership row that asks the adapter's listener to flip that
 * membership's selection. Every type code takes the same path.
 */
package membershiplistener

import android.view.View
import mu.note.adapter.membership.ArticleMembershipListAdapter
import mu.note.model.membership.Membership

class ArticleMembershipClickListener(
    val adapter: ArticleMembershipListAdapter,
    val membership: Membership,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
      when (type) {
        0 -> {
          // Only the inverted flag is passed on. The membership object is not changed here, so the
          // listener has to apply the new state.
          val isSelected = !membership.isSelected
          adapter.listener.onMembershipSelectionChanged(membership, isSelected)
        }
        else -> {
          val isSelected = !membership.isSelected
          adapter.listener.onMembershipSelectionChanged(membership, isSelected)
        }
      }
    }
}
