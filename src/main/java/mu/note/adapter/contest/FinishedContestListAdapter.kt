/*
 * Lists finished contests under a header row. Each row shows the contest name, an underlined count
 * from its hash tag and a banner thumbnail loaded through Glide. Non-header rows reuse the
 * CONTEST_LIST_THEME view type, and a tap on a row goes to MultiTypeClickListener with code 4 and
 * the contest.
 */
package mu.note.adapter.contest

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowFinishedContestBinding
import mu.note.model.contest.Contest
import mu.note.presentation.contest.fragment.ClosedContestListPresenterImpl
import mu.note.util.GlideUtil
import mu.note.widget.BindingHolder

class FinishedContestListAdapter(listener: ClosedContestListPresenterImpl): RecyclerArrayAdapter<Contest, BindingHolder<ViewDataBinding>>() {
    val listener: FinishedContestListAdapterListener = listener

    interface FinishedContestListAdapterListener {}

    /**
     * One header slot is always present, so position 0 is never a contest row.
     */
    override fun getHeaderCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return if (viewType == ItemViewType.HEADER.value)
            BindingHolder(parent.context, parent, R.layout.row_finished_contest_header)
        else  BindingHolder(parent.context, parent, R.layout.row_finished_contest)
    }

    override fun getItemViewType(position: Int): Int {
        return (if (position == 0) ItemViewType.HEADER else ItemViewType.CONTEST_LIST_THEME).value
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        // The item is looked up before the view type is checked, so a position without an item
        // returns early, including the header.
        val contest = getItem(position) ?: return
        val viewType = getItemViewType(position)
        // The header gets no data bound and shows whatever its layout holds.
        if (viewType == ItemViewType.HEADER.value) {

        } else if (viewType == ItemViewType.CONTEST_LIST_THEME.value) {
            binding as RowFinishedContestBinding
            // the middle argument selects which action the click triggers
            binding.root.setOnClickListener(MultiTypeClickListener(this, 4, contest))
            binding.activeTerm.text = contest.name
            binding.title.run {
                val hashTagCount = context.getString(R.string.countUnit, contest.hashTag?.count)
                val spannableString = SpannableString(hashTagCount)
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannableString
            }
            val imageView = binding.thumbnailImage
            // Without a request manager the thumbnail load is skipped.
            GlideUtil.getRequestManager(imageView.context)?.run {
                this
                    .load(contest.bannerImage)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView)
            }
        }
    }
}
