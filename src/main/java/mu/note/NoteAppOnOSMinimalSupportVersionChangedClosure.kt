/*
 * Suspend block that clears the hide-OS-support-announcement flag so the announcement can show
 * again, and does nothing when the local data source is null.
 */
package mu.note

import kotlinx.coroutines.CoroutineScope
import mu.note.service.OSVerificationService

internal class NoteAppOnOSMinimalSupportVersionChangedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OSVerificationService.localDataSource?.setIsHideOSSupportAnnouncement(false)
    }
}
