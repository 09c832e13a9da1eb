/*
 * A suspend function object that asks NoteClient for the continuous post counts and returns the
 * response's data. If the call throws, it logs the message at info level and returns null instead.
 */
package mu.note.appwidget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import mu.note.model.badges.ContinuousPostCountsResponse
import mu.note.net.NoteClient
import timber.log.Timber

internal class ContinuePostWidgetProviderFetchContinuousPostCountsClosure2(
    private val context: Context
) : suspend (CoroutineScope) -> ContinuousPostCountsResponse? {
    override suspend fun invoke(scope: CoroutineScope): ContinuousPostCountsResponse? =
        runCatching { NoteClient.builder(context).fetchContinuousPostCounts().data }
            .onFailure { Timber.i(it.message) }
            .getOrNull()
}
