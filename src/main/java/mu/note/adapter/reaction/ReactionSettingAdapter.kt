package mu.note.adapter.reaction

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowReactionSettingBinding
import mu.note.model.reaction.Reaction
import mu.note.widget.BindingHolder

/** The reactions set for each kind (like, follow, ...), as they will be shown. */
class ReactionSettingAdapter : RecyclerArrayAdapter<Reaction, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_reaction_setting)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        (holder.binding as RowReactionSettingBinding).setReaction(getItem(position) ?: return)
    }
}
