/*
 * Holds an error reply whose optional data text defaults to null.
 */
package mu.note.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorTextDataResponse(
    @Json(name = "data") val data: String? = null,
)
