package mu.note.adapter.magazine

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowMagazineSelectionBinding
import mu.note.model.magazine.Magazine
import mu.note.widget.BindingHolder

/** The magazines a note is added to when it is published; a tap selects or unselects one. */
class MagazineSelectionAdapter : RecyclerArrayAdapter<Magazine, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_magazine_selection)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val magazine = getItem(position) ?: return
        val binding = holder.binding as RowMagazineSelectionBinding
        binding.setMagazine(magazine)
        val toggle = View.OnClickListener {
            // Null counts as unselected, so the first tap selects.
            magazine.isSelected = magazine.isSelected != true
            // Rebinds the row so its buttons show the new state.
            notifyItemChanged(position)
        }
        // the row, its Add and its Remove button
        listOf(binding.root, binding.firstButton, binding.secondButton).forEach { it.setOnClickListener(toggle) }
    }
}
