/*
 * Extra details for an OAuth connection: nullable name and nickname, and two booleans the JSON
 * must always supply.
 */
package mu.note.model.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthConnectionExtra(
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "is_reconnection_needed") val isReconnectionNeeded: Boolean,
    @Json(name = "posting_permission_flag") val postingPermissionFlag: Boolean,
)
