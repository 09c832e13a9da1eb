/*
 * Binds trend hashtag pickups into rows of a horizontal list, wiring each row's hide button and
 * body to TrendHashTagClickListener with the item and its position. Sponsor visibility and margins
 * are set per bind from the item and position, so recycled rows never keep another item's state.
 */
package mu.note.adapter.timeline

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowTimelineTrendHashTagBinding
import mu.note.model.hashTag.PagerTrendPickup
import mu.note.util.visibleOrInvisible
import mu.note.widget.BindingHolder

class TrendHashTagHorizonAdapter(val callback: AllTimelineAdapter.AllTimelineAdapterCallback) :
    RecyclerArrayAdapter<PagerTrendPickup, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_timeline_trend_hash_tag)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds every holder from the trend hashtag row
        // layout, whatever the view type.
        val vh: BindingHolder<RowTimelineTrendHashTagBinding> = holder as BindingHolder<RowTimelineTrendHashTagBinding>
        // A position without an item leaves the holder as it was last bound.
        getItemOrNull(position)?.let { item ->
            vh.binding.pickup = item
            // The sponsor label shows only for a non-blank sponsor; a null or blank one hides it.
            vh.binding.sponsor.visibility = (!item.sponsor.isNullOrBlank()).visibleOrInvisible()
            // Kind 0 goes on the hide button and kind 1 on the whole row; both carry the bound
            // position.
            vh.binding.hideButton.setOnClickListener(TrendHashTagClickListener(this, item, position, 0))
            vh.binding.rootConstraint.setOnClickListener(TrendHashTagClickListener(this, item, position, 1))

            // Only the first item gets a leading margin
            val param: ViewGroup.MarginLayoutParams? = vh.binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (param != null) {
                // Both margins are written on every bind because holders are recycled: a holder
                // bound at position 0 would otherwise keep its spacing_16dp start margin at a
                // later position, while every row gets the same end margin.
                param.marginStart = if (position == 0) vh.binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16dp) else 0
                param.marginEnd = vh.binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
                vh.binding.root.layoutParams = param
            }
        }
    }
}
