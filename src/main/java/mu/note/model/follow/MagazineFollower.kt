/*
 * One follower entry holding an optional User under the key user; MagazineFollowerListResponse
 * keeps a list of these.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User

@JsonClass(generateAdapter = true)
data class MagazineFollower(
    @Json(name = "user") val user: User?,
) : Serializable
