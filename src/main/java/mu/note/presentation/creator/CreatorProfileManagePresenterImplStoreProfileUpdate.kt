/*
 * Persists the updated user and publishes it on the global user relay. It then logs an
 * update_profile event, but only when the presenter has an event tracker.
 */
package mu.note.presentation.creator

import mu.note.model.creator.User
import mu.note.notification.GlobalRelay
import mu.note.service.AccountService
import mu.note.tracking.EventTracker

suspend fun storeProfileUpdate(
    user: User,
    presenter: CreatorProfileManagePresenterImpl,
) {
    AccountService.storeUser(user)
    GlobalRelay.updatedUserRelay.accept(user)
    presenter.eventTracker?.let { t ->
        EventTracker.logEvent(t, "update_profile")
    }
}
