/*
 * Coroutine block that fetches a note's social image URL from the presenter's repository and
 * reports the outcome as a pair instead of throwing.
 */
package mu.note.presentation.timeline.fragment

import kotlinx.coroutines.CoroutineScope

internal class AllTimelinePresenterImplFetchNoteSocialImageClosure2(
    private val presenter: AllTimelinePresenterImpl,
    private val noteKey: String
) : suspend (CoroutineScope) -> Pair<String?, Throwable?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<String?, Throwable?> {
        return try {
            val noteResponse = presenter.notesRepository.fetchSocialImage(noteKey)
            // A response without data gives (null, null), which differs from the failure pair
            // (null, error).
            val url = noteResponse.data?.url
            url to null
        } catch (exception: Throwable) {
            null to exception
        }
    }
}
