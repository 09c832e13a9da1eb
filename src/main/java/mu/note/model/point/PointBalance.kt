/*
 * Holds total, paid and free point counts as non-null Ints, serializable and mapped to same-named
 * JSON keys.
 */
package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PointBalance (
    @Json(name = "total")
    var total: Int,
    @Json(name = "paid")
    var paid: Int,
    @Json(name = "free")
    var free: Int,

    ): Serializable
