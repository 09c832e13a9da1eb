/*
 * Filters Puree logs by their kind field against a list that is refreshed in the background from
 * the repository. Until a refresh succeeds the list is empty, so every log is dropped.
 */
package mu.note.tracking

import com.cookpad.puree.PureeFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.repository.ActionLogKindRepositoryImpl
import org.json.JSONObject

/** Lets through only the action logs whose kind the server's action_log_kinds list names. */
class ActionLogKindFilter(private val repository: ActionLogKindRepositoryImpl) : PureeFilter {
    /**
     * Volatile because the IO coroutine writes the list while apply may read it from another
     * thread.
     */
    @Volatile
    var kinds: List<String> = emptyList()

    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.fetchActionLogKindList().data?.let { kinds = it }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returning null drops the log, and a log with no kind is checked as an empty string.
     */
    override fun apply(jsonLog: JSONObject): JSONObject? =
        jsonLog.takeIf { kinds.contains(it.optString("kind")) }
}
