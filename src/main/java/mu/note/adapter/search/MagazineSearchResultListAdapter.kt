/*
 * Binds magazine search results into rows of a list that LoadingAdapter manages, reusing
 * CreatorMagazineItemBinder for every row together with the user given at construction.
 */
package mu.note.adapter.search

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowCreatorMagazineItemBinding
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.recyclerview.CreatorMagazineItemBinder
import mu.note.widget.BindingHolder

class MagazineSearchResultListAdapter(
    private val binder: CreatorMagazineItemBinder,
    private val user: User
) : LoadingAdapter<Magazine>() {

    var query: String? = null

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, itemIndex: Int) {
        // A null item from getItem leaves the row unbound and without a new click listener.
        val magazine = getItem(itemIndex) ?: return

        val binding = holder.binding as RowCreatorMagazineItemBinding
        binder.bind(binding, user, magazine)
        // The listener is set again on every bind, so a recycled row reports the magazine at its
        // new position instead of its old one.
        binding.root.setOnClickListener(
            MultiTypeClickListener(magazine, 17, this)
        )
    }

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> {
        // Every item row inflates the same layout, whatever the viewType.
        return BindingHolder(parent.context, parent, R.layout.row_creator_magazine_item)
    }
}
