/*
 * Carries one membership record from JSON; each @Json name maps a snake_case key, such as
 * is_owner, onto a Kotlin property.
 */
package mu.note.model.membership

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "key") val key: String,
    @Json(name = "name") val name: String,
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "is_member") val isMember: Boolean,
)
