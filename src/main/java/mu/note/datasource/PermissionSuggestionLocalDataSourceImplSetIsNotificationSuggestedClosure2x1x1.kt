/*
 * Matches the suspend (PermissionSuggestionStore) -> PermissionSuggestionStore transform type that
 * DataStore.updateData takes; copy builds a new store and leaves the one passed in unchanged.
 */
package mu.note.datasource

import mu.note.datastore.PermissionSuggestionStore

/** Returns a copy of the store with [isNotificationSuggested] replaced. */
internal class PermissionSuggestionLocalDataSourceImplSetIsNotificationSuggestedClosure2x1x1(
    private val value: Boolean,
) : suspend (PermissionSuggestionStore) -> PermissionSuggestionStore {
    override suspend fun invoke(store: PermissionSuggestionStore): PermissionSuggestionStore =
        store.copy(isNotificationSuggested = value)
}
