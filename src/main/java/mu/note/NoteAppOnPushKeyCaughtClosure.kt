/*
 * Suspend block that, when invoked, registers the push key captured at construction with
 * PushNotificationService.
 */
package mu.note

import kotlinx.coroutines.CoroutineScope
import mu.note.service.PushNotificationService

internal class NoteAppOnPushKeyCaughtClosure(
    private val pushKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushNotificationService.registerPushKey(pushKey)
    }
}
