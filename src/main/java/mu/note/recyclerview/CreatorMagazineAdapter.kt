/*
 * Shows the Magazine items of the base RecyclerArrayAdapter in row_creator_magazine_item views,
 * leaving the row's contents to the injected CreatorMagazineItemBinder and handling only the row's
 * click.
 */
package mu.note.recyclerview

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.databinding.RowCreatorMagazineItemBinding
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.widget.BindingHolder

/** The magazines on [user]'s creator page; a tap opens the magazine. */
class CreatorMagazineAdapter(val user: User, private val binder: CreatorMagazineItemBinder) :
    RecyclerArrayAdapter<Magazine, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_creator_magazine_item)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val magazine = getItem(position) ?: return
        val binding = holder.binding as RowCreatorMagazineItemBinding
        // The binder also gets user, so it can hide the follow button on this user's own
        // magazines.
        binder.bind(binding, user, magazine)
        // The listener covers the whole row and is replaced on every bind, so a recycled view
        // always matches the current magazine.
        binding.root.setOnClickListener(EditorItemClickListener(binding, 11, this, magazine))
    }
}
