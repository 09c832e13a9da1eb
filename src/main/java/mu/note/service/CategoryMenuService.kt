/*
 * Fetches the signed-in user's interested categories and keeps the last good result in cache,
 * which callers read between fetches.
 */
package mu.note.service

import mu.note.model.category.Category
import mu.note.repository.CurrentUserRepositoryImpl

/** Keeps the signed-in user's interested categories, shown as the timeline's category menu. */
object CategoryMenuService {
    interface CategoryMenuServiceListener

    var currentUserRepository: CurrentUserRepositoryImpl? = null
    var listener: CategoryMenuServiceListener? = null
    var cache: List<Category>? = null

    suspend fun fetch() {
        if (!AccountService.isLoggedIn()) return
        try {
            // A failed or empty fetch, or a signed-out user, leaves cache at its earlier value.
            currentUserRepository?.fetchInterestedCategories()?.data?.let { cache = it }
        } catch (e: Exception) {
        }
    }
}
