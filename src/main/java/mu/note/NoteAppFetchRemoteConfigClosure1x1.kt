package mu.note

import kotlinx.coroutines.CoroutineScope
import mu.note.service.FirebaseService

/**
 * Activates the fetched Firebase Remote Config data.
 *
 * Does nothing when the remote config has not been set up yet.
 */
internal class NoteAppFetchRemoteConfigClosure1x1(private val app: NoteApp) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // app.remoteConfig is assigned by the onCreate setup; until then there is nothing to
        // activate.
        val remoteConfig = app.remoteConfig ?: return

        FirebaseService.activate(remoteConfig)
    }
}
