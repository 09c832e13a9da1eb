/*
 * Builds the image note editor as one list with three kinds of row. Position 0 is the title
 * header, the last position is the add-picture footer, and the rows in between are pictures, with
 * picture i at position i + 1. Binding the header wires the title field to the editor's view
 * model. Binding the footer enables the add button according to hasCapacity and opens the picker.
 * Picture rows send taps on the image and on the upload-failed area to
 * ImageNoteEditorClickListener as kinds 0 and 1.
 */
package mu.note.adapter.editor

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowImageNoteEditorBinding
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.presentation.editor.image.ImageNoteEditorPresenterImpl
import mu.note.databinding.RowImageNoteEditorFooterBinding
import mu.note.databinding.RowImageNoteEditorHeaderBinding
import mu.note.model.note.NotePicture
import mu.note.widget.BindingHolder

/**
 * The image note editor's list: the title field as header, the pictures, and the add-picture button as footer
 * (enabled while the note can take more pictures).
 */
class ImageNoteEditorAdapter(val presenter: OnImageNoteEditorAdapterListener) :
    RecyclerArrayAdapter<NotePicture, BindingHolder<ViewDataBinding>>() {

    interface OnImageNoteEditorAdapterListener

    /**
     * This flag is read only when the footer is bound, so after changing it the caller must rebind
     * the footer for the button state to update.
     */
    var hasCapacity = true
    var capacityLeft = 0
    // the title field in the header row
    var nameView: EditText? = null

    /**
     * With one header and one footer, an empty picture list still has two rows: 0 is the header
     * and 1 is the footer.
     */
    override fun getHeaderCount(): Int = 1

    override fun getFooterCount(): Int = 1

    /** Inserts [picture] at adapter [position] (counting the header). */
    fun addItem(position: Int, picture: NotePicture) = insert(position - getHeaderCount(), picture)

    /**
     * Takes an adapter position, not an item index. For example, position 3 inserts at items index
     * 2.
     */
    fun insertAt(position: Int, picture: NotePicture) = addItem(position, picture)

    /** Rebinds the row of the picture with [picture]'s id. */
    fun updateItem(picture: NotePicture) {
        // Only the first picture with the same pictureId is replaced. If no picture matches,
        // nothing changes.
        val index = items.indexOfFirst { it.pictureId == picture.pictureId }
        if (index != -1) setItem(index, picture)
    }

    /**
     * The argument is an adapter position, so the header's offset must already be included.
     */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ItemViewType.HEADER.value
        // The footer is found by count, so it always follows the last picture. With 2 pictures,
        // itemCount is 4 and position 3 is the footer.
        itemCount - 1 -> ItemViewType.FOOTER.value
        else -> ItemViewType.CONTENT.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> = when (viewType) {
        ItemViewType.HEADER.value -> BindingHolder(parent.context, parent, R.layout.row_image_note_editor_header)
        ItemViewType.FOOTER.value -> BindingHolder(parent.context, parent, R.layout.row_image_note_editor_footer)
        else -> BindingHolder(parent.context, parent, R.layout.row_image_note_editor)
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        when (val binding = holder.binding) {
            is RowImageNoteEditorHeaderBinding -> if (nameView !== binding.titleInput) {
                nameView = binding.titleInput
                // the typed title is the note's name, which validation and the draft read
                val viewModel = (presenter as ImageNoteEditorPresenterImpl).viewModel
                // The text is set before the watcher is added, so filling in the stored name does
                // not mark the note as changed.
                binding.titleInput.setText(viewModel.note.value?.name)
                // Each edit writes the typed text into the note's name and sets hasChanges to
                // true.
                binding.titleInput.doAfterTextChanged { viewModel.note.value?.name = it?.toString(); viewModel.hasChanges.value = true }
            }
            is RowImageNoteEditorFooterBinding -> {
                // The button is enabled or disabled according to hasCapacity.
                binding.pictureAdditionalButton.isEnabled = hasCapacity
                binding.pictureAdditionalButton.setOnClickListener { ((presenter as ImageNoteEditorPresenterImpl).view as ImageNoteEditorActivity).openPicker() }
            }
            is RowImageNoteEditorBinding -> {
                // A position with no picture leaves the row unbound.
                binding.setPicture(getItem(position) ?: return)
                binding.pictureView.setOnClickListener(ImageNoteEditorClickListener(binding, this, 0))
                binding.uploadFailedLayout.setOnClickListener(ImageNoteEditorClickListener(binding, this, 1))
            }
        }
    }
}
