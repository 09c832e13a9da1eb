/*
 * Switches to the IO dispatcher and returns the UserStore built by a block created from impl; the
 * scope argument is not read.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mu.note.datastore.UserStore

internal class UserLocalDataSourceImplGetUserDataClosure(
    private val impl: UserLocalDataSourceImpl
) : suspend (CoroutineScope) -> UserStore {
    override suspend fun invoke(scope: CoroutineScope): UserStore =
        withContext(Dispatchers.IO, UserLocalDataSourceImplGetUserDataClosure1x1(impl))
}
