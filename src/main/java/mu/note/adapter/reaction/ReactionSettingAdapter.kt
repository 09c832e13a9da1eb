/*
 * Shows each Reaction in a row_reaction_setting row with an editable message field. Every edit is
 * reported as the row's position and text to onTextChanged. The adapter does not write the edited
 * text back into the Reaction itself.
 */
package mu.note.adapter.reaction

import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowReactionSettingBinding
import mu.note.model.reaction.Reaction
import mu.note.widget.BindingHolder

/** The reactions set for each kind (like, follow, ...), as they will be shown; a row's message is edited in its field. */
class ReactionSettingAdapter(private val onTextChanged: (position: Int, text: String) -> Unit) :
    RecyclerArrayAdapter<Reaction, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_reaction_setting)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val reaction = getItem(position) ?: return
        (holder.binding as RowReactionSettingBinding).setReaction(reaction)
        // The field's current TextWatcher is kept as a tag under R.id.reaction_text. It is removed
        // on the next line, before setText, so that filling a recycled row is not reported as an
        // edit of the position it showed before.
        val field = holder.binding.root.findViewById<EditText>(R.id.reaction_text)
        (field.getTag(R.id.reaction_text) as? TextWatcher)?.let(field::removeTextChangedListener)
        field.setText(reaction.text)
        // The position is read from bindingAdapterPosition when the text changes, not at bind
        // time, so it follows moved items. A null Editable becomes an empty string. The new
        // watcher is stored in the tag for the next bind to remove.
        field.setTag(R.id.reaction_text, field.doAfterTextChanged { onTextChanged(holder.bindingAdapterPosition, it?.toString().orEmpty()) })
    }
}
