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
class BindingHolder<T : ViewDataBinding>(context: Context, parent: ViewGroup, @LayoutRes resource: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(resource, parent, false)) {
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
