package mu.note.model.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoticeCountResponse(
    @Json(name = "unread_notice_count") val unreadNoticeCount: Int?,
    @Json(name = "unread_info_notice_count") val unreadInfoNoticeCount: Int?,
) : Serializable
