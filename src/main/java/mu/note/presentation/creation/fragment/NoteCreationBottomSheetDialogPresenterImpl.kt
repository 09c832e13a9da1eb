/*
 * Drives the note creation sheet. init places click listeners and the drafts adapter into the view
 * model the sheet's layout binds. Each creation button opens its editor and then dismisses the
 * sheet. The drafts button instead swaps the buttons for a list filled from the server, and
 * picking a draft opens it in its editor.
 */
package mu.note.presentation.creation.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.ownNote.DraftNoteListAdapter
import mu.note.model.note.Note
import mu.note.model.note.NoteStatus
import mu.note.net.NoteClient
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.presentation.editor.movie.MovieNoteEditorActivity
import mu.note.presentation.editor.sound.SoundNoteRecordActivity
import mu.note.presentation.editor.talk.TalkNoteEditorActivity
import mu.note.repository.NoteListRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.NoteEditorOpener

// The "new post" sheet of the home tab: start a new text, talk, image, movie or sound note, or go on with a draft.
class NoteCreationBottomSheetDialogPresenterImpl(
    val view: NoteCreationBottomSheetDialogFragment,
    val viewModel: NoteCreationBottomSheetDialogViewModel,
    private val noteListRepository: NoteListRepositoryImpl,
) : DraftNoteListAdapter.DraftNoteListAdapterListener {
    /**
     * Stored by init; null until then.
     */
    var eventTracker: EventTracker? = null

    fun init(eventTracker: EventTracker) {
        this.eventTracker = eventTracker
        viewModel.draftNoteListAdapter.value = DraftNoteListAdapter(this)
        // The plain note button opens the web editor at NEW_NOTE_URL instead of a native editor.
        viewModel.noteCreationClickListener.value = View.OnClickListener {
            NoteEditorOpener.openWebEditor(view.requireContext(), NEW_NOTE_URL)
            view.dismiss()
        }
        viewModel.firstButtonClickListener.value = View.OnClickListener { showDrafts() }
        // talk, image, movie and sound: a new note in its own editor (sound is recorded first)
        viewModel.secondButtonClickListener.value = View.OnClickListener { openNew { TalkNoteEditorActivity.open(it, Note()) } }
        viewModel.thirdButtonClickListener.value = View.OnClickListener { openNew { ImageNoteEditorActivity.open(it, Note()) } }
        viewModel.thirdButton2ClickListener.value = View.OnClickListener { openNew { MovieNoteEditorActivity.open(it, Note()) } }
        viewModel.thirdButton3ClickListener.value = View.OnClickListener {
            openNew { it.startActivity(Intent(it, SoundNoteRecordActivity::class.java)) }
        }
    }

    /**
     * Opens before dismissing, so the context is taken while the sheet is still attached.
     */
    private fun openNew(open: (Context) -> Unit) {
        open(view.requireContext())
        view.dismiss()
    }

    private fun showDrafts() {
        // The buttons are hidden before the fetch starts, so the draft list stays in view while
        // the fetch runs and after it fails.
        viewModel.showButtonLayout.value = false
        CoroutineScope(Dispatchers.Main).launch {
            val drafts = try {
                NoteClient.builder(noteListRepository.context)
                    .fetchOwnNoteList(NoteStatus.DRAFT.type, null, null, 1).data?.notes
            } catch (e: Throwable) {
                // A failure becomes null, so the list is simply emptied and no error is shown.
                null
            }
            // Read after the fetch; if init never set an adapter, the result is dropped.
            val adapter = viewModel.draftNoteListAdapter.value ?: return@launch
            adapter.clear()
            adapter.addAll(drafts.orEmpty())
        }
    }

    /**
     * Hands the draft and this fragment to NoteEditorOpener, then closes the sheet.
     */
    fun onDraftNoteSelected(note: Note) {
        NoteEditorOpener.openEditorFromFragment(view, note)
        view.dismiss()
    }

    companion object {
        private const val NEW_NOTE_URL = "https://editor.writing.example/new"
    }
}
