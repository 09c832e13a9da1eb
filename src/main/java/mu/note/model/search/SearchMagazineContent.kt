/*
 * Holds the magazine part of a search result: two magazine lists and two counts, all nullable.
 */
package mu.note.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.magazine.Magazine

/**
 * With this annotation Moshi uses the class named SearchMagazineContentJsonAdapter in this
 * package.
 */
@JsonClass(generateAdapter = true)
data class SearchMagazineContent(
    @Json(name = "contents")
    val contents: List<Magazine>?,

    @Json(name = "top_search_contents")
    val topSearchContents: List<Magazine>?,

    @Json(name = "total_count")
    val totalCount: Int?,

    @Json(name = "rounded_total_count")
    val roundedTotalCount: Int?,
) : Serializable
