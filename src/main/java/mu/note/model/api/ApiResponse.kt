package mu.note.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The envelope of the note API's answers: `{ "data": ... }`. */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "data") val data: T?,
)
