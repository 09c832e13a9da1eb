/*
 * Callback after saving a draft for a preview-link request: on success it stores the saved note,
 * clears the change flag, requests a draft preview token and copies the note's preview URL to the
 * clipboard.
 */
package mu.note.presentation.editor.image

import mu.note.model.note.Note
import mu.note.service.NoteUrlService
import mu.note.util.ClipboardExecutor

internal class ImageNoteEditorPresenterImplOnPreviewLinkClickClosure(private val presenter: ImageNoteEditorPresenterImpl) :
    (Note?, Throwable?) -> Unit {

    override fun invoke(savedNote: Note?, e: Throwable?) {
        if (savedNote == null) {
            presenter.showError(e)
            return
        }

        presenter.viewModel.note.value = savedNote
        presenter.viewModel.hasChanges.value = false
        presenter.createDraftPreviewToken { previewToken, error ->
            if (previewToken.isNullOrEmpty()) {
                presenter.showError(error)
                return@createDraftPreviewToken
            }

            // The key is read from the note now in the view model, so a keyless note copies
            // nothing and leaves loading and the view unchanged here.
            presenter.viewModel.note.value?.key?.let { noteKey ->
                (presenter.view as ImageNoteEditorActivity).apply {
                    ClipboardExecutor.copy(
                        this,
                        NoteUrlService.createDraftPreviewUrl(
                            noteKey,
                            previewToken
                        )
                    )
                    presenter.viewModel.loading.value = false
                    presenter.updateView()
                }
            }
        }
    }

}
