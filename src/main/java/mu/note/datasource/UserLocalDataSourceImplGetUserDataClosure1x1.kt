/*
 * Suspends until the user DataStore emits its current value, then returns it; a failed read is not
 * caught here.
 */
package mu.note.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mu.note.datastore.UserStore

/** Reads the stored user data. */
internal class UserLocalDataSourceImplGetUserDataClosure1x1(
    private val impl: UserLocalDataSourceImpl
) : suspend (CoroutineScope) -> UserStore {
    override suspend fun invoke(scope: CoroutineScope): UserStore =
        impl.dataStore.data.first()
}
