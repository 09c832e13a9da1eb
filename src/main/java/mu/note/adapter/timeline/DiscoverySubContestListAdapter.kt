/*
 * Shows a list of contests in a single row layout, giving each row a click listener built from
 * this adapter, the code 28 and the contest. DiscoveryContentAdapter fills it from a contest
 * item's sub-contests and shows it as a horizontal list.
 */
package mu.note.adapter.timeline

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowHashTagContestBinding
import mu.note.model.contest.Contest
import mu.note.widget.BindingHolder
import clicklistener.MultiTypeClickListener

@Suppress("UNCHECKED_CAST")
class DiscoverySubContestListAdapter(
    val listener: DiscoverySubContestListAdapterListener
) : RecyclerArrayAdapter<Contest, RecyclerView.ViewHolder>() {

    /**
     * Declares no methods; DiscoveryContentAdapter passes itself in.
     */
    interface DiscoverySubContestListAdapterListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_hash_tag_contest)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BindingHolder<ViewDataBinding>
        val item = getItem(position)
        // A position with no contest is left unbound.
        item?.let {
            val binding = h.binding as RowHashTagContestBinding
            binding.contest = it
            binding.root.setOnClickListener(MultiTypeClickListener(this, 28, it))
        }
    }

}
