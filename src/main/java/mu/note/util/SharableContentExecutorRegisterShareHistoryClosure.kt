/*
 * Registers a share of a note with the server, keyed by the provider found for the given package
 * name; notes without an id are skipped, and any failure is only logged.
 */
package mu.note.util

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.repository.StatsRepositoryImpl

import timber.log.Timber

internal class SharableContentExecutorRegisterShareHistoryClosure(
  private val context: Context,
  private val note: Note,
  private val packageName: String
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    runCatching {
      val net = StatsRepositoryImpl(context)
      note.id?.let {
        NoteClient.builder(net.context)
          .registerShareHistory(it, SharableContentExecutor.providerForPackage(packageName).key())
      }
    }.onFailure {
      Timber.e(it)
    }
  }
}
