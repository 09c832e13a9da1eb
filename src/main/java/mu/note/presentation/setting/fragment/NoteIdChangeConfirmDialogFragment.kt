/*
 * Shows a confirmation dialog for changing the note ID to the urlName passed in the fragment
 * arguments. onAttach takes the host context as the listener when it implements the callback
 * interface. The positive button reports urlName to that listener and dismisses, while the
 * negative button only dismisses. The binding is created in onCreateDialog and cleared in
 * onDestroyView.
 */
package mu.note.presentation.setting.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mu.note.R
import mu.note.databinding.DialogNoteIdChangeConfirmBinding
import mu.note.service.AccountService

class NoteIdChangeConfirmDialogFragment : DialogFragment() {
    companion object {
        const val EXTRA_URL_NAME = "EXTRA_URL_NAME"
    }

    private var binding: DialogNoteIdChangeConfirmBinding? = null
    private var listener: OnNoteIdChangeConfirmDialogFragmentListener? = null

    interface OnNoteIdChangeConfirmDialogFragmentListener {
        fun onNoteIdChangeConfirmed(urlName: String)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, and confirming then
        // only closes the dialog.
        listener = context as? OnNoteIdChangeConfirmDialogFragmentListener
    }

    private val urlName: String by lazy {
        // Missing arguments or a missing key give an empty string, which is still shown and
        // reported on confirm.
        arguments?.getString(EXTRA_URL_NAME) ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.WarningAlertDialog)
        binding = DialogNoteIdChangeConfirmBinding.inflate(
            layoutInflater,
            null,
            false
        )
        binding!!.user = AccountService.getCurrentUser()
        binding!!.urlName = urlName
        builder.setView(binding!!.root)
            .setPositiveButton(R.string.NoteIdChangeConfirmDialogFragment_positive) { dialog, which ->
                listener?.onNoteIdChangeConfirmed(urlName)
                this.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        return builder.create()
    }
}
