/*
 * Update step that returns a copy of the given TrendStore with only trendAnnounceKey replaced by
 * the captured key.
 */
package mu.note.datasource

import mu.note.datastore.TrendStore

/**
 * トレンドお知らせキーを保持した状態を生成する。
 * @param key トレンドお知らせキー
 */
internal class TrendLocalDataSourceImplSetTrendAnnounceKeyClosure2x1x1(
    private val key: String,
) : suspend (TrendStore) -> TrendStore {

    override suspend fun invoke(store: TrendStore): TrendStore {
        return store.copy(trendAnnounceKey = key)
    }
}
