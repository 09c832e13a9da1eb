/*
 * Shows recommended creators in two row kinds, chosen by each User's isNotInterested flag: a full
 * creator row with a follow button and a menu, or a not-interested row with an undo button.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder wires each tap target to a RecommendCreatorClickListener carrying the adapter,
 * the user and a number for that target. findPositionByUser lets callers find a creator's row by
 * id.
 */
package mu.note.adapter.timeline

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowRecommendCreatorNoInterestBinding
import mu.note.databinding.RowRecommendCreatorTimelineBinding
import mu.note.model.creator.User
import mu.note.widget.BindingHolder

/** The timeline's row of recommended creators; a creator marked "not interested" shows an undo row instead. */
class RecommendCreatorAdapter(val callback: RecommendCreatorAdapterListener) :
    RecyclerArrayAdapter<User, BindingHolder<ViewDataBinding>>() {

    /**
     * Declares no methods; the adapter only holds the instance in its callback property.
     */
    interface RecommendCreatorAdapterListener

    /**
     * Matches by id rather than by object identity and turns indexOfFirst's -1 into null. If two
     * entries share an id, the first one wins.
     */
    fun findPositionByUser(user: User): Int? = items.indexOfFirst { it.id == user.id }.takeIf { it != -1 }

    /**
     * A null item or a null-safe false flag falls to the full creator row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.isNotInterested == true) ItemViewType.TIMELINE_NO_INTEREST_RECOMMEND_CREATOR_LIST.value
        else ItemViewType.RECOMMEND_CREATOR.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.TIMELINE_NO_INTEREST_RECOMMEND_CREATOR_LIST.value) {
            BindingHolder(parent.context, parent, R.layout.row_recommend_creator_no_interest)
        } else {
            BindingHolder(parent.context, parent, R.layout.row_recommend_creator_timeline)
        }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val user = getItem(position) ?: return
        // The runtime class of the binding decides the branch. A binding of any other class is
        // left unbound.
        when (val binding = holder.binding) {
            is RowRecommendCreatorNoInterestBinding ->
                binding.revertButton.setOnClickListener(RecommendCreatorClickListener(this, user, 0))
            is RowRecommendCreatorTimelineBinding -> {
                binding.setUser(user)
                binding.followButton.user = user
                binding.followButton.updateButtonState(false)
                // The undo button passes 0, the row itself passes 1 and the menu image passes 2,
                // so one listener class can tell the three taps apart.
                binding.root.setOnClickListener(RecommendCreatorClickListener(this, user, 1))
                binding.menuImage.setOnClickListener(RecommendCreatorClickListener(this, user, 2))
            }
        }
    }
}
