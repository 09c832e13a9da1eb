/*
 * Holds one content-update entry whose fields are all nullable and read from snake_case JSON keys.
 * contentUpdatesType turns the raw type string into an enum constant.
 */
package mu.note.model.contentsUpdates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.customDomain.CustomDomain

@JsonClass(generateAdapter = true)
data class ContentsUpdate(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "custom_domain") val customDomain: CustomDomain?
) {
    /**
     * Matching is exact and case-sensitive. A null type or an unknown one such as "user" gives
     * OTHERS.
     */
    fun contentUpdatesType(): ContentsUpdatesType =
        ContentsUpdatesType.values().firstOrNull { it.value == type } ?: ContentsUpdatesType.OTHERS
}
