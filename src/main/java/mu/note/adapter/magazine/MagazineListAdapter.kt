package mu.note.adapter.magazine

import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowMagazineBinding
import mu.note.menu.NoteAdapterMenuItemListener
import mu.note.model.magazine.Magazine
import mu.note.widget.BindingHolder

/** The user's magazines; a tap opens one, its menu edits, sorts or deletes it. */
class MagazineListAdapter(val listener: MagazineListAdapterListener) :
    RecyclerArrayAdapter<Magazine, BindingHolder<ViewDataBinding>>() {

    interface MagazineListAdapterListener {
        fun openMagazineDetail(magazine: Magazine)
        fun openEditMagazine(magazine: Magazine)
        fun openNoteSort(magazine: Magazine)
        fun onMagazineDeleteSelected(magazine: Magazine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_magazine)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val magazine = getItem(position) ?: return
        val binding = holder.binding as RowMagazineBinding
        binding.setMagazine(magazine)
        binding.root.setOnClickListener { listener.openMagazineDetail(magazine) }
        binding.menuIcon.setOnClickListener { view ->
            PopupMenu(view.context, view).apply {
                menuInflater.inflate(R.menu.menu_magazine, menu)
                setOnMenuItemClickListener(NoteAdapterMenuItemListener(this@MagazineListAdapter, magazine, 1))
            }.show()
        }
    }
}
