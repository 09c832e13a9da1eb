package mu.note.presentation.home

import kotlinx.coroutines.CoroutineScope
import mu.note.service.LastViewedNoteService

// The "continue reading" notification is shown once: forget the note afterwards.
class HomeActivityOnCreateClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing while the service has no local data source.
        LastViewedNoteService.localDataSource?.setLastViewedNoteKey("")
    }
}
