package mu.note.datasource

import mu.note.datastore.AppWidgetStore

/** Returns a copy of the store with [dashboardFilter] replaced. */
internal class AppWidgetLocalDataSourceImplSetDashboardFilterClosure2x1x1(
    private val value: String,
) : suspend (AppWidgetStore) -> AppWidgetStore {
    /**
     * Leaves the given store unchanged; only the returned copy carries the new filter.
     */
    override suspend fun invoke(store: AppWidgetStore): AppWidgetStore =
        store.copy(dashboardFilter = value)
}
