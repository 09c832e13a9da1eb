/*
 * Wrapper around an optional magazine; PickupContentModel.generate skips it when the wrapper or
 * its magazine is null.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.magazine.Magazine

@JsonClass(generateAdapter = true)
data class PickupMagazine(
    @Json(name = "magazine") val magazine: Magazine?,
) : Serializable
