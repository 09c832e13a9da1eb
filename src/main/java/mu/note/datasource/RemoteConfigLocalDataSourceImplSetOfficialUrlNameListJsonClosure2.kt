/*
 * Stores the official URL name list as raw JSON, copies it into the cache, and rebuilds the parsed
 * name list from it. All of this runs under the shared mutex.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class RemoteConfigLocalDataSourceImplSetOfficialUrlNameListJsonClosure2(
    private val impl: RemoteConfigLocalDataSourceImpl,
    private val json: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { currentData ->
                    currentData.copy(
                        officialUrlNameListJson = json
                    )
                }

                // Keep the in-memory copy in sync with the stored value
                RemoteConfigLocalDataSourceImpl.cachedStore?.apply {
                    officialUrlNameListJson = json
                }
                // The list is parsed after the JSON is stored and cached. If parsing throws, the
                // store and cache already hold the new JSON, but officialUrlNames keeps its old
                // list.
                RemoteConfigLocalDataSourceImpl.officialUrlNames =
                    RemoteConfigLocalDataSourceImpl.parseOfficialUrlNameList(json)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
