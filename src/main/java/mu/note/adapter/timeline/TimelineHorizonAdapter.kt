/*
 * Shows the Notes of one timeline section in a sideways list, with two row kinds chosen per note
 * by isNotInterested: an undo row or a full note row. The section type, hashtag name, content log
 * and section position are public fields that the owner sets and this class only stores. Taps on
 * the row, the action icon and the avatar each go to a different listener class that receives this
 * adapter. showReactionPopup forwards a like to the presenter behind callback and redraws the row
 * when the result arrives.
 */
package mu.note.adapter.timeline

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.adapter.noteList.NoteClickListener
import mu.note.databinding.RowHashTagNoteNoInterestBinding
import mu.note.databinding.RowTimelineHorizonNoteBinding
import mu.note.model.note.Note
import mu.note.model.pager.PagerSectionType
import mu.note.model.reaction.Reaction
import mu.note.model.timeline.AllTimelineContentLog
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.util.ReactionPopupExecutor
import mu.note.widget.BindingHolder

/** The notes of one timeline section, scrolled sideways; a note marked "not interested" shows an undo row. */
class TimelineHorizonAdapter(val callback: AllTimelineAdapter.AllTimelineAdapterCallback) :
    RecyclerArrayAdapter<Note, BindingHolder<ViewDataBinding>>() {

    /**
     * Stays RECOMMENDED_NOTES until the owner assigns another section type.
     */
    var sectionType: PagerSectionType = PagerSectionType.RECOMMENDED_NOTES
    var hashTagName: String? = null
    var contentLog: AllTimelineContentLog? = null
    // the section's position in the timeline
    var selectedPosition: Int = 0

    /**
     * A null item counts as interested and gets the full note row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.isNotInterested == true) ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value
        else ItemViewType.TIMELINE_HORIZON_FOLLOWING_NOTE_LIST.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value) {
            BindingHolder(parent.context, parent, R.layout.row_hash_tag_note_no_interest)
        } else {
            BindingHolder(parent.context, parent, R.layout.row_timeline_horizon_note)
        }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val note = getItem(position) ?: return
        // The binding's runtime class picks the branch. A binding of any other class gets no data
        // or listeners.
        when (val binding = holder.binding) {
            is RowHashTagNoteNoInterestBinding -> binding.undoButton.setOnClickListener(
                TimelineHorizonClickListener(this, note, TimelineHorizonClickListener.TIMELINE_REVERT)
            )
            is RowTimelineHorizonNoteBinding -> {
                binding.setNote(note)
                // NoteClickListener gets the position as it was at bind time, together with the
                // number 5.
                binding.root.setOnClickListener(NoteClickListener(this, note, position, 5))
                // The binding is passed along so that a handler such as showReactionPopup can
                // redraw this row and animate its action icon directly.
                binding.actionIcon.setOnClickListener(EditorItemClickListener(this, 7, note, binding))
                // isOwnNote chooses the action the avatar tap carries: OWN_CREATOR for the user's
                // own note, OTHER_CREATOR for anyone else's.
                binding.avatarImage.setOnClickListener(
                    TimelineHorizonClickListener(
                        this, note,
                        if (note.isOwnNote()) TimelineHorizonClickListener.OWN_CREATOR else TimelineHorizonClickListener.OTHER_CREATOR
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Requires callback to be an AllTimelinePresenterImpl, because it is cast to that class.
         * The presenter receives the note and a function to call back with the like state, the
         * like count and an optional Reaction.
         */
        @JvmStatic
        fun showReactionPopup(adapter: TimelineHorizonAdapter, note: Note, binding: RowTimelineHorizonNoteBinding) {
            (adapter.callback as AllTimelinePresenterImpl).onTimelineNoteLikeClicked(
                { isLiked: Boolean, likeCount: Int, reaction: Reaction? ->
                    note.apply {
                        // The note object is updated even if its row has been rebound, so the data
                        // is correct the next time it is bound.
                        this.isLiked = isLiked
                        this.likeCount = likeCount
                        // This is an identity check: while the request ran, the row may have been
                        // recycled for another note. In that case only the note's data changes,
                        // and the visible row is left alone.
                        if (binding.mNote === this) {
                            binding.setNote(this)
                            // The reaction animation plays only for a like, not for an unlike, and
                            // only when a Reaction came back.
                            if (isLiked) {
                                reaction?.also { ReactionPopupExecutor.showReaction(binding.actionIcon, this, it) }
                            }
                        }
                    }
                }, note
            )
        }
    }
}
