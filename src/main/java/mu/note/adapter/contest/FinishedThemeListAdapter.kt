/*
 * Shows finished contest themes in a RecyclerView list whose first row is a header and whose other
 * rows are contests. getItemViewType and getHeaderCount both treat position 0 as the single
 * header. onCreateViewHolder inflates the matching layout for each type, and onBindViewHolder
 * fills it from the Contest that getItem returns. A click on a contest row goes to a
 * MultiTypeClickListener built from this adapter and that row's Contest.
 */
package mu.note.adapter.contest

import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import clicklistener.MultiTypeClickListener

import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowFinishedThemeBinding
import mu.note.databinding.RowFinishedThemeHeaderBinding
import mu.note.model.contest.Contest
import mu.note.presentation.contest.fragment.ClosedContestListPresenterImpl
import mu.note.widget.BindingHolder

/**
 * 終了したお題一覧画面アダプタ
 */
class FinishedThemeListAdapter(
    listener: ClosedContestListPresenterImpl,
) :
    RecyclerArrayAdapter<Contest, RecyclerView.ViewHolder>() {

    @JvmField
    val listener: FinishedThemeListAdapterListener = listener

    interface FinishedThemeListAdapterListener

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ItemViewType.HEADER.value
            else -> ItemViewType.CONTEST_LIST_THEME.value
        }
    }

    override fun getHeaderCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = if (viewType == ItemViewType.HEADER.value) {
            BindingHolder<ViewDataBinding>(
                parent.getContext(),
                parent,
                R.layout.row_finished_theme_header
            )
        } else {
            BindingHolder<ViewDataBinding>(
                parent.getContext(),
                parent,
                R.layout.row_finished_theme
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingHolder<ViewDataBinding>
        // Dispatches on getItemViewType for the current position, not on holder.itemViewType; a
        // type other than the two handled here leaves the holder unbound.
        when (getItemViewType(position)) {
            ItemViewType.HEADER.value -> {
                (holder.binding as RowFinishedThemeHeaderBinding).run {
                    this.headerText.text = this.headerText.context.getString(R.string.contest_theme)
                }
            }
            ItemViewType.CONTEST_LIST_THEME.value -> {
                // A null item skips binding for this row entirely.
                getItem(position)?.let { contestModel ->
                    (holder.binding as RowFinishedThemeBinding).run {
                        titleText.text = contestModel.name
                        val sponsorName = contestModel.sponsor
                        // Both branches set visibility because holders are recycled and may carry
                        // the other state; a null or blank sponsor uses GONE, so the text takes up
                        // no space.
                        if (!sponsorName.isNullOrBlank()) {
                            sponsorText.visibility = View.VISIBLE
                            sponsorText.text = contestModel.sponsor
                        } else {
                            sponsorText.visibility = View.GONE
                        }

                        countText.text =
                            countText.context.getString(
                                R.string.countUnit,
                                contestModel.hashTag?.count
                            )

                        root.setOnClickListener(
                            MultiTypeClickListener(
                                this@FinishedThemeListAdapter,
                                5,
                                contestModel
                            )
                        )

                        // contestColor is used as a color resource id; ContextCompat.getColor
                        // throws Resources.NotFoundException if it names no color resource.
                        val color = ContextCompat.getColor(root.context, contestModel.contestColor)
                        colorText.setTextColor(color)
                    }
                }
            }
        }
    }
}
