/*
 * Carries the key, URL, duration and size returned after an audio upload, each nullable when the
 * response omits it.
 */
package mu.note.model.editor

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class AudioUploadResponse (
    val key: String?,
    val url: String?,
    val duration: Long?,
    val size: Long?
) : Serializable
