/*
 * Checks whether a membership exists by fetching it by URL name, then reports the answer to the
 * callback as a boolean.
 */
package mu.note.util

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

internal class WebURLOpenExecutorValidateMembershipClosure(
  private val context: Context,
  private val urlName: String,
  private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val repository = CreatorsRepositoryImpl(context)
      val response = NoteClient.builder(repository.context).fetchMembership(urlName)
      // A response without data counts as absent.
      callback(response.data != null)
    } catch (t: Throwable) {
      // Any Throwable from the fetch or the callback reports false.
      callback(false)
    }
  }
}
