package mu.note.web.scheme.action.like

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.notification.GlobalRelay
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction

/** The like button on the note's web page: the like goes to the server, then it is tracked and the app's lists told. */
class NotifyLikedNoteAction(
    private val noteId: String,
    private val screenName: String,
    private val tracker: EventTracker,
    private val notesRepository: NotesRepositoryImpl
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            // The note is fetched again after the like, so the tracked and relayed note has the
            // server's state.
            val note = try {
                notesRepository.likeNote(noteId)
                notesRepository.fetchNote(noteId).data
            } catch (_: Throwable) {
                null
            } ?: return@launch
            tracker.trackTapLike(screenName, note)
            GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.WEB))
        }
    }
}
