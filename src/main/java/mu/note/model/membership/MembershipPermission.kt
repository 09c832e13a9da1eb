/*
 * Permission model pairing a kind string with a list of keys, both required in JSON.
 */
package mu.note.model.membership

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPermission(
    @Json(name = "kind")
    val kind: String,
    @Json(name = "keys")
    val keys: List<String>
)
