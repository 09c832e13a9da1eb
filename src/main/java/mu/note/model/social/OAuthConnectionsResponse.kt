/*
 * Holds the nullable list read from the JSON field "oauth_connections", with each element an
 * OAuthConnection.
 */
package mu.note.model.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthConnectionsResponse(
    @Json(name = "oauth_connections") val oauthConnectionList: List<OAuthConnection>?,
)
