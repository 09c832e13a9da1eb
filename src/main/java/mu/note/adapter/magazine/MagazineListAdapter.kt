/*
 * Lists magazines, with one header row only when the listener is a
 * MagazineContentListPresenterImpl whose type is READABLE. The header opens the list of notes the
 * reader can read. Each magazine row opens the magazine on tap, and its menu icon pops up a menu
 * whose choices go to NoteAdapterMenuItemListener as kind 1.
 */
package mu.note.adapter.magazine

import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowMagazineBinding
import mu.note.databinding.RowReadableMagazineHeaderBinding
import mu.note.menu.NoteAdapterMenuItemListener
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineMenuType
import mu.note.presentation.magazine.fragment.MagazineContentListPresenterImpl
import mu.note.widget.BindingHolder

/**
 * The user's magazines; a tap opens one, its menu edits, sorts or deletes it. The readable magazines start with a
 * header that opens the notes the reader can read.
 */
class MagazineListAdapter(val listener: MagazineListAdapterListener) :
    RecyclerArrayAdapter<Magazine, BindingHolder<ViewDataBinding>>() {

    interface MagazineListAdapterListener {
        fun openMagazineDetail(magazine: Magazine)
        fun openEditMagazine(magazine: Magazine)
        fun openNoteSort(magazine: Magazine)
        fun onMagazineDeleteSelected(magazine: Magazine)
    }

    /**
     * The header count is worked out again on every call. If the presenter's type changes, the
     * whole list must be refreshed so that positions and view types move together.
     */
    override fun getHeaderCount(): Int = if ((listener as? MagazineContentListPresenterImpl)?.mType == MagazineMenuType.READABLE) 1 else 0

    /**
     * Any position below the header count is the header, so when the count is 0 every row is a
     * magazine.
     */
    override fun getItemViewType(position: Int): Int = if (position < getHeaderCount()) ItemViewType.HEADER.value else ItemViewType.CONTENT.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, if (viewType == ItemViewType.HEADER.value) R.layout.row_readable_magazine_header else R.layout.row_magazine)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        (holder.binding as? RowReadableMagazineHeaderBinding)?.let { header ->
            header.rootLayout.setOnClickListener { (listener as MagazineContentListPresenterImpl).openAvailableNoteList() }
            // The header has no item to bind, so binding stops after its click listener is set.
            return
        }
        // With a header present, position 1 maps to the first magazine.
        val magazine = getItem(position) ?: return
        val binding = holder.binding as RowMagazineBinding
        binding.setMagazine(magazine)
        binding.root.setOnClickListener { listener.openMagazineDetail(magazine) }
        // A new PopupMenu is built on each tap, anchored to the tapped icon.
        binding.menuIcon.setOnClickListener { view ->
            PopupMenu(view.context, view).apply {
                menuInflater.inflate(R.menu.menu_magazine, menu)
                // Kind 1 tells the shared menu listener that the choice applies to this magazine
                // from the magazine list.
                setOnMenuItemClickListener(NoteAdapterMenuItemListener(this@MagazineListAdapter, magazine, 1))
            }.show()
        }
    }
}
