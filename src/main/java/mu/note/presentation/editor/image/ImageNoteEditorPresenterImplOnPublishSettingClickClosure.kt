/*
 * Callback after saving a draft before publishing: failure shows a snackbar with the described
 * error or the draft-save-failed text, success stores the saved note, clears the change flag and
 * opens the publish screen.
 */
package mu.note.presentation.editor.image

import mu.note.R
import mu.note.model.note.Note
import mu.note.util.MessageGenerator

internal class ImageNoteEditorPresenterImplOnPublishSettingClickClosure(private val presenter: ImageNoteEditorPresenterImpl) :
    (Note?, Throwable?) -> Unit {

    override fun invoke(savedNote: Note?, e: Throwable?) {
        presenter.viewModel.loading.value = false

        if (savedNote == null) {
            (presenter.view as ImageNoteEditorActivity).apply {
                showSnackBar(
                    MessageGenerator(this).describeError(e) ?: getString(R.string.editor_draft_save_failed)
                )
            }
            // The publishing flag is reset on both the failure and the success path.
            presenter.viewModel.publishing.value = false
            return
        }

        presenter.viewModel.note.value = savedNote
        presenter.viewModel.hasChanges.value = false
        (presenter.view as ImageNoteEditorActivity).apply {
            startPublishActivity(savedNote)
        }
        presenter.viewModel.publishing.value = false
    }

}
