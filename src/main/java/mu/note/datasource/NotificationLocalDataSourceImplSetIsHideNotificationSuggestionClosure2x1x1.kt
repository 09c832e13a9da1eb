package mu.note.datasource

import mu.note.datastore.NotificationStore

/** Returns a copy of the store with [isHideNotificationSuggestion] replaced. */
internal class NotificationLocalDataSourceImplSetIsHideNotificationSuggestionClosure2x1x1(
    private val value: Boolean,
) : suspend (NotificationStore) -> NotificationStore {
    /**
     * Leaves the given store unchanged; only the returned copy carries the new flag.
     */
    override suspend fun invoke(store: NotificationStore): NotificationStore =
        store.copy(isHideNotificationSuggestion = value)
}
