package mu.note.web.scheme.action.like

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.notification.GlobalRelay
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction

/** The unlike button on the note's web page: the like is taken back on the server, then it is tracked and the app's lists told. */
class NotifyUnlikedNoteAction(
    private val noteId: String,
    private val screenName: String,
    private val tracker: EventTracker,
    private val notesRepository: NotesRepositoryImpl
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            // The note is fetched again after the unlike, so the tracked and relayed note has the
            // server's state.
            val note = try {
                notesRepository.unlikeNote(noteId)
                notesRepository.fetchNote(noteId).data
            } catch (_: Throwable) {
                null
            } ?: return@launch
            tracker.trackTapUnlike(screenName, note)
            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.WEB))
        }
    }
}
