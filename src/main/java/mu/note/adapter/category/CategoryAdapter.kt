/*
 * Lists categories below one fixed header row. Adapter position 0 is the header, and each later
 * position p shows item p - 1. A tap on a category row passes the adapter and that category to a
 * shared click listener of kind 2.
 */
package mu.note.adapter.category

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowCategoryBinding
import mu.note.model.category.CategoryEntity
import mu.note.widget.BindingHolder

/** The category list under a header row; a tap opens the category's notes. */
class CategoryAdapter(val categoryListPresenter: CategoryAdapterListener) :
    RecyclerArrayAdapter<CategoryEntity, BindingHolder<ViewDataBinding>>() {

    interface CategoryAdapterListener

    /**
     * The fixed header shifts every item down by one adapter position, which the base class
     * accounts for in getItem and its notify calls.
     */
    override fun getHeaderCount(): Int = 1

    /**
     * Every row that is not the header gets view type 0, the plain category layout.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) ItemViewType.HEADER.value else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.HEADER.value) {
            BindingHolder(parent.context, parent, R.layout.row_category_header)
        } else {
            BindingHolder(parent.context, parent, R.layout.row_category)
        }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // At position 0, getItem looks up index -1 and returns null, so the header returns here
        // before its binding could be cast to RowCategoryBinding.
        val category = getItem(position) ?: return
        val binding = holder.binding as RowCategoryBinding
        binding.setCategory(category)
        binding.root.setOnClickListener(MultiTypeClickListener(this, 2, category))
    }
}
