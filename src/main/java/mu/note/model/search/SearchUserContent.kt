/*
 * Holds the user part of a search result: two user lists and two counts, all nullable.
 */
package mu.note.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User

/**
 * With this annotation Moshi uses the class named SearchUserContentJsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
data class SearchUserContent(
    @Json(name = "contents")
    val contents: List<User>?,

    @Json(name = "top_search_contents")
    val topSearchContents: List<User>?,

    @Json(name = "total_count")
    val totalCount: Int?,

    @Json(name = "rounded_total_count")
    val roundedTotalCount: Int?,
) : Serializable
