/*
 * Response whose related_users array becomes relatedUserList, which is null when the key is absent
 * or null.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RecommendCreatorResponse(
    @Json(name = "related_users") val relatedUserList: List<RecommendedUser>?,
) : Serializable
