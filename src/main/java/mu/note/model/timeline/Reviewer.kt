/*
 * A reviewer of a note as the note API sends it: URL name, nickname and profile image path, each
 * possibly absent.
 */
package mu.note.model.timeline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Reviewer(
    @Json(name = "urlname") val urlName: String?,
    @Json(name = "nickname") val nickName: String?,
    @Json(name = "user_profile_image_path") val userProfileImagePath: String?,
) : Serializable
