package mu.note.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An error answer of the form `{ "data": { "error": "xxx" } }`. */
@JsonClass(generateAdapter = true)
data class ErrorDataResponse(
    @Json(name = "data") val data: ErrorData?,
) {
    /**
     * The inner `data` object. `error` is null when its key is absent or holds null.
     */
    @JsonClass(generateAdapter = true)
    data class ErrorData(
        @Json(name = "error") val error: String?,
    )
}
