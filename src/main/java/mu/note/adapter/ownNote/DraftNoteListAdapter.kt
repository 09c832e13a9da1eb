/*
 * Adapter for a RecyclerView that lists draft notes below one header row, built on LoadingAdapter.
 * getItemViewType marks position 0 as the header type, and onCreateItemViewHolder picks the header
 * or the draft-row layout from that type. Each draft row binds its Note and reports a click to the
 * presenter passed to the constructor. The header is hidden while the item list is empty.
 */
package mu.note.adapter.ownNote

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowNoteDraftBinding
import mu.note.databinding.RowNoteDraftHeaderBinding
import mu.note.model.note.Note
import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogPresenterImpl
import mu.note.widget.BindingHolder

class DraftNoteListAdapter(listener: NoteCreationBottomSheetDialogPresenterImpl) : LoadingAdapter<Note>() {

    /**
     * This assignment compiles only because the presenter class implements
     * DraftNoteListAdapterListener; the interface declares no members, so the click handler casts
     * back to the presenter class.
     */
    val listener: DraftNoteListAdapterListener = listener

    interface DraftNoteListAdapterListener

    override fun getHeaderCount(): Int {
        // One header slot, matching the HEADER type returned for position 0 below.
        return 1
    }

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        if (position == 0) {
            val binding = holder.binding
            if (binding is RowNoteDraftHeaderBinding) {
                // The header stays in the layout but is hidden while there are no drafts
                binding.root.visibility = if (items.size == 0) View.INVISIBLE else View.VISIBLE
            }
        } else {
            // If no item exists for this position, the row is left unbound.
            val item = getItem(position) ?: return
            val binding = holder.binding
            if (binding is RowNoteDraftBinding) {
                binding.note = item
                // The click listener captures this row's item, so a recycled holder gets a new
                // listener on each bind.
                binding.root.setOnClickListener {
                    (listener as NoteCreationBottomSheetDialogPresenterImpl).onDraftNoteSelected(item)
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> {
        return when (viewType) {
            ItemViewType.HEADER.value ->
                BindingHolder(parent.context, parent, R.layout.row_note_draft_header)
            else ->
                BindingHolder(parent.context, parent, R.layout.row_note_draft)
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (position) {
            // Position 0 is always the header, whatever the items are.
            0 -> return ItemViewType.HEADER.value
            else -> return super.getItemViewType(position)
        }
    }
}
