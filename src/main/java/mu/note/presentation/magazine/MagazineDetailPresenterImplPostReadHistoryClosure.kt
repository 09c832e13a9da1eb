/*
 * Runs as a coroutine body. It builds a magazine-top read-history request from the magazine, the
 * device id, the current user's id when there is one, and the referrer, then posts it through the
 * presenter's tracking repository.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.magazine.Magazine
import mu.note.model.track.TrackingReadHistoryRequest
import mu.note.service.AccountService
import mu.note.service.DeviceService
import mu.note.service.NoteUrlService
import timber.log.Timber

// Records that the magazine's top was read (the read history), with how the reader came as referrer.
class MagazineDetailPresenterImplPostReadHistoryClosure(
    private val presenter: MagazineDetailPresenterImpl,
    private val magazine: Magazine,
    private val referrer: String?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, including one while building the request, is only logged with Timber, so a
        // tracking error stays inside this call.
        try {
            presenter.trackingRepository.postReadHistory(
                TrackingReadHistoryRequest.generateMagazineTopRequest(
                    magazine, DeviceService.getDeviceId(), AccountService.getCurrentUser()?.id, referrer, NoteUrlService.WEB_HOST
                )
            )
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
