/*
 * Feeds SortType entries to a spinner, using the same single-label row layout for the closed view
 * and for the drop-down list. Each view created here keeps its RowSpinnerItemBinding in its tag,
 * and bindSortTypeTitle reads that tag back to write the title of the sort type into the label.
 */
package mu.note.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mu.note.adapter.BindableDropDownAdapter
import mu.note.databinding.RowSpinnerItemBinding
import mu.note.model.search.SortType

class SortTypeAdapter(context: Context?, dataList: List<SortType>) : BindableDropDownAdapter<SortType>(context, dataList) {

    override fun bindItem(itemIndex: Int, itemView: View, data: SortType?) {
        bindSortTypeTitle(data, itemView)
    }

    override fun createItemView(inflater: LayoutInflater, container: ViewGroup): View {
        // The binding is stored in the root's tag so that later binds can reach it without
        // inflating again.
        return RowSpinnerItemBinding.inflate(inflater).run {
            root.apply {
                tag = this@run
            }
        }
    }

    override fun bindDropDownItem(itemIndex: Int, itemView: View, data: SortType?) {
        bindSortTypeTitle(data, itemView)
    }

    override fun createDropDownView(inflater: LayoutInflater, container: ViewGroup): View {
        return RowSpinnerItemBinding.inflate(inflater).run {
            root.apply {
                tag = this@run
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindSortTypeTitle(data: SortType?, itemView: View) {
            if (data != null) {
                itemView.context?.run {
                    (itemView.tag as RowSpinnerItemBinding).apply {
                        label.text = getString(data.titleId)
                    }
                }
            }
        }
    }
}
