/*
 * Pages a list of User with total_count and is_last_page, both non-null Kotlin types; only the
 * contents list may be null.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User

@JsonClass(generateAdapter = true)
data class NoteContentReviewListResponse(
    @Json(name = "contents") val contentList: List<User>?,
    @Json(name = "total_count") val totalCount: Int,
    @Json(name = "is_last_page") val isLastPage: Boolean,
) : Serializable
