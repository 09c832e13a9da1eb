/*
 * Checks whether a magazine exists by fetching it by key, then reports the answer to the callback
 * as a boolean.
 */
package mu.note.util

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.net.NoteClient
import mu.note.repository.MagazinesRepositoryImpl

internal class WebURLOpenExecutorValidateMagazineClosure(
  private val context: Context,
  private val magazineKey: String,
  private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val repository = MagazinesRepositoryImpl(context)
      val response = NoteClient.builder(repository.context).fetchMagazine(magazineKey)
      // A response without data counts as absent.
      callback(response.data != null)
    } catch (t: Throwable) {
      // Any Throwable from the fetch or the callback reports false.
      callback(false)
    }
  }
}
