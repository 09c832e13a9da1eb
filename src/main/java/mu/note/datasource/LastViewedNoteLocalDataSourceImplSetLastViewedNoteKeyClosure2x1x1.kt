package mu.note.datasource

import mu.note.datastore.LastViewedNoteStore

/**
 * Returns a copy of the store with the last-viewed note key replaced.
 */
internal class LastViewedNoteLocalDataSourceImplSetLastViewedNoteKeyClosure2x1x1(
  private val noteKey: String,
) : suspend (LastViewedNoteStore) -> LastViewedNoteStore {
  /**
   * Transform for updateData: only the key changes, other fields are kept.
   */
  override suspend fun invoke(store: LastViewedNoteStore): LastViewedNoteStore =
    store.copy(lastViewedNoteKey = noteKey)
}
