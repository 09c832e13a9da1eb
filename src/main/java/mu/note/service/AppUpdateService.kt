package mu.note.service

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** In-app update through Play: starts the update flow when Play offers a newer version. */
object AppUpdateService {
    /**
     * While null, every request reports false and starts nothing.
     */
    var appUpdateManager: AppUpdateManager? = null

    /** Tells [listener] whether an update is available, and if so starts Play's update flow. */
    fun requestAppUpdate(
        view: View,
        listener: (Boolean) -> Unit,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        val manager = appUpdateManager ?: return listener(false)
        // The listener hears the result before the flow starts, and hears false if Play's info
        // task fails.
        manager.appUpdateInfo.addOnSuccessListener { info ->
            val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            listener(available)
            if (available) {
                // Only IMMEDIATE updates are started; an update that allows only FLEXIBLE counts
                // as unavailable.
                manager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            }
        }.addOnFailureListener { listener(false) }
    }
}
