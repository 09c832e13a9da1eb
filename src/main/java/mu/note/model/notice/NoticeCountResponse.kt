/*
 * Holds the unread notice count that the JSON key unread_notice_count maps to.
 */
package mu.note.model.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoticeCountResponse(
    @Json(name = "unread_notice_count") val unreadCount: Int?,
) : Serializable
