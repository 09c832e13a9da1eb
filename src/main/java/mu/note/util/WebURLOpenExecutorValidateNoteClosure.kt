/*
 * Checks whether a note exists by fetching it through the notes repository, then reports the
 * result to the callback.
 */
package mu.note.util

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.repository.NotesRepositoryImpl

internal class WebURLOpenExecutorValidateNoteClosure(
  private val context: Context,
  private val noteKey: String,
  private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val repository = NotesRepositoryImpl(context)
      val response = repository.fetchNote(noteKey)
      // Missing data counts as absent.
      callback(response.data != null)
    } catch (t: Throwable) {
      // Any Throwable here reports false.
      callback(false)
    }
  }
}
