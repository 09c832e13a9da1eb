/*
 * Holds the strings under the JSON key words; Moshi reads and writes it through
 * SearchHistoryResponseJsonAdapter.
 */
package mu.note.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchHistoryResponse(
    @Json(name = "words") val words: List<String>?,
) : Serializable
