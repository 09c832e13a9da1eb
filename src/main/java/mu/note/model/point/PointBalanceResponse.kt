/*
 * Wraps a PointBalance under the JSON key point_balance and defines a companion constant set to
 * zero.
 */
package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PointBalanceResponse(
    @Json(name = "point_balance")
    var pointBalance: PointBalance,
) : Serializable {
    companion object {
        const val NEW_USER_INITIAL_POINT = 0
    }
}
