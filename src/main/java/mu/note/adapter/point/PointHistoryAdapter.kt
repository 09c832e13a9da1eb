/*
 * Binds each PointTransaction to a row_point_history row through the item-level create and bind
 * hooks that LoadingAdapter declares.
 */
package mu.note.adapter.point

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowPointHistoryBinding
import mu.note.model.point.PointTransaction
import mu.note.widget.BindingHolder

/** The user's point transactions, page by page. */
class PointHistoryAdapter : LoadingAdapter<PointTransaction>() {

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_point_history)

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // When there is no item at this position, nothing is rebound, so the row keeps the
        // transaction it showed before.
        val transaction = getItem(position) ?: return
        (holder.binding as RowPointHistoryBinding).setTransaction(transaction)
    }
}
