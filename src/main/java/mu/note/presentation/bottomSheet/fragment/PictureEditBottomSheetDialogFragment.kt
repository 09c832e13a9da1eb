/*
 * Builds a bottom sheet for editing one picture's caption. Its save, delete and close buttons map
 * to PictureEditClickListener actions 0, 1 and 2. The picture is read serialized from the
 * arguments, bound to the layout and used to seed the caption field. While the caption is longer
 * than 255 characters, an error shows and save is disabled. isViewCreated gates currentPicture,
 * which onDismiss uses to clear the host editor's reference to this sheet.
 */
package mu.note.presentation.bottomSheet.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.adapter.editor.EditorKeyListener
import mu.note.databinding.FragmentPictureEditBottomSheetBinding
import mu.note.model.note.NotePicture
import mu.note.presentation.editor.image.ImageNoteEditorActivity

class PictureEditBottomSheetDialogFragment : BottomSheetDialogFragment() {
    interface PictureEditBottomSheetDialogListener

    var binding: FragmentPictureEditBottomSheetBinding? = null
    var listener: PictureEditBottomSheetDialogListener? = null
    var isViewCreated = false
    /**
     * The key is the class name. API 33 and later use the typed getSerializable overload, while
     * older versions cast, giving null when the value is missing or of another type.
     */
    val picture: NotePicture? by lazy {
        arguments?.run {
            val pictureKey = NotePicture::class.java.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(pictureKey, NotePicture::class.java)
            } else {
                getSerializable(pictureKey) as? NotePicture
            }
        }
    }

    // The bound picture, available only once the view has been created
    val currentPicture: NotePicture?
        get() {
            return if (isViewCreated) binding!!.picture else null
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PictureEditBottomSheetDialogListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_picture_edit_bottom_sheet, container, false)
        // The sheet opens fully expanded rather than at its peek height.
        if (context != null) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding!!.picture = picture
        binding!!.saveButton.setOnClickListener(PictureEditClickListener(this, 0))
        binding!!.deleteButton.setOnClickListener(PictureEditClickListener(this, 1))
        binding!!.closeButton.setOnClickListener(PictureEditClickListener(this, 2))
        // The caption is filled before the watcher is attached, so this initial text does not
        // trigger it.
        binding!!.captionEdit.setText(picture?.caption)
        binding!!.captionEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val context = context ?: return
                // Example: a 256-character caption shows the length error and disables save.
                // Trimming it to 255 clears the error and enables save.
                binding!!.captionLayout.error = with(binding!!.captionEdit.text?.toString() ?: "") {
                    val maxLength = 255
                    if (this.length > maxLength) {
                        context.getString(R.string.picture_caption_length_error_format, maxLength)
                    } else null
                }
                binding!!.saveButton.isEnabled = (binding!!.captionEdit.text?.toString() ?: "").length <= 255
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding!!.captionEdit.setOnKeyListener(EditorKeyListener(this, 1))
        // This initial check is needed because the watcher runs only on later edits, so a stored
        // caption that is already too long starts with save disabled.
        binding!!.saveButton.isEnabled = (binding!!.captionEdit.text?.toString() ?: "").length <= 255
        // Set only after the binding is filled, so currentPicture never reads a binding that is
        // still empty.
        isViewCreated = true
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideKeyboard()
        val listener = listener ?: return
        val picture = currentPicture ?: return
        // The cast requires the listener to be ImageNoteEditorActivity. Its sheet reference is
        // cleared only when that sheet shows the same picture id, so a sheet opened for another
        // picture is kept.
        val activity = listener as ImageNoteEditorActivity
        if (activity.pictureEditSheet?.currentPicture?.pictureId == picture.pictureId) {
            activity.pictureEditSheet = null
        }
    }

    fun hideKeyboard() {
        val context = context ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                ?: return
        // Hides the soft keyboard for the caption window and then drops focus from the caption
        // field.
        imm.hideSoftInputFromWindow(binding!!.captionEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding!!.captionEdit.clearFocus()
    }
}
