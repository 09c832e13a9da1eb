/*
 * Suspending step that sends one setting to the server and reports the outcome through the
 * callback, where null means success.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.net.NoteClient
import mu.note.repository.UserSettingRepositoryImpl

class AccountManagePresenterImplUpdateUserSettingClosure(
    private val presenter: AccountManagePresenterImpl,
    private val key: String,
    private val enabled: Boolean,
    private val callback: (Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The value goes as the text "true" or "false". A failing cast or a failing request
            // both land in the catch.
            NoteClient.builder((presenter.userSettingRepository as UserSettingRepositoryImpl).context)
                .updateUserSetting(mapOf(key to enabled.toString()))
            callback(null)
        } catch (e: Throwable) {
            // Every throwable, whatever its kind, is handed on rather than rethrown.
            callback(e)
        }
    }
}
