/*
 * Lists PointEntity packs in row_purchase_point rows. Each row's tap goes to a
 * MultiTypeClickListener built from this adapter, the number 14 and that row's pack, so the
 * handler can reach the adapter and its public listener.
 */
package mu.note.adapter.point

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowPurchasePointBinding
import mu.note.model.point.PointEntity
import mu.note.widget.BindingHolder

/** The point packs on sale; a tap buys one. */
class PurchasePointAdapter(val listener: PurchasePointAdapterListener) :
    RecyclerArrayAdapter<PointEntity, BindingHolder<ViewDataBinding>>() {

    /**
     * Declares no methods; the adapter only keeps the given instance in its listener property.
     */
    interface PurchasePointAdapterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_purchase_point)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val point = getItem(position) ?: return
        val binding = holder.binding as RowPurchasePointBinding
        binding.setPoint(point)
        // A new click listener is set on every bind, so a recycled row always reports the pack it
        // now shows rather than an earlier one.
        binding.root.setOnClickListener(MultiTypeClickListener(this, 14, point))
    }
}
