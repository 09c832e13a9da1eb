package mu.note.datasource

import mu.note.datastore.PostCountStore

/** Returns a copy of the store with [postedCount] replaced. */
internal class PostCountLocalDataSourceImplSetPostedCountClosure2x1x1(
    private val value: Int,
) : suspend (PostCountStore) -> PostCountStore {
    /**
     * Stores [value] as given, with no bound or sign check.
     */
    override suspend fun invoke(store: PostCountStore): PostCountStore =
        store.copy(postedCount = value)
}
