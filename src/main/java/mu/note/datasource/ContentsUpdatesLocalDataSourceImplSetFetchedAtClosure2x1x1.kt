package mu.note.datasource

import mu.note.datastore.ContentsUpdatesStore

/** Returns a copy of the store with [fetchedAt] replaced. */
internal class ContentsUpdatesLocalDataSourceImplSetFetchedAtClosure2x1x1(
    private val at: String,
) : suspend (ContentsUpdatesStore) -> ContentsUpdatesStore {
    /**
     * Leaves the given store unchanged; only the returned copy carries [at] as fetchedAt.
     */
    override suspend fun invoke(store: ContentsUpdatesStore): ContentsUpdatesStore =
        store.copy(fetchedAt = at)
}
