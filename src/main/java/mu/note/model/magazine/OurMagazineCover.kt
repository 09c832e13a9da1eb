/*
 * Holds a magazine cover's key and url as read from JSON; either may be null.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class OurMagazineCover(
    @Json(name = "key") val key: String?,
    @Json(name = "url") val url: String?,
): Serializable
