package mu.note.datasource

import mu.note.datastore.DeviceStore

/** Returns a copy of the store with [id] replaced. */
internal class DeviceLocalDataSourceImplSetDeviceIdClosure2x1x1(
    private val value: String,
) : suspend (DeviceStore) -> DeviceStore {
    /**
     * The given store is left as is; only the copy gets the new id.
     */
    override suspend fun invoke(store: DeviceStore): DeviceStore =
        store.copy(id = value)
}
