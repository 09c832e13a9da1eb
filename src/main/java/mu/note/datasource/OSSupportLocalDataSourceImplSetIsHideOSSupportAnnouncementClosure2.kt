/*
 * Runs as a suspend function that, while holding the shared mutex, persists the announcement hide
 * flag and then copies it to the cached store when one exists.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class OSSupportLocalDataSourceImplSetIsHideOSSupportAnnouncementClosure2(
    private val impl: OSSupportLocalDataSourceImpl,
    private val isHide: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The shared lock keeps the persisted value and the cached store in step.
        OSSupportLocalDataSourceImpl.mutex.withLock {
            try {
                // If updateData throws, the cached store assignment below is skipped.
                impl.dataStore.updateData(
                    OSSupportLocalDataSourceImplSetIsHideOSSupportAnnouncementClosure2x1x1(isHide)
                )
                OSSupportLocalDataSourceImpl.store?.isHideOSSupportAnnouncement = isHide
            } catch (e: Exception) {
                // Errors are only logged, so the caller never sees them.
                Timber.d(e)
            }
        }
    }
}
