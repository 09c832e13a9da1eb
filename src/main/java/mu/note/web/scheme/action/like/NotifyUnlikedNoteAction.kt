package mu.note.web.scheme.action.like

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.notification.GlobalRelay
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.web.scheme.action.CustomUrlAction

/** The note was unliked on the web page: track it and tell the app's lists. */
class NotifyUnlikedNoteAction(
    private val noteId: String,
    private val screenName: String,
    private val tracker: EventTracker,
    private val notesRepository: NotesRepositoryImpl
) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            val note = try {
                notesRepository.fetchNote(noteId).data
            } catch (_: Throwable) {
                null
            } ?: return@launch
            tracker.trackTapUnlike(screenName, note)
            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.WEB))
        }
    }
}
