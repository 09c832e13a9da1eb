package mu.note.datasource

import mu.note.datastore.LastViewedNoteStore

/** Returns a copy of the store with [isLastViewedEnabled] replaced. */
internal class LastViewedNoteLocalDataSourceImplSetIsLastViewedEnabledClosure2x1x1(
    private val value: Boolean,
) : suspend (LastViewedNoteStore) -> LastViewedNoteStore {
    /**
     * Leaves the given store unchanged; only the returned copy carries the new flag.
     */
    override suspend fun invoke(store: LastViewedNoteStore): LastViewedNoteStore =
        store.copy(isLastViewedEnabled = value)
}
