package mu.note.model.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.NoteApp
import mu.note.R

/** A group of notification settings, with its header label. */
@JsonClass(generateAdapter = true)
data class NoticeCategory(
    @Json(name = "category_label") val categoryLabel: String,
    @Json(name = "notice_items") val noticeItemList: List<NoticeItem>?,
) : Serializable {

    companion object {
        /** The notifications the app itself shows, set on the device (the "continue reading" one). */
        fun createInAppNotification(): NoticeCategory {
            // The label is resolved from string resources on each call, so it follows the current
            // locale.
            val label = NoteApp.getApplicationInstance().getString(R.string.in_app_notification)
            // This category always holds exactly one item, the last-viewed note setting.
            return NoticeCategory(categoryLabel = label, noticeItemList = listOf(NoticeItem.createLastViewedNote()))
        }
    }
}
