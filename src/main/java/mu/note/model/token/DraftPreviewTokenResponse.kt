/*
 * Holds the draft preview access token, which defaults to an empty string when the JSON omits it.
 */
package mu.note.model.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftPreviewTokenResponse(
    @Json(name = "preview_access_token") val previewAccessToken: String = ""
)
