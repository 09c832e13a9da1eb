/*
 * Click handler for a membership selection row. It hands the row's binding and membership to the
 * adapter's toggleSelection for every type code, so the adapter does both the selection change and
 * any view update.
 */
package membershiplistener

import android.view.View
import mu.note.adapter.membership.MembershipSelectionAdapter
import mu.note.databinding.RowMembershipSelectionBinding
import mu.note.model.membership.Membership

class MembershipSelectionClickListener(
    val adapter: MembershipSelectionAdapter,
    val binding: RowMembershipSelectionBinding,
    val membership: Membership,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
      when (type) {
        0 -> {
          adapter.toggleSelection(binding, membership)
        }
        else -> {
          adapter.toggleSelection(binding, membership)
        }
      }
    }
}
