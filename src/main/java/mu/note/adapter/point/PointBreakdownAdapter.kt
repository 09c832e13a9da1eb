/*
 * Shows a list of point amounts paired with date strings, one row_point_and_date row per pair. The
 * amount may be null and is passed to the binding unchanged.
 */
package mu.note.adapter.point

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowPointAndDateBinding
import mu.note.widget.BindingHolder

/** A point balance broken down into amounts and their dates (expiry or transaction date). */
class PointBreakdownAdapter : RecyclerArrayAdapter<Pair<Int?, String>, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_point_and_date)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // If getItem gives null for this position, the method returns early and the recycled row
        // keeps whatever it was last bound to.
        val (point, date) = getItem(position) ?: return
        val binding = holder.binding as RowPointAndDateBinding
        binding.setPoint(point)
        binding.setDate(date)
    }
}
