/*
 * Holds the nullable is_blocking flag of a JSON answer; it is also Java-serializable.
 */
package mu.note.model.block

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserBlockResponse(
    @Json(name = "is_blocking") val isBlocking: Boolean?,
) : Serializable
