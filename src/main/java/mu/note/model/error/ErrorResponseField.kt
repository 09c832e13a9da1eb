package mu.note.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The `error` object of an error answer: `{ "code": "xxx", "type": "xxx", "message": "xxx" }`. */
@JsonClass(generateAdapter = true)
data class ErrorResponseField(
    @Json(name = "code") val code: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "message") val message: String?,
)
