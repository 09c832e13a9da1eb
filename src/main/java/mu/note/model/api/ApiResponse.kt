package mu.note.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.error.ErrorResponseField

/** The envelope of the note API's answers: `{ "data": ... }`, or `{ "error": { ... } }` when the call failed. */
@JsonClass(generateAdapter = true)
data class ApiResponse<out T>(
    @Json(name = "data") val data: T?,
    @Json(name = "error") val error: ErrorResponseField?,
)
