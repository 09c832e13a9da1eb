/*
 * Turns the outcome of a draft preview link request into UI: the callback receives either a link
 * value or an error, and it then shows a message on the owning fragment or opens the preview in a
 * custom tab.
 */
package mu.note.presentation.ownNote.fragment

import mu.note.R
import mu.note.extension.isEmailActivation
import mu.note.net.ApiResponseException
import mu.note.service.NoteUrlService
import mu.note.util.WebBrowserOpener

internal class OwnNoteContentListPresenterImplOnDraftPreviewOpenSelectedClosure(
    private val presenter: OwnNoteContentListPresenterImpl,
    private val noteKey: String
) : Function2<String?, Throwable?, Unit> {
    override fun invoke(t: String?, error: Throwable?) {
        when {
            error != null -> {
                if (error is ApiResponseException && error.isEmailActivation()) {
                    (presenter.view as OwnNoteContentListFragment).showEmailActivation()
                } else {
                    // When the generator yields no description, nothing is shown and the error is
                    // dropped silently.
                    val errorMessage = presenter.messageGenerator.describeError(error) ?: return
                    (presenter.view as OwnNoteContentListFragment).showError(errorMessage)
                }
            }
            // A call with neither an error nor a value still counts as a failure, so the user sees
            // a fixed message instead of nothing.
            t == null -> {
                val errorMessage = presenter.messageGenerator.formatResource(R.string.draft_preview_link_fetch_failed)
                (presenter.view as OwnNoteContentListFragment).showError(errorMessage)
            }
            else -> {
                val url = NoteUrlService.createDraftPreviewUrl(noteKey, t)
                val activity = (presenter.view as OwnNoteContentListFragment).activity ?: return
                WebBrowserOpener.openCustomTab(activity, url)
            }
        }
    }
}
