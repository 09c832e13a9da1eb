/*
 * Finishes a draft save: a non-empty key leads to a draft preview URL that is copied or opened in
 * a custom tab per the request flags, otherwise an error snackbar shows; then all three flags are
 * cleared.
 */
package mu.note.presentation.editor.web

import mu.note.R
import mu.note.service.NoteUrlService
import mu.note.util.ClipboardExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.util.WebBrowserOpener

internal class NoteEditorWebBrowserPresenterImplOnDraftSaveFinishedClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
) : (String?, Throwable?) -> Unit {

    override fun invoke(noteKey: String?, error: Throwable?) {
        // Null and empty keys both take the error branch.
        if (!noteKey.isNullOrEmpty()) {
            // Copy wins when both flags are true; open runs only if copy was not requested.
            if (presenter.viewModel.copyLinkRequested.value == true) {
                val url = NoteUrlService.createDraftPreviewUrl(presenter.getNoteKey(), noteKey)
                val activity = presenter.view as NoteEditorWebBrowserActivity
                ClipboardExecutor.copy(activity, url)
            } else if (presenter.viewModel.openLinkRequested.value == true) {
                val url = NoteUrlService.createDraftPreviewUrl(presenter.getNoteKey(), noteKey)
                val activity = presenter.view as NoteEditorWebBrowserActivity
                WebBrowserOpener.openCustomTab(activity, url)
            }
        } else {
            val activity = presenter.view as NoteEditorWebBrowserActivity
            // Falls back to the generic preview-link failure text when describeError returns null.
            val msg = MessageGenerator(activity).describeError(error)
                ?: activity.getString(R.string.draft_preview_link_fetch_failed)
            SnackBarExecutor.show(activity.binding.root, msg)
        }
        presenter.viewModel.draftSaving.value = false
        presenter.viewModel.copyLinkRequested.value = false
        presenter.viewModel.openLinkRequested.value = false
    }
}
