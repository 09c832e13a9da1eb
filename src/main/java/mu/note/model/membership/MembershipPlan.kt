/*
 * One plan as sent in JSON, with snake_case keys mapped to camelCase properties. All seven
 * properties are non-null, so the generated adapter rejects any payload that leaves one out or
 * sets it to null.
 */
package mu.note.model.membership

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MembershipPlan(
    @Json(name = "name") val name: String,
    @Json(name = "key") val key: String,
    @Json(name = "header_image_path") val headerImagePath: String,
    @Json(name = "is_selected") val isSelected: Boolean,
    @Json(name = "is_everyone_visible") val isEveryoneVisible: Boolean,
    @Json(name = "membership_notes_enabled") val membershipNotesEnabled: Boolean,
    @Json(name = "membership_magazines_enabled") val membershipMagazinesEnabled: Boolean,
) : Serializable
