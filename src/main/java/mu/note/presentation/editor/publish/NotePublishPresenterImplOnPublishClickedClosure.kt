/*
 * Handles the confirmed publish action by gathering the refund flag, the selected magazines, the
 * hashtags and the price into the current note. It then puts the screen into a publishing and
 * loading state and launches the publish routine that matches the note type on the main
 * dispatcher. If the note, the note type or the signed-in user is missing, it reports a publish
 * error instead.
 */
package mu.note.presentation.editor.publish

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.hashTag.HashTagNote
import mu.note.model.note.NoteType
import mu.note.service.AccountService

internal class NotePublishPresenterImplOnPublishClickedClosure(
    private val presenter: NotePublishPresenterImpl,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // A declined confirmation returns before any state changes, so the loading state is never
        // shown.
        if (!confirmed) return

        // A null refund value counts as false.
        val isRefund = presenter.viewModel.refund.value
                ?: false
        // Only items whose isSelected is exactly true are kept; a null adapter or item list leaves
        // this null, and it is passed on unchanged.
        val magazineSelectionList = presenter.viewModel.magazineSelectionAdapter
            .value
            ?.items
            ?.filter { it.isSelected == true }
        // These flags are set before the null checks below, so the error path also runs with them
        // already set.
        presenter.viewModel.publishing.value = true
        (presenter.view as NotePublishActivity).showLoading()
        presenter.setPublishEnabled(true)
        val note = presenter.viewModel.note.value
        if (note != null) {
            // Each tag is wrapped with null for the other two fields; the note is changed in
            // place, so the publish routines see these values.
            val hashTagNoteList = presenter.viewModel.hashTags.value
                ?.map { HashTagNote(null, it, null) }
            note.hashTagNoteList = hashTagNoteList
            note.price = (presenter.view as NotePublishActivity).binding.priceSettingBinding.priceEditRow.computedPrice
        }
        val noteType = presenter.viewModel.noteType.value
        val currentUser = AccountService.getCurrentUser()
        if (note == null || noteType == null || currentUser == null) {
            presenter.showPublishError(null)
            return
        }
        when (noteType) {
            // Each branch creates a new scope on the main dispatcher and returns without waiting
            // for the publish to finish.
            NoteType.IMAGE -> CoroutineScope(Dispatchers.Main).launch {
                presenter.publishImageNote(
                        note,
                        currentUser,
                        isRefund,
                        magazineSelectionList
                )
            }
            // Talk text is read here; the refund flag goes only to image and talk notes, not to
            // movie or sound notes.
            NoteType.TALK -> {
                val talkText = presenter.viewModel.talkText.value
                CoroutineScope(Dispatchers.Main).launch(
                        block = NotePublishPresenterImplPublishTalkNoteClosure(
                                presenter,
                                note,
                                talkText,
                                currentUser,
                                isRefund
                        )
                )
            }
            NoteType.MOVIE -> CoroutineScope(Dispatchers.Main).launch {
                presenter.publishMovieNote(
                        note,
                        currentUser,
                        magazineSelectionList
                )
            }
            NoteType.SOUND -> CoroutineScope(Dispatchers.Main).launch {
                presenter.publishSoundNote(
                        note,
                        currentUser,
                        magazineSelectionList
                )
            }
            else -> {
            }
        }
    }
}
