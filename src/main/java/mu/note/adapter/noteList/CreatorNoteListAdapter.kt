/*
 * Extends the note list with an optional pinned-banner row at position 0, present while hasHeader
 * is true. getItemViewType marks that row as HEADER, onCreateViewHolder inflates the banner layout
 * for it, and binding skips it; all other rows go to the parent adapter unchanged. getHeaderCount
 * reports 1 or 0 to match hasHeader.
 */
package mu.note.adapter.noteList

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.widget.BindingHolder

/**
 * Adapter for [Note] list.
 *
 * @property callback Note list adapter callback.
 * @property creatorCallback Creator note list adapter callback.
 */
class CreatorNoteListAdapter(
    callback: NoteListAdapter.NoteListAdapterCallback,
    creatorCallback: NoteListAdapter.CreatorNoteListAdapterCallback
) : NoteListAdapter(callback, creatorCallback) {
    /**
     * Header availability flag.
     */
    var hasHeader: Boolean = false

    override fun refreshHeader() {
        super.refreshHeader()
        // Redraws the banner row at position 0 after the parent's refresh.
        notifyItemChanged(0)
    }

    override fun getHeaderCount(): Int {
        return if (hasHeader) 1 else 0
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // Nothing from the item list is bound to the banner layout, so header rows return early.
        if (holder.itemViewType == ItemViewType.HEADER.value) {
            return
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ViewDataBinding> {
        return if (viewType == ItemViewType.HEADER.value) {
            return BindingHolder(
                context = parent.context,
                parent = parent,
                resId = R.layout.timeline_pinned_banner_row
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, and only while hasHeader is true; every other
        // position is left to the parent, which chooses between loading and note rows.
        return if (hasHeader && position == 0) {
            ItemViewType.HEADER.value
        } else {
            super.getItemViewType(position)
        }
    }
}
