/*
 * Holds one page of note search results read from JSON: the matching notes, a separate top-results
 * list and two counts, each null when absent.
 */
package mu.note.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class SearchNoteContent(
    @Json(name = "contents")
    val contents: List<Note>?,

    @Json(name = "top_search_contents")
    val topSearchContents: List<Note>?,

    @Json(name = "total_count")
    val totalCount: Int?,

    @Json(name = "rounded_total_count")
    val roundedTotalCount: Int?,
) : Serializable
