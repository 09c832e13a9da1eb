/*
 * Handles the answer to the back-press prompt: declining closes the editor at once, while
 * accepting validates the note and saves it as a draft, then closes.
 */
package mu.note.presentation.editor.image

import mu.note.service.AccountService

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

        // A missing note or signed-out user returns silently and the editor stays open.
        val noteToRegister = presenter.viewModel.note.value ?: return
        val currentUser = AccountService.getCurrentUser() ?: return
        presenter.viewModel.loading.value = true
        presenter.registerNoteDraft(noteToRegister, currentUser) { _, _ ->
            (presenter.view as ImageNoteEditorActivity).finish()
        }
    }

}
