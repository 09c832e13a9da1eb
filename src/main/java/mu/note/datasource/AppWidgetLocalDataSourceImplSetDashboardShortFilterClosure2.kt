/*
 * Under the shared mutex, this suspend function copies the stored value with the new
 * dashboardShortFilter, then updates the cached widget store; exceptions are logged at debug level
 * and not rethrown.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class AppWidgetLocalDataSourceImplSetDashboardShortFilterClosure2(
    private val impl: AppWidgetLocalDataSourceImpl,
    private val filter: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppWidgetLocalDataSourceImpl.mutex.withLock {
            try {
                impl.dataStore.updateData { store ->
                    store.copy(dashboardShortFilter = filter)
                }

                // When appWidgetStore is null, only the persisted copy changes.
                AppWidgetLocalDataSourceImpl.appWidgetStore?.dashboardShortFilter = filter
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
