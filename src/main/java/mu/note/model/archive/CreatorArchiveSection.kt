/*
 * Year section parsed by Moshi: the year, its stated total and the month entries read from
 * details.
 */
package mu.note.model.archive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorArchiveSection(
    @Json(name = "year") val year: String,
    @Json(name = "total_num") val totalCount: Int,
    @Json(name = "details") val contentList: List<CreatorArchiveSectionContent>
)
