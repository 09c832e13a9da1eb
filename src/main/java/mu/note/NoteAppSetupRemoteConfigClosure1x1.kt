/*
 * Remote config update listener in which every reported update makes the app fetch its remote
 * config again, while errors are only logged through Timber.
 */
package mu.note

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import timber.log.Timber

class NoteAppSetupRemoteConfigClosure1x1(
    private val app: NoteApp
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        app.fetchRemoteConfig()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Timber.e(error)
    }
}
