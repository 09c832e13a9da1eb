/*
 * Carries a single board-post key that Moshi maps to the JSON field "key". It is Serializable, and
 * its toString prints only the key.
 */
package mu.note.model.membership

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BoardPost(
    @Json(name = "key") val key: String
) : Serializable{
    override fun toString(): String{
        return "BoardPost(key=$key)"
    }
}
