/*
 * Two mutable, nullable follow flags, actively and passively, both starting null and keeping the
 * same names in JSON.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class Following : Serializable {
    @Json(name = "actively")
    var actively: Boolean? = null

    @Json(name = "passively")
    var passively: Boolean? = null
}
