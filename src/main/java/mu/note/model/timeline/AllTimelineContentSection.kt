/*
 * Models one timeline section decoded from JSON by a Moshi-generated adapter, whose raw type
 * string is resolved through PagerSectionType.find on each access. Rendering code reads the
 * derived flags to decide whether the section is shown, whether it offers "show more" or the
 * no-interest flow, and which title to use. Two mutable flags hold per-section UI actions and are
 * kept outside the constructor.
 */
package mu.note.model.timeline

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.R
import mu.note.model.contest.PagerContests
import mu.note.model.creator.User
import mu.note.model.hashTag.PagerTrendPickup
import mu.note.model.note.Note
import mu.note.model.notice.BannerNotice
import mu.note.model.notice.TopPageNotice
import mu.note.model.pager.PagerSectionType

/**
 * Being a data class with body-declared vars, equals, hashCode and copy ignore isNotInterested and
 * isReported, so a copy starts with both false.
 */
@JsonClass(generateAdapter = true)
data class AllTimelineContentSection(
    @Json(name = "type") val type: String?,
    @Json(name = "is_hashtag") val isHashtag: Boolean?,
    @Json(name = "hashtag_id") val hashtagId: Long?,
    @Json(name = "label_name") val labelName: String?,
    @Json(name = "notes") val noteList: List<Note>?,
    @Json(name = "location") val location: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "top_page_notice") val topPageNotice: TopPageNotice?,
    @Json(name = "related_users") val recommendUserList: List<User>?,
    @Json(name = "contents") val contents: AllTimelineContentLog?,
    @Json(name = "contests") val contests: List<PagerContests>?,
    @Json(name = "hashtags") val hashTags: List<PagerTrendPickup>?
) {
    // 「興味ない」の実行状態の保持
    var isNotInterested = false

    // 報告の実行状態の保持
    var isReported = false

    /**
     * セクション用バナーの生成
     */
    fun generateBannerNotice() = BannerNotice(
        location = location,
        imageUrl = imageUrl,
        url = url,
        description = description,
        priority = priority
    )

    /**
     * セクション種別
     */
    val sectionType: PagerSectionType?
        get() = PagerSectionType.find(type)

    /**
     * もっと見るを表示するか
     */
    val canShowMoreContent: Boolean
        get() {
            val section = PagerSectionType.find(type)
            // Only the three note-list section types offer "show more"; any other or unresolved
            // type gives false.
            return section == PagerSectionType.RECOMMENDED_NOTES ||
                    section == PagerSectionType.HASHTAG_NOTES ||
                    section == PagerSectionType.FOLLOWING_NOTES
        }

    /**
     * 「興味ない」フローを表示するか
     */
    val needsShowNoInterestFlow: Boolean
        get() {
            val section = PagerSectionType.find(type)
            // A hashtag note section offers the no-interest flow only when it carries a hashtag
            // ID.
            return section == PagerSectionType.RECOMMENDED_USERS ||
                    (section == PagerSectionType.HASHTAG_NOTES && hashtagId != null)
        }

    /**
     * 表示可能判定
     */
    val isTimelineEnabled: Boolean
        get() = when (sectionType) {
            // These three types are shown even with no list data, while the others need a
            // non-empty list.
            PagerSectionType.BANNER_NOTICE,
            PagerSectionType.TOP_PAGE_NOTICE,
            PagerSectionType.CONTESTS -> true
            PagerSectionType.TREND_PICKUP -> !hashTags.isNullOrEmpty()
            PagerSectionType.RECOMMENDED_USERS -> !recommendUserList.isNullOrEmpty()
            PagerSectionType.HASHTAG_NOTES,
            PagerSectionType.FOLLOWING_NOTES,
            PagerSectionType.USER_REVIEWED_NOTES,
            PagerSectionType.RECOMMENDED_NOTES -> !noteList.isNullOrEmpty()
            else -> false
        }

    /**
     * セクション名
     */
    fun sectionName(context: Context): String = when {
        // A non-empty label always wins; a null or empty label falls through to the type-based
        // default, else an empty name.
        labelName.isNullOrEmpty().not() -> labelName as String
        sectionType == PagerSectionType.RECOMMENDED_USERS -> context.getString(R.string.recommend_creator_additional)
        sectionType == PagerSectionType.USER_REVIEWED_NOTES -> context.getString(R.string.user_reviewed_note_additional)
        else -> ""
    }

    /**
     * 縦に並ぶノートが6件以上の時は6件目以降のレコードを切り捨てる
     */
    fun trimVerticalNoteList(): List<Note> = when {
        noteList == null -> emptyList()
        // Up to 4 notes are returned as is; larger lists are cut to the first 5, so 7 notes give
        // notes 0 to 4 and exactly 5 stay whole.
        noteList.size <= 4 -> noteList
        else -> noteList.subList(0, 4 + 1)
    }
}
