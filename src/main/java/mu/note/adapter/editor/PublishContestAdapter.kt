/*
 * Shows the contests a note can enter as two kinds of row. A contest in the CONTEST category gets
 * a banner card, and every other contest gets a light line. Selection state lives on each Contest
 * object: updateSelection sets it by hashtag name and redraws the matching rows, and hasSelection
 * reads it back for one category. Taps on either row kind go to EditorItemClickListener as kind 0
 * or 1, together with the contest and this adapter.
 */
package mu.note.adapter.editor

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowPublishContestBinding
import mu.note.databinding.RowPublishSubContestBinding
import mu.note.model.contest.Contest
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagCategory
import mu.note.widget.BindingHolder

/** The contests a note can enter when it is published: a contest as a banner card, a light contest as a line. */
class PublishContestAdapter(val presenter: PublishContestAdapterListener) :
    RecyclerArrayAdapter<Contest, BindingHolder<ViewDataBinding>>() {

    interface PublishContestAdapterListener {
        fun onContestSelectionChanged(contest: Contest, checked: Boolean)
    }

    /** Marks the contest of [hashTag] as chosen or not. */
    fun updateSelection(hashTag: HashTag, selected: Boolean) {
        // Every contest whose hashtag name matches is updated, not only the first. With no header
        // rows, the loop index is also the adapter position passed to notifyItemChanged.
        items.forEachIndexed { index, contest ->
            if (contest.hashTag?.name == hashTag.name) {
                // The Contest object in the list is changed in place, so the next bind shows the
                // new selection state.
                contest.isSelected = selected
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns true when at least one selected contest belongs to the given category. An empty list
     * returns false.
     */
    fun hasSelection(category: HashTagCategory): Boolean =
        items.any { it.isSelected && it.hashTagCategory() == category }

    /**
     * Any category other than CONTEST, and a position with no item, falls through to the light
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.hashTagCategory() == HashTagCategory.CONTEST) ItemViewType.CONTEST.value
        else ItemViewType.CONTEST_LIST_LIGHT.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.CONTEST.value) {
            BindingHolder(parent.context, parent, R.layout.row_publish_contest)
        } else {
            BindingHolder(parent.context, parent, R.layout.row_publish_sub_contest)
        }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val contest = getItem(position) ?: return
        when (val binding = holder.binding) {
            is RowPublishContestBinding -> {
                binding.setContest(contest)
                // The banner card passes kind 0 to the shared listener.
                binding.root.setOnClickListener(EditorItemClickListener(binding, 0, contest, this))
            }
            is RowPublishSubContestBinding -> {
                binding.setContest(contest)
                // The light line passes kind 1, so the listener can handle the two row kinds
                // differently.
                binding.root.setOnClickListener(EditorItemClickListener(binding, 1, contest, this))
            }
        }
    }
}
