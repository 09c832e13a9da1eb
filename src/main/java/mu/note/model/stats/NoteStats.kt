/*
 * Holds per-note statistics decoded from JSON. The text fields, user and custom domain may be
 * null. The three counters default to 0 when their keys are missing.
 */
package mu.note.model.stats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain

@JsonClass(generateAdapter = true)
data class NoteStats(
	@Json(name = "id") val id: Long?,
	@Json(name = "key") val key: String?,
	@Json(name = "name") val name: String?,
	@Json(name = "body") val body: String?,
	@Json(name = "type") val type: String?,
	@Json(name = "status") val status: String?,
	@Json(name = "read_count") val readCount: Int = 0,
	@Json(name = "like_count") val likeCount: Int = 0,
	@Json(name = "comment_count") val commentCount: Int = 0,
	@Json(name = "user") val user: User?,
	@Json(name = "custom_domain") val customDomain: CustomDomain?
)
