/*
 * Handles the back-press answer for the image note editor: false closes the activity at once,
 * while true validates the note and saves it as a draft before closing.
 */
package mu.note.presentation.editor.image

import mu.note.R
import mu.note.service.AccountService
import mu.note.util.MessageGenerator

internal class ImageNoteEditorPresenterImplOnBackPressedClosure(private val presenter: ImageNoteEditorPresenterImpl) :
    (Boolean) -> Unit {

    override fun invoke(ok: Boolean) {
        if (!ok) {
            (presenter.view as ImageNoteEditorActivity).finish()
            return
        }

        if (!presenter.validateNote()) {
            return
        }

        // A missing note or signed-out user stops here silently, without setting loading, and the
        // editor stays open.
        val noteToRegister = presenter.viewModel.note.value ?: return
        val currentUser = AccountService.getCurrentUser() ?: return
        presenter.viewModel.loading.value = true
        presenter.registerNoteDraft(noteToRegister, currentUser) { savedNote, e ->
            (presenter.view as ImageNoteEditorActivity).apply {
                // On failure, loading is cleared so the user can retry, and the error text falls
                // back to a fixed message.
                if (savedNote == null) {
                    presenter.viewModel.loading.value = false
                    showSnackBar(MessageGenerator(this).describeError(e) ?: getString(R.string.editor_draft_save_failed))
                    return@registerNoteDraft
                }
                finish()
            }
        }
    }

}
