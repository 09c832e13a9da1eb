/*
 * Models one toggleable notice entry read from JSON by type, label, enabled flag and optional
 * description, and builds the last-viewed-note entry locally, taking its label from app string
 * resources and its flag from LastViewedNoteService.
 */
package mu.note.model.notice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.NoteApp
import mu.note.R
import mu.note.service.LastViewedNoteService
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoticeItem(
    @Json(name = "type") val type: String,
    @Json(name = "label") var label: String,
    @Json(name = "enabled") var enabled: Boolean,
    @Json(name = "description") var description: String?
) : Serializable {

    val isLastViewedNote: Boolean
        get() = type == LAST_VIEWED_NOTE

    val isNewsletterNotice: Boolean
        get() = type == NOTICE_TYPE_NEWSLETTER

    companion object {
        private const val LAST_VIEWED_NOTE = "last_viewed_note"
        private const val NOTICE_TYPE_NEWSLETTER = "newsletter"

        /**
         * Type is set to the same constant that isLastViewedNote compares against, so every item
         * built here reports true; description is an empty string rather than null.
         */
        fun createLastViewedNote(): NoticeItem {
            val label =
                NoteApp.getApplicationInstance().getString(R.string.last_viewed_note)
            val enabled = LastViewedNoteService.isEnabled()
            return NoticeItem(type = LAST_VIEWED_NOTE, label = label, enabled, description = "")
        }
    }
}
