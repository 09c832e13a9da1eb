/*
 * Adds a single loading row after a data-bound list's items and any header rows. The adapter
 * reports it as one footer only while the loading flag is set. showLoading and hideLoading flip
 * that flag and send the matching insert or remove notice at the row just past the items.
 * Subclasses supply their own rows through onCreateItemViewHolder and onBindItemViewHolder, while
 * this class intercepts the loading view type.
 */
package mu.note.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.widget.BindingHolder

/**
 * A [RecyclerArrayAdapter] of data-bound rows that shows a loading row (R.layout.row_loading) as its
 * footer while the next page is being fetched ([showLoading] / [hideLoading]).
 */
abstract class LoadingAdapter<T> : RecyclerArrayAdapter<T, BindingHolder<ViewDataBinding>>() {
    /**
     * The only source for getFooterCount, so getItemCount grows by one exactly while this is true.
     */
    private var loading = false

    override fun getFooterCount(): Int = if (loading) 1 else 0

    /**
     * Every position past the headers and items counts as the loading row. For example, with no
     * headers and 5 items, position 5 is the loading row.
     */
    fun isLoadingPosition(position: Int): Boolean = position >= getHeaderCount() + items.size

    fun showLoading() {
        // Without this guard, a second call would announce an insert that does not change
        // getItemCount, and RecyclerView's row count would drift from the adapter's.
        if (loading) return
        loading = true
        // The flag is set first so that getItemCount already includes the new row when
        // RecyclerView reacts to the insert.
        notifyItemInserted(getHeaderCount() + items.size)
    }

    fun hideLoading() {
        if (!loading) return
        loading = false
        // The flag is cleared first, so the count has already dropped by one when the removal is
        // announced at the same position that showLoading inserted.
        notifyItemRemoved(getHeaderCount() + items.size)
    }

    override fun getItemViewType(position: Int): Int =
        if (isLoadingPosition(position)) ItemViewType.LOADING.value else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.LOADING.value) {
            BindingHolder(parent.context, parent, R.layout.row_loading)
        } else {
            onCreateItemViewHolder(parent as RecyclerView, viewType)
        }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // The loading layout has nothing item-specific to bind, so only item rows go on to the
        // subclass.
        if (holder.itemViewType != ItemViewType.LOADING.value) onBindItemViewHolder(holder, position)
    }

    abstract fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding>

    abstract fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int)
}
