/*
 * Posts a creator-top read-history record from a coroutine through the presenter's tracking
 * repository.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import mu.note.model.creator.User
import mu.note.model.track.TrackingReadHistoryRequest
import mu.note.service.AccountService
import mu.note.service.DeviceService
import mu.note.service.NoteUrlService
import timber.log.Timber

// Records that the creator's top was read (the read history), with how the reader came as referrer.
class CreatorPresenterImplPostReadHistoryClosure(
    private val presenter: CreatorPresenterImpl,
    private val user: User,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The request carries the device ID, the signed-in user's ID (null when nobody is
            // signed in), the presenter's referrer and the web host.
            presenter.trackingRepository.postReadHistory(
                TrackingReadHistoryRequest.generateCreatorTopRequest(
                    user, DeviceService.getDeviceId(), AccountService.getCurrentUser()?.id, presenter.mReferrer, NoteUrlService.WEB_HOST
                )
            )
        } catch (t: Throwable) {
            // A failure is only logged; nothing is retried or reported to the caller.
            Timber.e(t)
        }
    }
}
