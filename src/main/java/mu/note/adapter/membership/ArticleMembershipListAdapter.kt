/*
 * Shows memberships as selectable rows, with a header above the first circle-plan entry and an add
 * or a remove button chosen by each item's selection flag. Taps are not applied here: both buttons
 * report the item and the wanted state to the listener, and the flag only changes once
 * updateSelection is called, which sets it and redraws that one row. setMemberships has to be used
 * instead of plain setItems so that the header position is recomputed for the new list.
 */
package mu.note.adapter.membership

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowMembershipSelectionBinding
import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipKind
import mu.note.widget.BindingHolder

/**
 * Article membership list adapter.
 *
 * @property listener Article membership list adapter listener interface.
 */
class ArticleMembershipListAdapter(
    val listener: ArticleMembershipListAdapterListener
) : RecyclerArrayAdapter<Membership, BindingHolder<ViewDataBinding>>() {
    /**
     * Position of the first CIRCLE_PLAN item, or -1 when the list has none; only the row at this
     * position shows headerTitle.
     */
    private var circlePlanIndex = -1

    /**
     * Sets article membership items.
     *
     * @param list [Membership] list.
     */
    fun setMemberships(list: MutableList<Membership>) {
        // Computed before the list is handed over; for example, kinds [A, CIRCLE_PLAN,
        // CIRCLE_PLAN] give 1, so the header appears once, above the first circle-plan row.
        circlePlanIndex = list.indexOfFirst { it.kind == MembershipKind.CIRCLE_PLAN }
        super.setItems(list)
    }

    /**
     * Returns whether there is selected membership that is not the kind of [membership].
     *
     * @param membership [Membership].
     */
    fun hasOtherSelected(membership: Membership): Boolean {
        // True when any item of a different kind is selected; items of the same kind as the
        // argument, including the argument itself, are ignored.
        return items.any { it.kind != membership.kind && it.isSelected }
    }

    /**
     * Update [Membership] selection.
     *
     * @param membership Updated [Membership.isSelected] value.
     * @param selected [Membership.isSelected] flag.
     */
    fun updateSelection(
        membership: Membership,
        selected: Boolean
    ) {
        // Matches by key rather than by identity, so another instance of the item still updates
        // the stored one; with an unknown key nothing changes, the lookup below returns -1 and no
        // row is redrawn.
        items.firstOrNull { it.key == membership.key }?.apply {
            isSelected = selected
        }
        val position = items.indexOfFirst {
            it.key == membership.key
        }
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(
        holder: BindingHolder<ViewDataBinding>,
        position: Int
    ) {
        getItemOrNull(position)?.let {
            with(holder.binding as RowMembershipSelectionBinding) {
                membership = it
                // The > -1 check keeps the header hidden when the list has no circle plan.
                headerTitle.isVisible = circlePlanIndex > -1 && circlePlanIndex == position
                privateIcon.isVisible = !it.isEveryoneVisible
                additionalButton.isVisible = !it.isSelected
                // Exactly one of the two buttons is visible per row, and both listeners are set
                // again on every bind, so a recycled row reports the item it now shows.
                removeButton.isVisible = it.isSelected
                // 追加
                additionalButton.setOnClickListener { _ ->
                    listener.onMembershipSelectionChanged(it, true)
                }
                // 外す
                removeButton.setOnClickListener { _ ->
                    listener.onMembershipSelectionChanged(it, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ViewDataBinding> {
        return BindingHolder(
            context = parent.context,
            parent = parent,
            resId = R.layout.row_membership_selection
        )
    }

    /**
     * Receives the tapped item, with true from the add button or false from the remove button.
     */
    interface ArticleMembershipListAdapterListener {
        fun onMembershipSelectionChanged(
            membership: Membership,
            isSelected: Boolean
        )
    }
}
