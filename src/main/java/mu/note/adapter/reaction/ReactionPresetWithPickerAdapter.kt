/*
 * Shows ReactionPreset images in row_reaction_preset_with_picker rows and draws the chosen one in
 * the activated state. Row taps go to a MultiTypeClickListener with the number 16 and the preset,
 * and onPresetClicked sets the selection by key and redraws every row.
 */
package mu.note.adapter.reaction

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowReactionPresetWithPickerBinding
import mu.note.model.preset.ReactionPreset
import mu.note.widget.BindingHolder

/** The preset reaction images to choose one of, in the screen where an own image can be picked instead. */
class ReactionPresetWithPickerAdapter : RecyclerArrayAdapter<ReactionPreset, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_reaction_preset_with_picker)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val preset = getItem(position) ?: return
        val binding = holder.binding as RowReactionPresetWithPickerBinding
        binding.setPreset(preset)
        // The layout's activated state mirrors isSelected; a rebind after onPresetClicked is what
        // moves the highlight.
        binding.root.isActivated = preset.isSelected
        binding.root.setOnClickListener(MultiTypeClickListener(this, 16, preset))
    }

    companion object {
        /** Makes [preset] the one chosen. */
        @JvmStatic
        fun onPresetClicked(adapter: ReactionPresetWithPickerAdapter, preset: ReactionPreset) {
            // Each preset's flag is recomputed from a key comparison: with keys A, B and C and C
            // tapped, only C ends true. Presets with the same key as the tapped one would all be
            // selected.
            adapter.items.forEach { it.isSelected = it.key == preset.key }
            // A full refresh, since both the old and the new selected rows must be redrawn.
            adapter.notifyDataSetChanged()
        }
    }
}
