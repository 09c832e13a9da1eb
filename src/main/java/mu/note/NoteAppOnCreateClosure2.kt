package mu.note

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.service.FirebaseService

/**
 * Initializes Firebase services for remote configuration.
 *
 * If the FirebaseService has no remote config data source yet, it is configured
 * with the app context, the version and the data source first. Afterwards Firebase
 * Remote Config is created with an update listener and fetched, unless it already exists.
 */
internal class NoteAppOnCreateClosure2(private val app: NoteApp) : () -> Unit {
    override fun invoke() {
        val setupRemoteConfig: () -> Unit = {
            if (app.remoteConfig == null) {
                // Because of the null check, repeated calls attach the update listener and fetch
                // only once while remoteConfig stays set.
                app.remoteConfig = FirebaseRemoteConfig.getInstance().apply {
                    addOnConfigUpdateListener(NoteAppSetupRemoteConfigClosure1x1(app))
                }

                // Fetching after the listener is attached lets later config updates reach it.
                app.fetchRemoteConfig()
            }
        }

        // Both branches end in setupRemoteConfig(). Only the else branch fills the FirebaseService
        // fields, so a data source set earlier is kept and not replaced.
        if (FirebaseService.remoteConfigLocalDataSource != null) {
            setupRemoteConfig()
        } else {
            // Context and version are set before the data source and before remoteConfig is
            // created.
            FirebaseService.context = app
            FirebaseService.version = "8.3.0"
            FirebaseService.remoteConfigLocalDataSource = RemoteConfigLocalDataSourceImpl.getInstance(NoteApp.fromContext(app))

            setupRemoteConfig()
        }
    }
}
