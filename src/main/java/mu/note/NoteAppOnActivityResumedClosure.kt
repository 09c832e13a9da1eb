package mu.note

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import mu.note.service.AccountService

/**
 * Notifies the AccountService that the given activity was resumed.
 */
internal class NoteAppOnActivityResumedClosure(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This closure keeps the resumed activity reachable until invoke runs.
        AccountService.onActivityResumed(activity)
    }
}
