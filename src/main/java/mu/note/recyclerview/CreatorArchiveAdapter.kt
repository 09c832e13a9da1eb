/*
 * Shows CreatorArchiveContent items from the base RecyclerArrayAdapter, each in a data-bound
 * row_creator_archive_item view held by BindingHolder.
 */
package mu.note.recyclerview

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.databinding.RowCreatorArchiveItemBinding
import mu.note.model.archive.CreatorArchiveContent
import mu.note.model.creator.User
import mu.note.widget.BindingHolder

/** A creator's monthly archive; a tap on a month opens that month's notes of [user]. */
class CreatorArchiveAdapter(val user: User?) :
    RecyclerArrayAdapter<CreatorArchiveContent, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_creator_archive_item)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val archive = getItem(position) ?: return
        // The cast relies on onCreateViewHolder inflating row_creator_archive_item for every view
        // type.
        val binding = holder.binding as RowCreatorArchiveItemBinding
        binding.setItem(archive)
        // Each bind replaces the month button's listener, so a recycled row never fires for the
        // archive it showed before.
        binding.monthButton.setOnClickListener(EditorItemClickListener(this, 10, binding, archive))
    }
}
