package mu.note.datasource

import mu.note.datastore.OSSupportStore

/** Returns a copy of the store with [isHideOSSupportAnnouncement] replaced. */
internal class OSSupportLocalDataSourceImplSetIsHideOSSupportAnnouncementClosure2x1x1(
    private val value: Boolean,
) : suspend (OSSupportStore) -> OSSupportStore {
    /**
     * Leaves the given store unchanged; only the returned copy carries the new flag.
     */
    override suspend fun invoke(store: OSSupportStore): OSSupportStore =
        store.copy(isHideOSSupportAnnouncement = value)
}
