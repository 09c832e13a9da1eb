/*
 * A serializable keyword on a photo, holding one nullable text value under the JSON key "text".
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class PhotoKeyword(
    @Json(name = "text")
    val text: String?
) : Serializable
