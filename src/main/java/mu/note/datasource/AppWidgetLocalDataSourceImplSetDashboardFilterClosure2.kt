/*
 * Holding the shared mutex, this suspend function persists the dashboard filter through the data
 * store's updateData, then sets it on the cached widget store, logging and swallowing any
 * exception.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class AppWidgetLocalDataSourceImplSetDashboardFilterClosure2(
    private val impl: AppWidgetLocalDataSourceImpl,
    private val filter: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppWidgetLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData(AppWidgetLocalDataSourceImplSetDashboardFilterClosure2x1x1(filter))

                // Skipped if updateData throws, so the cache changes only after the persisted
                // write succeeds.
                AppWidgetLocalDataSourceImpl.appWidgetStore?.dashboardFilter = filter
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
