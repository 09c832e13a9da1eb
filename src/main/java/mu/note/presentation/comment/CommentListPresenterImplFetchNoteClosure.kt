/*
 * Fetches the note by key through the presenter's repository and passes the callback either the
 * response data or the thrown error. init launches it as a coroutine block.
 */
package mu.note.presentation.comment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.note.Note
import mu.note.repository.NotesRepositoryImpl

/**
 * ノート詳細情報を取得し、結果をコールバックする
 */
internal class CommentListPresenterImplFetchNoteClosure(
    private val presenter: CommentListPresenterImpl,
    private val noteKey: String,
    private val callback: (Note?, Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = (presenter.notesRepository as NotesRepositoryImpl).fetchNote(noteKey)
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
