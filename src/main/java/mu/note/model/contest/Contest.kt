/*
 * Models a contest decoded from JSON by a generated Moshi adapter and kept Serializable. Raw
 * string fields such as state, category and color are turned into typed values on demand through
 * the create and find helpers, and missing colors fall back to defaults.
 */
package mu.note.model.contest

import androidx.annotation.ColorRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.NoteApp
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.hashTag.HashTagColor
import mu.note.model.hashTag.HashTagState
import mu.note.model.note.Note

@JsonClass(generateAdapter = true)
data class Contest(
    @Json(name = "id")
    val id: Long,
    @Json(name = "note")
    val note: Note?,
    @Json(name = "name")
    val name: String,
    @Json(name = "hashtag")
    val hashTag: HashTag?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "categories")
    val categories: List<ContestCategoryResponse>?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "banner_image")
    val bannerImage: String?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "theme_color")
    val themeColor: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name = "sponsor")
    val sponsor: String?,
    @Json(name = "open_at")
    val openAt: String?,
    @Json(name = "close_at")
    val closeAt: String?,
    @Json(name = "is_force_following_enabled")
    val isForceFollowingEnabled: Boolean?,
    @Json(name = "related_user")
    val relatedUser: User?,
    @Json(name = "related_note_title")
    val relatedNoteTitle: String?,
    @Json(name = "related_top_notes")
    val relationTopNoteList: List<Note>?
) : Serializable {

    // True only when both a related note title and related top notes are present
    fun hasRelationNote(): Boolean {
        return !relatedNoteTitle.isNullOrEmpty() && !relationTopNoteList.isNullOrEmpty()
    }

    fun bannerTextColor(): String {
        // A missing text_color falls back to a fixed gray hex string.
        return textColor ?: "#666666"
    }

    val contestColor: Int
        /**
         * This is a color resource id looked up from the color string, not a resolved ARGB value.
         */
        @ColorRes
        get() = PagerContests.ContestColor.find(color).colorRes

    fun hashTagCategory(): HashTagCategory? {
        return HashTagCategory.create(category)
    }

    fun hashTagColor(): HashTagColor? {
        return HashTagColor.create(color)
    }

    fun hashTagNameWithoutTag(): String {
        // Gives an empty string when the contest has no hashtag.
        return hashTag?.hashTagNameWithoutTag() ?: ""
    }

    fun hashTagState(): HashTagState? {
        return HashTagState.create(state)
    }

    val isOpening: Boolean
        get() = hashTagState() == HashTagState.OPENED

    fun bannerThemeColor(): String {
        return if (!themeColor.isNullOrBlank()) {
            themeColor
        } else {
            // A blank theme_color also takes this path. getColor returns an ARGB int, and the mask
            // drops alpha, so 0xFFFAFAFA becomes "#FAFAFA".
            String.format("#%06X", 0xFFFFFF and NoteApp.instance.getColor(R.color.background_primary))
        }
    }

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var isSelected = false
}
