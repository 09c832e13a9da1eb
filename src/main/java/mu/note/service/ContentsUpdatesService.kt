/*
 * Fetches the contents updates into cache and stores them as JSON with a formatted fetch time, and
 * records opened updates as watches, kept in memory and stored as the whole list's JSON after each
 * click. Both paths write through the same local data source. Without it, fetches still fill cache
 * and clicks still update the in-memory list, but nothing is stored.
 */
package mu.note.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import mu.note.datasource.ContentsUpdatesLocalDataSourceImpl
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.contentsUpdates.ContentsUpdateWatch
import mu.note.repository.ContentsUpdatesRepositoryImpl
import mu.note.util.DateFormatter

/**
 * The "contents updates" of the following timeline: fetched from the server and stored with their fetch time,
 * and the list of updates the user has opened ("watches"), stored so they show as read.
 */
object ContentsUpdatesService {
    interface ContentsUpdatesServiceListener

    var localDataSource: ContentsUpdatesLocalDataSourceImpl? = null
    var repository: ContentsUpdatesRepositoryImpl? = null
    var listener: ContentsUpdatesServiceListener? = null
    var cache: List<ContentsUpdate>? = null
    /**
     * handleClick keeps at most one watch for each type and id pair.
     */
    val contentsUpdateWatches: MutableList<ContentsUpdateWatch> = mutableListOf()

    val watches: List<ContentsUpdateWatch>
        get() = contentsUpdateWatches

    val instance: ContentsUpdatesLocalDataSourceImpl?
        get() = localDataSource

    suspend fun fetchContentsUpdates(callback: (List<ContentsUpdate>?) -> Unit) {
        val contents = try {
            repository?.fetchContentsUpdateList()?.data
        } catch (e: Exception) {
            null
        }
        // A failed fetch leaves cache and the stored JSON untouched, and the callback still runs,
        // with null.
        if (contents != null) {
            cache = contents
            val type = Types.newParameterizedType(List::class.java, ContentsUpdate::class.java)
            localDataSource?.setContentsUpdatesJson(Moshi.Builder().build().adapter<List<ContentsUpdate>>(type).toJson(contents))
            localDataSource?.setFetchedAt(DateFormatter.format(Date()))
        }
        callback(contents)
    }

    /** Marks [contentsUpdate] as read. */
    suspend fun handleClick(contentsUpdate: ContentsUpdate) {
        // An update with no id is skipped entirely; a null type or updatedAt is recorded as an
        // empty string.
        val watch = ContentsUpdateWatch(
            contentsUpdate.type.orEmpty(),
            contentsUpdate.id ?: return,
            contentsUpdate.updatedAt.orEmpty()
        )
        // Removing the earlier watch of the same type and id before adding keeps one entry per
        // update, holding the latest updatedAt; clicking the same update twice leaves one watch.
        contentsUpdateWatches.removeAll { it.type == watch.type && it.id == watch.id }
        contentsUpdateWatches.add(watch)
        val type = Types.newParameterizedType(List::class.java, ContentsUpdateWatch::class.java)
        localDataSource?.setContentsUpdatesWatchJson(
            Moshi.Builder().build().adapter<List<ContentsUpdateWatch>>(type).toJson(contentsUpdateWatches)
        )
    }
}
