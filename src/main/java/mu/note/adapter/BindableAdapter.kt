/*
 * ArrayAdapter base that splits each row into creation and binding for subclasses. getView calls
 * createItemView only when no recycled view is offered, then always calls bindItem with the
 * position and getItem's result. Because recycled rows skip creation, bindItem has to set every
 * field it shows, and it receives a nullable item.
 */
package mu.note.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class BindableAdapter<T>(context: Context?, episodeList: List<T>) :
    ArrayAdapter<T>(context, -1, episodeList) {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val view: View = convertView ?: createItemView(inflater, container)
        bindItem(position, view, getItem(position))
        return view
    }

    abstract fun createItemView(inflater: LayoutInflater, container: ViewGroup): View

    abstract fun bindItem(position: Int, view: View, item: T?)
}
