package mu.note.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A page of a paged answer: `{ "data": ..., "next_page": n, "is_last_page": b }`. */
@JsonClass(generateAdapter = true)
data class ApiPageResponse<out T>(
    @Json(name = "data") val data: T?,
    @Json(name = "next_page") val nextPage: Int?,
    @Json(name = "is_last_page") val isLastPage: Boolean?,
)
