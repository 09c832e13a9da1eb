/*
 * Suspend function object that ignores its CoroutineScope argument and delegates straight to
 * CategoryMenuService.fetch.
 */
package mu.note

import kotlinx.coroutines.CoroutineScope
import mu.note.service.CategoryMenuService

/**
 * Fetches category menus through the CategoryMenuService.
 */
internal class NoteAppOnActivityLaunchedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CategoryMenuService.fetch()
    }
}
