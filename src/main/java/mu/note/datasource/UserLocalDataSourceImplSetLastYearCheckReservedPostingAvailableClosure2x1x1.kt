/*
 * Maps a stored UserStore to a copy whose last-year reserved posting check value is num.
 */
package mu.note.datasource

import mu.note.datastore.UserStore

internal class UserLocalDataSourceImplSetLastYearCheckReservedPostingAvailableClosure2x1x1(
    private val num: Int,
) : suspend (UserStore) -> UserStore {

    override suspend fun invoke(userStore: UserStore): UserStore =
        userStore.copy(lastYearCheckReservedPostingAvailable = num)
}
