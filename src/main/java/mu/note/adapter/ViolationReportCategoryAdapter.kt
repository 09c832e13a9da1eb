/*
 * Shows the report categories in a spinner, using one spinner-row layout for both the closed view
 * and the drop-down list. Each view keeps its binding in its tag, and each bind writes the
 * category's string resource into the label.
 */
package mu.note.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mu.note.databinding.RowSpinnerItemBinding
import mu.note.model.violation.ViolationReportCategory

/** The report reasons offered in the violation report's spinner. */
class ViolationReportCategoryAdapter(context: Context?, categories: List<ViolationReportCategory>) :
    BindableDropDownAdapter<ViolationReportCategory>(context, categories) {

    override fun createItemView(inflater: LayoutInflater, container: ViewGroup): View =
        RowSpinnerItemBinding.inflate(inflater).run { root.apply { tag = this@run } }

    override fun bindItem(position: Int, view: View, item: ViolationReportCategory?) {
        // A null item leaves the label untouched, so a recycled view keeps the text it showed
        // before.
        if (item != null) (view.tag as RowSpinnerItemBinding).label.text = view.context.getString(item.stringResId)
    }

    override fun createDropDownView(inflater: LayoutInflater, container: ViewGroup): View =
        createItemView(inflater, container)

    override fun bindDropDownItem(position: Int, view: View, item: ViolationReportCategory?) =
        bindItem(position, view, item)
}
