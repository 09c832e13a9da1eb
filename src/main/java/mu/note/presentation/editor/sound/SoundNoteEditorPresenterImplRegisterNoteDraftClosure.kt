/*
 * A suspend function object the sound editor's presenter can run in a coroutine. It saves the
 * note's audio key, text fields and flags as a draft, copies the returned id into the note, and
 * reports the key or the error through the callback.
 */
package mu.note.presentation.editor.sound

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.net.NoteClient

// Saves the sound note as a draft and reports its key.
internal class SoundNoteEditorPresenterImplRegisterNoteDraftClosure(
    private val presenter: SoundNoteEditorPresenterImpl,
    private val noteId: Long?,
    private val note: Note,
    private val isPaidNote: Boolean,
    private val isDownloadableNote: Boolean,
    private val headerImagePath: String?,
    private val callback: (String?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The cast of the view sits inside the try, so a failing cast is reported through the
            // callback like a network error. A null price is sent as 0.
            val response = NoteClient.builder(presenter.view as SoundNoteEditorActivity).saveDraftSoundNote(
                noteId, note.audio?.key, note.name, note.audio?.artistName, note.description,
                note.price ?: 0, null, isPaidNote, isDownloadableNote, headerImagePath,
            )
            // The id is written only when the response carries one. This changes the caller's own
            // Note object.
            response.data?.id?.let { note.id = it } // a publish then updates this draft
            // A response without data gives (null, null), so a null key alone does not mean
            // failure.
            callback(response.data?.key, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
