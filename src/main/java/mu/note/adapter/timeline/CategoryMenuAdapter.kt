/*
 * Shows sub-category menu entries as chips, plus one extra "more" chip when the list is not empty.
 * Binding picks the row kind from whether getItemOrNull finds an item, then sets the chip text, a
 * click listener and the margins. Clicks go to the CategoryMenuAdapterListener given at
 * construction, either with the tapped SubCategoryMenu or as onMoreClick. Every row, footer
 * included, inflates row_category_menu and is cast to RowCategoryMenuBinding.
 */
package mu.note.adapter.timeline

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowCategoryMenuBinding
import mu.note.model.category.SubCategoryMenu
import mu.note.widget.BindingHolder

class CategoryMenuAdapter(
        val listener: CategoryMenuAdapterListener
) : RecyclerArrayAdapter<SubCategoryMenu, RecyclerView.ViewHolder>() {

    interface CategoryMenuAdapterListener {
        fun onCategoryClick(subCategoryMenu: SubCategoryMenu)
        fun onMoreClick()
    }

    /**
     * Reports one extra row only while items exist, so an empty list reports zero and shows no
     * lone more chip.
     */
    override fun getHeaderCount(): Int {
        return if (items.isNotEmpty()) 1 else 0
    }

    override fun getItemViewType(i: Int): Int {
        // Any position where getItemOrNull finds nothing is typed FOOTER and rendered as the more
        // chip.
        return if (getItemOrNull(i) != null) ItemViewType.CATEGORY_MENU.value else ItemViewType.FOOTER.value
    }

    //region RecyclerView.Adapter
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as BindingHolder<*>
        val binding = holder.binding as RowCategoryMenuBinding
        val view = binding.root
        val context: Context = view.context ?: return

        // Footer rows show the all-content text and route taps to onMoreClick instead of a
        // category.
        if (holder.itemViewType == ItemViewType.FOOTER.value) {
            binding.chip.text = context.getText(R.string.more_content_all)
            binding.chip.setOnClickListener(NoteAllClickListener(this))
        } else {
            val category = getItemOrNull(i) as SubCategoryMenu?
            binding.chip.text = category?.title
            binding.chip.setOnClickListener(CategoryClickListener(this, category))
        }

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Only position 0 gets 16dp of leading space, and every row gets 8dp trailing space.
            // Margins are set on each bind because recycled views keep the values from their last
            // position. Assigning layoutParams back makes the view apply the change.
            marginStart = if (i == 0) {
                context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
            } else {
                0
            }
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.spacing_8dp)
            view.layoutParams = this
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return BindingHolder<ViewDataBinding>(view.context, view, R.layout.row_category_menu)
    }
    //endregion

    private class CategoryClickListener(
            val adapter: CategoryMenuAdapter,
            val category: SubCategoryMenu?
    ) : View.OnClickListener {

        /**
         * A row bound without a category ignores taps.
         */
        override fun onClick(v: View?) {
            category ?: return
            adapter.listener.onCategoryClick(category)
        }
    }

    private class NoteAllClickListener(
            val adapter: CategoryMenuAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.listener.onMoreClick()
        }
    }

}
