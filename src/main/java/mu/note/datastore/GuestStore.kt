/*
 * Holds two optional strings, expiresIn and currentGuestUserJson, for kotlinx.serialization and
 * Moshi.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GuestStore(
    var expiresIn: String? = null,
    var currentGuestUserJson: String? = null,
)
