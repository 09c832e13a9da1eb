package mu.note

import com.google.firebase.crashlytics.FirebaseCrashlytics
import mu.note.service.AccountService

/**
 * Identifies the user in crash reporting and event tracking.
 *
 * Uses the signed-in user if there is one, otherwise the guest user.
 * Returns null when neither exists.
 */
internal class NoteAppOnCreateClosure(private val app: NoteApp) : () -> Unit? {
    /**
     * The guest branch runs when getCurrentUser() returns null. Both branches give Crashlytics and
     * analytics the same id, so crash reports and events match up.
     */
    override fun invoke(): Unit? = AccountService.getCurrentUser()?.let { user ->
        val id = user.id.toString()

        FirebaseCrashlytics.getInstance().setUserId(id)

        app.eventTracker.value.setAnalyticsUserId(id)
    } ?: AccountService.guestUser?.let { user ->
        val id = user.id.toString()

        FirebaseCrashlytics.getInstance().setUserId(id)

        app.eventTracker.value.setAnalyticsUserId(id)
    }
}
