/*
 * Holds a free point amount with an optional expiration date string, serializable and mapped to
 * snake_case JSON keys.
 */
package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FreePointDetail(
    @Json(name = "point")
    var point: Int,
    @Json(name = "expiration_date")
    var expirationDate: String?,

    ) : Serializable
