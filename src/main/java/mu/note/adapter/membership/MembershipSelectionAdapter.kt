/*
 * Shows memberships as rows whose add and remove buttons change the selection inside the adapter,
 * so that only items of a single kind can be selected at a time. Either button calls
 * toggleSelection, which flips the tapped item, clears every item of another kind and redraws the
 * whole list through setItems. The header row is placed above the first circle-plan item, and its
 * position is recomputed on every setItems call.
 */
package mu.note.adapter.membership

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.databinding.RowMembershipSelectionBinding
import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipKind
import mu.note.widget.BindingHolder

class MembershipSelectionAdapter : RecyclerView.Adapter<BindingHolder<ViewDataBinding>>() {

    var items: MutableList<Membership>? = null
        private set
    /**
     * Index of the first CIRCLE_PLAN item, or -1 when there is none or the list is null; reset by
     * each setItems call, and not read while the item count is 0.
     */
    private var circlePlanIndex: Int = 0

    fun setItems(newItems: MutableList<Membership>?) {
        this.items = newItems
        circlePlanIndex = newItems?.indexOfFirst {
            it.kind == MembershipKind.CIRCLE_PLAN
        } ?: -1

        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        items?.getOrNull(position)?.let {
            with(holder.binding as RowMembershipSelectionBinding) {
                membership = it
                headerTitle.isVisible = circlePlanIndex > -1 && circlePlanIndex == position

                privateIcon.isVisible = !it.isEveryoneVisible
                additionalButton.isVisible = !it.isSelected
                removeButton.isVisible = it.isSelected
                // Both buttons run the same toggle, since the visible button already tells whether
                // the tap adds or removes.
                additionalButton.setOnClickListener { _ ->
                    toggleSelection(this, it)
                }
                removeButton.setOnClickListener { _ ->
                    toggleSelection(this, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return BindingHolder(
            context = parent.context,
            parent = parent,
            resId = R.layout.row_membership_selection
        )
    }

    /**
     * Flips the row's bound item, then deselects all items whose kind differs from it. Example:
     * with A (kind X, selected) and B (circle plan, unselected), tapping add on B leaves B
     * selected and A unselected. Items of the same kind keep their flags, so several of one kind
     * can stay selected.
     */
    fun toggleSelection(binding: RowMembershipSelectionBinding, membership: Membership) {
        binding.membership?.apply {
            // The new value is the inverse of the argument's flag; the argument is the same item
            // that onBindViewHolder put on this binding.
            this.isSelected = !membership.isSelected
        }
        items
            ?.filter { it.kind != membership.kind }
            ?.apply {
                forEach {
                    it.isSelected = false
                }
            }
        // Passing the same list back recomputes circlePlanIndex and redraws every row, so the
        // buttons on other rows show the cleared flags.
        setItems(items)
        notifyDataSetChanged()
    }
}
