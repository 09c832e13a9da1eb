/*
 * Store transform returning a copy of the given trend store with only the announce title replaced
 * by the captured value.
 */
package mu.note.datasource

import mu.note.datastore.TrendStore

internal class TrendLocalDataSourceImplSetTrendAnnounceTitleClosure2x1x1(
    private val title: String
) : suspend (TrendStore) -> TrendStore {

    override suspend fun invoke(store: TrendStore): TrendStore =
        store.copy(
            trendAnnounceTitle = title
        )
}
