/*
 * Lists preset profile icons below one fixed header row that opens an image picker. Position 0 is
 * always the header, and each later position p binds items[p - 1], so adapter positions run one
 * ahead of the list. Preset rows report clicks through a MultiTypeClickListener holding the
 * preset, and they show selection through the row's activated state.
 */
package mu.note.adapter.creator

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView


import clicklistener.MultiTypeClickListener

import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowProfileIconPickerSelectionBinding
import mu.note.databinding.RowProfileIconPresetBinding
import mu.note.model.creator.ProfileIconPreset
import mu.note.presentation.creator.ProfileIconPresetPresenterImpl
import mu.note.widget.BindingHolder

class ProfileIconPresetAdapter(
    listener: ProfileIconPresetPresenterImpl,
) : RecyclerArrayAdapter<ProfileIconPreset, RecyclerView.ViewHolder>() {

    /**
     * Stored under the Listener interface, so ProfileIconPresetPresenterImpl must implement it for
     * this to compile.
     */
    @JvmField
    val listener: Listener = listener

    interface Listener

    override fun getHeaderCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemViewType.HEADER.value
        } else {
            ItemViewType.CONTENT.value
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.HEADER.value) {
            BindingHolder<ViewDataBinding>(
                parent.getContext(),
                parent,
                R.layout.row_profile_icon_picker_selection
            )
        } else {
            BindingHolder<ViewDataBinding>(
                parent.getContext(),
                parent,
                R.layout.row_profile_icon_preset
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingHolder<ViewDataBinding>
        val viewType = holder.itemViewType
        if (viewType == ItemViewType.HEADER.value) {
            // The safe cast skips binding instead of throwing when the holder carries another
            // binding class.
            val pickerSelectionBinding = holder.binding as? RowProfileIconPickerSelectionBinding
            pickerSelectionBinding?.run {
                // The click casts listener back to ProfileIconPresetPresenterImpl to reach its
                // view; the cast holds because the constructor accepts only that type.
                rootLayout.setOnClickListener(
                    { ((listener as ProfileIconPresetPresenterImpl).view).pickImage() }
                )
            }
        } else {
            // Offset for the header, so position 3 reads items[2]; an index past the end gives
            // null and leaves the row unbound.
            val preset = items.getOrNull(position - 1)
            preset?.let {
                val iconBinding = holder.binding as? RowProfileIconPresetBinding
                iconBinding?.run {
                    this.preset = preset

                    rootLayout.setOnClickListener(
                        MultiTypeClickListener(
                            this@ProfileIconPresetAdapter,
                            6,
                            preset
                        )
                    )

                    // Set on every bind, so a recycled row does not keep the activated state of
                    // the preset it showed before.
                    rootLayout.setActivated(preset.isSelected)
                }
            }
        }
    }
}
