/*
 * Suspend block that sends an image-note draft request body through the note client, passes the
 * resulting note or the error to the given callback, and then refreshes every app widget.
 */
package mu.note.presentation.editor.image

import android.appwidget.AppWidgetManager

import kotlinx.coroutines.CoroutineScope

import mu.note.extension.updateAllWidgets
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.EditorNotesRepositoryImpl

import okhttp3.RequestBody

internal class ImageNoteEditorPresenterImplRegisterNoteDraftClosure(
    private val presenter: ImageNoteEditorPresenterImpl,
    private val requestBody: RequestBody,
    private val callback: (Note?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val result = try {
            NoteClient.builder((presenter.editorNotesRepository as EditorNotesRepositoryImpl).context)
                .saveDraftImageNote(requestBody)
        } catch (e: Throwable) {
            // A failing request reports the exception and returns without refreshing widgets.
            callback(null, e)
            return
        }

        try {
            callback(result.data, null)
            (presenter.view as ImageNoteEditorActivity).apply {
                AppWidgetManager.getInstance(this).updateAllWidgets(this)
            }
        } catch (e: Throwable) {
            callback(null, e)
        }

    }

}
