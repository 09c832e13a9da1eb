/*
 * Holds the hashtag part of a search result: two hashtag lists and two counts, all nullable.
 */
package mu.note.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.hashTag.HashTag

/**
 * With this annotation Moshi uses the class named SearchHashTagContentJsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
data class SearchHashTagContent(
    @Json(name = "contents")
    val contents: List<HashTag>?,

    @Json(name = "top_search_contents")
    val topSearchContents: List<HashTag>?,

    @Json(name = "total_count")
    val totalCount: Int?,

    @Json(name = "rounded_total_count")
    val roundedTotalCount: Int?,
) : Serializable
