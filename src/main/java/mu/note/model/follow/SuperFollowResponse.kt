/*
 * Holds the super-follow status string from a response and reads it through
 * SuperFollowStatus.find, so a null or unrecognised status counts as not followed.
 */
package mu.note.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SuperFollowResponse(
    @Json(name = "status")
    val status: String?
) : Serializable {
    val isNotFollowed: Boolean
        get() = SuperFollowStatus.find(status.orEmpty()) == SuperFollowStatus.NOT_FOLLOWED

    val isSuperFollowed: Boolean
        get() = SuperFollowStatus.find(status.orEmpty()) == SuperFollowStatus.SUPER_FOLLOWED
}
