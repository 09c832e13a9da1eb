/*
 * Maps a UserStore to a copy whose defaultPurchaseNotePrice is price, with every other field
 * unchanged.
 */
package mu.note.datasource

import mu.note.datastore.UserStore

internal class UserLocalDataSourceImplSetDefaultPurchaseNotePriceClosure2x1x1(
    private val price: Int
) : suspend (UserStore) -> UserStore {
    override suspend fun invoke(store: UserStore): UserStore =
        store.copy(defaultPurchaseNotePrice = price)
}
