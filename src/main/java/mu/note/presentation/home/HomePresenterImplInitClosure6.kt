/*
 * Suspending block that loads the permission suggestion local data source, and does nothing when
 * that source is null.
 */
package mu.note.presentation.home

import kotlinx.coroutines.CoroutineScope

import mu.note.service.PermissionSuggestionService

class HomePresenterImplInitClosure6 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PermissionSuggestionService
            .localDataSource
            ?.load()
    }
}
