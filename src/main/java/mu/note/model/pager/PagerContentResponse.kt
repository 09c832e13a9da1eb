/*
 * Carries timeline sections, a page number and a last-page flag from the JSON keys sections, page
 * and isLast, all nullable.
 */
package mu.note.model.pager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.timeline.AllTimelineContentSection

@JsonClass(generateAdapter = true)
data class PagerContentResponse(
    @Json(name = "sections")
    val contentSectionList: List<AllTimelineContentSection>?,
    @Json(name = "page")
    val page: Int?,
    @Json(name = "isLast")
    val isLast: Boolean?
)
