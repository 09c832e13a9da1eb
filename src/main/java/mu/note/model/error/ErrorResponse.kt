package mu.note.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An error answer: `{ "error": { "code": "xxx", "type": "xxx", "message": "xxx" } }`. */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "error") val error: ErrorResponseField,
)
