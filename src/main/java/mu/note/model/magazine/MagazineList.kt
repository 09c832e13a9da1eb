/*
 * Holds one page of magazines with the paging fields last_page and next_page, all nullable; Moshi
 * generates its adapter from the Json names.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class MagazineList(
    @JvmField @Json(name = "last_page") val lastPage: Boolean?,
    @JvmField @Json(name = "magazines") val magazines: List<Magazine>?,
    @JvmField @Json(name = "next_page") val nextPage: Int?
)
