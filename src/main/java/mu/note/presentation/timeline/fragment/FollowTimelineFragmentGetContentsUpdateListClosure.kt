/*
 * Supplies the content updates shown with a fetched follow-timeline note list, then hands both to
 * the presenter. It uses the copy saved in the current data store when that copy was fetched
 * within ten minutes and parses to a non-empty list. Otherwise it asks the service to fetch fresh
 * data with the same callback.
 */
package mu.note.presentation.timeline.fragment

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.Date

import kotlinx.coroutines.CoroutineScope

import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.note.NoteListResponse
import mu.note.service.ContentsUpdatesService
import mu.note.util.DateFormatter

internal class FollowTimelineFragmentGetContentsUpdateListClosure(
    private val fragment: FollowTimelineFragment,
    private val response: NoteListResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val callback: (List<ContentsUpdate>?) -> Unit = { contents ->
            (fragment.presenter as FollowTimelinePresenterImpl).showNoteList(response, contents)
        }

        // The cutoff is time minus 600000 ms. A store fetched exactly at the cutoff still counts
        // as fresh, because only a cutoff strictly after it rejects the saved copy.
        val time = System.currentTimeMillis()

        // A missing service, store or timestamp, or an empty timestamp, leaves this null and
        // forces a fresh fetch.
        val lastFetchedAt = ContentsUpdatesService.instance
            ?.fetchCurrentDataStore()?.fetchedAt?.let {
                if (it.isNotEmpty()) {
                    DateFormatter.parseDate(it)
                } else null
            }

        // Saved contents are only used when fetched within the last ten minutes
        if (
            lastFetchedAt != null &&
            !Date(time - 600000L).after(lastFetchedAt)
        ) {
            val saveData = ContentsUpdatesService.instance
                ?.fetchCurrentDataStore()?.contentsUpdatesJson

            if (!saveData.isNullOrEmpty()) {
                val moshi = Moshi.Builder().build()
                val type = Types.newParameterizedType(
                    List::class.java,
                    ContentsUpdate::class.java
                )
                val listOfContentsUpdate =
                    moshi.adapter<List<ContentsUpdate>>(type)
                val result = try {
                    listOfContentsUpdate.fromJson(saveData)
                } catch (e: Exception) {
                    null
                }
                // A parse failure, null or an empty list falls through to the fetch below, so an
                // empty cache never hides newer data.
                if (result.isNullOrEmpty().not()) {
                    callback(result)
                    return
                }
            }
        }

        ContentsUpdatesService.fetchContentsUpdates(callback)
    }
}
