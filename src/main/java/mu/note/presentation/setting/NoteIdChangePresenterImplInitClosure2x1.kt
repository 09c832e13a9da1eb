/*
 * Callback for the server's note ID check that opens the confirmation dialog for the checked name.
 */
package mu.note.presentation.setting

import android.os.Bundle
import mu.note.presentation.setting.fragment.NoteIdChangeConfirmDialogFragment

// A free note ID is confirmed by the user before it is changed.
class NoteIdChangePresenterImplInitClosure2x1(
    private val presenter: NoteIdChangePresenterImpl,
    private val urlName: String,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Loading ends whatever the outcome.
        presenter.viewModel.isLoading.value = false
        if (error != null) {
            // On error the message shows and no dialog opens.
            presenter.viewModel.errorMessage.value = presenter.messageGenerator.describeError(error)
            return
        }
        NoteIdChangeConfirmDialogFragment().apply {
            // The name travels in the dialog's arguments. The activity, as the dialog's listener,
            // gets it back in onNoteIdChangeConfirmed.
            arguments = Bundle().apply { putString(NoteIdChangeConfirmDialogFragment.EXTRA_URL_NAME, urlName) }
        }.show(presenter.view.supportFragmentManager, "NoteIdChangeConfirmDialogFragment")
    }
}
