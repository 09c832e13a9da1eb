/*
 * A hashtag usable as search and type-ahead content, with optional name, count, related tags and
 * related contests, plus two booleans that default to false and use camelCase JSON keys.
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.contest.Contest
import mu.note.model.search.SearchContent
import mu.note.model.search.SearchTypeAheadContent

@JsonClass(generateAdapter = true)
class HashTag : Serializable, SearchContent, SearchTypeAheadContent {
    @Json(name = "name")
    var name: String? = null

    @Json(name = "count")
    var count: Int? = null

    @Json(name = "related_hashtags")
    var relationHashTagList: List<HashTag?>? = null

    @Json(name = "related_contests")
    var relationContestList: List<Contest?>? = null

    @Json(name = "isSelected")
    var isSelected: Boolean = false

    @Json(name = "isHighPriority")
    var isHighPriority: Boolean = false

    /**
     * A list holding only nulls, such as [null], still counts as having related tags.
     */
    fun hasRelationHashTag(): Boolean = !relationHashTagList.isNullOrEmpty()

    fun hasRelationContest(): Boolean = !relationContestList.isNullOrEmpty()

    /**
     * Strips only one leading #, so ##a gives #a, and a null name gives the empty string.
     */
    fun hashTagNameWithoutTag(): String = name?.removePrefix("#") ?: ""
}
