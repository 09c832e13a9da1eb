/*
 * Holds one magazine's details as read from JSON. Each property is mapped to an explicit key, such
 * as note_count for noteCount. Every property is nullable, so a key missing from the JSON becomes
 * null instead of failing the parse. The class and its nested cover both implement Serializable,
 * so the whole object can be serialized.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class OurMagazine(
    @Json(name = "key") val key: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: Int?,
    @Json(name = "message") val message: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "note_count") val noteCount: Int?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "is_subscribable") val isSubscribable: Boolean?,
    @Json(name = "is_jointly_managed") val isJointlyManaged: Boolean?,
    @Json(name = "purchase_count") val purchaseCount: Int?,
    @Json(name = "follower_count") val followerCount: Int?,
    @Json(name = "subscriber_count") val subscriberCount: Int?,
    @Json(name = "cover") val cover: OurMagazineCover?
): Serializable
