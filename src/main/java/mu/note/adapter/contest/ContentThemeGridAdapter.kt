/*
 * Renders contests as grid cells with a title, an optional sponsor, a count from the contest's
 * hash tag and a hash tag tint taken from the contest's color resource. A tap anywhere on a cell
 * goes to MultiTypeClickListener with code 3 and the contest; the listener interface declares no
 * callbacks.
 */
package mu.note.adapter.contest

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowContestThemeBinding
import mu.note.model.contest.Contest
import mu.note.widget.BindingHolder

class ContentThemeGridAdapter(val listener: ContentThemeGridAdapterListener): RecyclerArrayAdapter<Contest, BindingHolder<ViewDataBinding>>() {
    interface ContentThemeGridAdapterListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_contest_theme)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val contest = getItem(position) ?: return
        val binding = holder.binding as RowContestThemeBinding
        binding.title.text = contest.name
        binding.sponsor.run {
            // Both branches set visibility because holders are recycled: a cell reused from a
            // contest without a sponsor would otherwise stay GONE. Blank text such as spaces
            // counts as no sponsor.
            if (contest.sponsor==null || contest.sponsor.isBlank())
                visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = contest.sponsor
            }
        }
        binding.count.run {
            text = context.getString(R.string.countUnit, contest.hashTag?.count)
        }
        binding.root.run {
            // the middle argument selects which action the click triggers
            setOnClickListener(MultiTypeClickListener(this@ContentThemeGridAdapter, 3, contest))
        }

        // contestColor is used as a color resource id and is resolved against the cell's context.
        val color = ContextCompat.getColor(binding.root.context, contest.contestColor)
        binding.hashTag.setTextColor(color)
    }
}
