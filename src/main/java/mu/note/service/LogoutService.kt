package mu.note.service

import android.content.Intent
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.NoteApp
import mu.note.R
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.start.StartActivity
import mu.note.repository.AuthRepositoryImpl

/**
 * Logging out: revokes the session token, clears the app's user data and goes back to the start screen.
 * A forced logout (the session or guest token can no longer be refreshed) does the same once.
 */
object LogoutService {
    interface LogoutServiceListener

    enum class ForceLogoutErrorType { FORCE_LOGGED_OUT, GUEST_ERROR }

    var authRepository: AuthRepositoryImpl? = null
    var listener: LogoutServiceListener? = null

    /** Set once logged out, until Home is shown again, so a burst of failing requests logs out once. */
    var isLoggedOut = false

    suspend fun logout() {
        val token = AccountService.accessToken
        try {
            // Revoke failures are ignored: local data is cleared either way.
            authRepository?.revokeAuthToken(token)
        } catch (e: Exception) {
        }
        // Without the app as listener, the token is revoked but nothing is cleared or restarted.
        val app = listener as? NoteApp ?: return
        app.clear()
        AccountService.userLocalDataSource?.clear() // signed out before the start screen picks the guest home
        // The flags drop the whole back stack, so no signed-in screen remains.
        app.startActivity(
            StartActivity.newIntent(app, LaunchFrom.INTERNAL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun forceLogout(errorType: ForceLogoutErrorType) {
        // Later calls do nothing until isLoggedOut is reset, even when the listener was missing.
        if (isLoggedOut) return
        isLoggedOut = true
        val app = listener as? NoteApp ?: return
        // Runs on the main thread, as the Toast needs a looper thread.
        CoroutineScope(Dispatchers.Main).launch {
            app.clear()
            AccountService.userLocalDataSource?.clear()
            val message = when (errorType) {
                ForceLogoutErrorType.FORCE_LOGGED_OUT -> R.string.force_logged_out_message
                ForceLogoutErrorType.GUEST_ERROR -> R.string.guest_error_message
            }
            Toast.makeText(app, message, Toast.LENGTH_LONG).show()
            app.startActivity(
                StartActivity.newIntent(app, LaunchFrom.INTERNAL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
