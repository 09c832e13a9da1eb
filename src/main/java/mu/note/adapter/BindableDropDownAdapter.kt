/*
 * Applies the same split to spinner drop-down rows: a view is created only when none is recycled,
 * and it is then always bound. It reuses the inflater built in BindableAdapter, so subclasses
 * supply separate layouts and binding for the closed view and for the open list.
 */
package mu.note.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 2)
abstract class BindableDropDownAdapter<T>(context: Context?, episodeList: List<T>) :
    BindableAdapter<T>(context, episodeList) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: createDropDownView(inflater, parent)
        bindDropDownItem(position, view, getItem(position))
        return view
    }

    abstract fun createDropDownView(inflater: LayoutInflater, container: ViewGroup): View

    abstract fun bindDropDownItem(position: Int, view: View, item: T?)
}
