/*
 * Lists a magazine's notes for reordering. A single checked flag decides whether every row shows
 * its remove button. setChecked stores the flag and rebinds all rows, and a tap on a remove button
 * reaches onNoteClick through EditorItemClickListener kind 4, which removes that note from the
 * list.
 */
package mu.note.adapter.magazine

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.databinding.RowNoteSortBinding
import mu.note.model.note.Note
import mu.note.util.VisibilityUtil
import mu.note.widget.BindingHolder

/** The notes of a magazine being put in order; while the sort switch is on, each row can be taken out. */
class MagazineNoteSortAdapter : RecyclerArrayAdapter<Note, BindingHolder<ViewDataBinding>>() {

    /**
     * Shared by all rows and read on each bind, so a change only appears after the rows are
     * rebound.
     */
    private var checked = false

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // Every visible row has to pick up the new button visibility, so all rows are rebound
        // instead of one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_note_sort)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val note = getItem(position) ?: return
        val binding = holder.binding as RowNoteSortBinding
        binding.setNote(note)
        // Each bind sets the button to visible or gone according to the flag.
        binding.noteRemoveButton.visibility = VisibilityUtil.visibleOrGone(checked)
        // Here the arguments after kind 4 are this adapter and then the note.
        binding.noteRemoveButton.setOnClickListener(EditorItemClickListener(binding, 4, this, note))
    }

    companion object {
        /** Takes [note] out of the magazine's list. */
        @JvmStatic
        fun onNoteClick(binding: RowNoteSortBinding, adapter: MagazineNoteSortAdapter, note: Note) {
            // The note is found by key rather than by object identity. Only the first match is
            // removed, and a note not in the list leaves the list unchanged.
            val index = adapter.items.indexOfFirst { it.key == note.key }
            if (index != -1) adapter.removeItemAt(index)
        }
    }
}
