/*
 * Holds one page of article notes, with the next page number and flags for the first and last
 * page.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopArticleResponse(
    @Json(name = "next_page") val nextPage: Int?,
    @Json(name = "articles") val articleList: List<Note>?,
    @Json(name = "first_page") val isFirstPage: Boolean,
    @Json(name = "last_page") val isLastPage: Boolean
)
