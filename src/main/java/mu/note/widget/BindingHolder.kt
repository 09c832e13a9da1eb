/*
 * Inflates a layout into a RecyclerView row without attaching it to the parent, then binds it with
 * data binding so adapters can use the typed binding.
 */
package mu.note.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class BindingHolder<out T : ViewDataBinding>(context: Context, parent: ViewGroup, @LayoutRes resId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(resId, parent, false)) {
    /**
     * The !! makes construction fail when bind returns null.
     */
    val binding: T = DataBindingUtil.bind<T>(itemView)!!
}
