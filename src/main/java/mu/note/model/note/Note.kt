/*
 * Note is the Moshi-mapped model of one note from the API, plus three app-only fields, with
 * derived values for list, timeline and share screens. Note type comes from NoteType.find(this).
 * Publication state comes from the status string through NoteStatus, falling back to the boolean
 * flags when status is empty. Title, body text, header image and dates are recomputed from the
 * mutable fields on every call, so no call order is needed. Date text goes through
 * validDisplayDate, which picks a field by state, before DateFormatter or noteListStatus formats
 * it.
 */
package mu.note.model.note

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagContainer
import mu.note.model.hashTag.HashTagNote
import mu.note.model.image.StockPhoto
import mu.note.model.magazine.Magazine
import mu.note.model.search.SearchContent
import mu.note.model.timeline.DiscoveryContentItem
import mu.note.model.timeline.Reviewer
import mu.note.receiver.SharableContent
import mu.note.service.AccountService
import mu.note.util.DateFormatter

@JsonClass(generateAdapter = true)
class Note(

    @Json(name = "user_id")
    var userId: String? = null,

    @Json(name = "key")
    var key : String = "",

    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "type")
    var type: String = "",

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "body")
    var body: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "format")
    var format: String? = null,

    @Json(name = "user")
    var user: User? = null,

    @Json(name = "like_count")
    var likeCount: Int = 0,

    @Json(name = "external_url")
    var externalUrl: String? = null,

    @Json(name = "comment_viewable")
    var commentViewable: Boolean? = null,

    @Json(name = "disable_comment")
    var disableComment: Boolean? = null,

    @Json(name = "is_liked")
    var isLiked: Boolean = false,

    @Json(name = "reviewer")
    var reviewer: Reviewer? = null,

    @Json(name = "hashtag_notes")
    var hashTagNoteList: List<HashTagNote>? = null,

    @Json(name = "hashtags")
    var hashTagList: List<HashTagContainer>? = null,

    @Json(name = "notification_messages")
    var notificationMessageList: List<NotificationMessage>? = null,

    @Json(name = "magazine")
    var magazine: Magazine? = null,

    @Json(name = "reviewer_count")
    var reviewerCount: Int? = null,

    @Json(name = "recommend_source")
    var recommendSource: String? = null,

    @Json(name = "limited_message")
    var limitedMessage: NoteLimitedMessage? = null,

    @Json(name = "stock_photo")
    var stockPhoto: StockPhoto? = null,

    @Json(name = "is_limited")
    var isLimited: Boolean? = null,

    @Json(name = "eyecatch_url")
    var eyeCatchUrl: String? = null,

    @Json(name = "eyecatch")
    var eyeCatch: String? = null,

    @Json(name = "sp_eyecatch_url")
    var spEyeCatchUrl: String? = null,

    @Json(name = "sp_eyecatch")
    var spEyeCatch: String? = null,

    @Json(name = "thumbnail_external_url")
    var thumbnailExternalUrl: String? = null,

    @Json(name = "duplicate_key")
    var duplicateKey: String? = null,

    @Json(name = "duplicatable")
    var duplicatable: Boolean? = null,

    @Json(name = "is_for_work")
    var isForWork: Boolean? = null,

    @Json(name = "is_r18")
    var isR18: Boolean? = null,

    @Json(name = "is_trial")
    var isTrial: Boolean? = null,

    @Json(name = "is_purchased")
    var isPurchased: Boolean? = null,

    @Json(name = "is_draft")
    var isDraft: Boolean? = null,

    @Json(name = "is_published")
    var isPublished: Boolean? = null,

    @Json(name = "is_reserved")
    var isReserved: Boolean? = null,

    @Json(name = "publish_at")
    var publishAt: String? = null,

    @Json(name = "is_pinned")
    var isPinned: Boolean? = null,

    @Json(name = "is_supported")
    var isSupported: Boolean? = null,

    @Json(name = "reserved_publish_at")
    var reservedPublishAt: String? = null,

    @Json(name = "note_draft")
    var noteDraft: NoteDraft? = null,

    @Json(name = "has_draft")
    var hasDraft: Boolean? = null,

    @Json(name = "pictures")
    var pictures: List<NotePicture>? = null,

    @Json(name = "is_refund")
    var isRefund: Boolean? = null,

    @Json(name = "twitter_popup_flag")
    var twitterPopupFlag: Boolean? = null,

    @Json(name = "is_profiled")
    var isProfiled: Boolean? = null,

    @Json(name = "enable_backto_draft")
    var enableBackToDraft: Boolean? = null,

    @Json(name = "created_at")
    var createdAt: String? = null,

    @Json(name = "discount_campaigns")
    var discountCampaigns: List<NoteDiscountCampaign>? = null,

    @Json(name = "audio")
    var audio: NoteAudio? = null,

    @Json(name = "reserved_published_at")
    var reservedPublishedAt: String? = null,

    @Json(name = "can_read")
    var canRead: Boolean? = null,

    @Json(name = "can_review")
    var canReview: Boolean? = null,

    @Json(name = "can_comment")
    var canComment: Boolean? = null,

    @Json(name = "tweet_text")
    var tweetText: String? = null,

    @Json(name = "custom_domain")
    var customDomain: CustomDomain? = null,

    @Json(name = "separator")
    var separator: String? = null,

    @Json(name = "price")
    var price: Int? = null,

    @Json(name = "can_delete")
    var canDelete: Boolean? = null,

    @Json(name = "magazine_add")
    var isMagazineAdditional: Boolean? = null,

    @Json(name = "limited_note_include_magazine")
    var limitedNoteIncludeMagazine: Magazine? = null,

    @Json(name = "is_pinned_in_magazine")
    var isPinnedInMagazine: Boolean? = null,

    @Json(name = "pinned_user_note_id")
    var pinnedUserNoteId: Int? = null,

    @Json(name = "image_url")
    var imageUrl: String? = null,

//Internal
    var isRecommend: Boolean = false,
    var isNotInterested: Boolean = false,

    var timelineImageUrl: String = "",
): Serializable, SharableContent, DiscoveryContentItem, SearchContent
{
// methods
    /**
     * - name の文字列を取得する。
     * name が存在しない場合は、NON-TITLEを取得する。
     */
    fun title(context: Context): String {
        // Talk notes use body first and then name; other notes use name and then the draft's name.
        // For example, a text note with name null and draft name "Plan" gets "Plan". A talk note
        // never looks at the draft.
        var title = if (isTalkNote) this.body ?: this.name else this.name ?: this.noteDraft?.name

        /**
         * \r\n, \n, \rを半角スペースに変換する
         */
        title = title?.replace("\r\n|\n|\r".toRegex(), " ")

        // Both null and "" give the localized no-title string, so the result is never empty.
        return if (title.isNullOrEmpty()) context.getString(R.string.note_non_title) else title
    }

    /**
     * [SHORT_TITLE_MIN] ~ [SHORT_TITLE_MAX]までの範囲で短い title を取得する。
     */
    fun shortTitle(context: Context): String {
        val title = this.title(context)
        // Titles of 40 or more characters are cut to characters 0 to 39, with no ellipsis. A
        // 55-character title returns its first 40 characters, and a 39-character title is returned
        // whole.
        return if (title.length >= SHORT_TITLE_MAX) title.substring(
            startIndex = SHORT_TITLE_MIN,
            endIndex = SHORT_TITLE_MAX
        ) else title
    }

    /**
     * - 閲覧が制限されている場合は、記事の種類に応じた制限メッセージを取得する。
     * - サウンド記事は description、それ以外は body の文字列を取得する。
     */
    fun timelineBody(context: Context): String {
        // The limited messages apply only when isLimitedContent is true. Sound notes, and any type
        // not checked below, still fall through to their normal text.
        if (isLimitedContent()) {
            // A limited text note with a non-empty separator does not get the message and falls
            // through to bodyAsText.
            if (isTextNote && (this.separator.isNullOrEmpty())) {
                return context.getString(R.string.limited_text_note_body)
            }

            if (isImageNote) {
                return context.getString(R.string.limited_image_note_body)
            }

            if (isMovieNote) {
                return context.getString(R.string.limited_movie_note_body)
            }

            if (isTalkNote) {
                return context.getString(R.string.limited_talk_note_body)
            }
        }

        val body = when {
            isSoundNote -> this.description
            else -> this.bodyAsText()
        }


        // Line separators become single spaces. "a\n\nb" becomes "a  b" with two spaces, and a
        // null body gives "".
        return body?.replace(System.lineSeparator(), " ") ?: ""
    }

    // canRead set to null counts as unreadable, so isLimited == true with canRead == null is
    // limited.
    private fun isLimitedContent(): Boolean {
        return this.isLimited == true && this.canRead != true
    }

    // A note's first picture is not counted; the text shows the rest. Three pictures give "+2".
    // One or zero pictures, or a note that is not an image note, give "".
    val timelinePictureCountText: String
        get() {
            val pictureCount = this.timelinePictureCount()

            return if (pictureCount > 1) "+${pictureCount - 1}" else ""
        }

    /**
     * 画像記事の画像数をカウントする。
     */
    private fun timelinePictureCount(): Int {
        return if (isImageNote) {
            this.pictures?.size ?: 0
        } else {
            0
        }
    }

    /**
     * - テキスト記事の場合、[body] の文字列から`Html`タグを除去した文字列を取得する。
     * - 画像の位置に残る`ObjectReplacementCharacter (U+FFFC)`の特殊文字を除去する。
     * - 連続する空行は1つにまとめる。
     * - テキスト記事以外は [body] をそのまま取得する。
     * - [bodyAsText] は、[timelineBody] でのみ利用する。
     */
    private fun bodyAsText(): String {
        // Html.fromHtml removes the tags. U+FFFC characters left where images were are then
        // deleted, so they don't show in the timeline text.
        val body = if (isTextNote) {
            val result = Html
                .fromHtml(this.body, Html.FROM_HTML_MODE_COMPACT)
                .toString()
                .replace("\ufffc", "")

            // Runs of three or more newlines shrink to exactly two, and a run of two is left as it
            // is. For example, "a\n\n\n\nb" becomes "a\n\nb".
            result.replace(Regex("\n{2,}"), "\n\n")
        } else {
            this.body
        }

        return body ?: ""
    }

    /**
     * [body]から空白、改行を除いた文字数を取得する
     */
    val bodyCount: Int
        get() {
            // The literal lowercase "<br>" is removed before parsing. Every whitespace character
            // is then dropped, and the remaining UTF-16 chars are counted. "<p>a b</p><br>c"
            // counts 3.
            var bodyNoTag = Html.fromHtml(this.body?.replace("<br>",""), Html.FROM_HTML_MODE_COMPACT).toString()
            val stringBuilder = StringBuilder()
            bodyNoTag.forEach {
                if (!it.isWhitespace()) stringBuilder.append(it)
            }
            return stringBuilder.toString().length
        }

    /**
     * - 下書きの場合は [createdAt] を取得する。
     * - 予約投稿の場合は [reservedPublishAt] を取得する。
     * - それ以外は [publishAt] を取得する。
     * - 無ければ空の文字列を設定する。
     */
    private fun validDisplayDate(): String {
        // Draft is checked before reserved. A note that reads as both draft and reserved shows
        // createdAt.
        val publishedDate = when {
            isNoteDraft -> createdAt
            isNoteReserved -> reservedPublishAt
            else -> publishAt
        }

        // The empty-string fallback is what DateFormatter and noteListStatus receive when the
        // chosen date is missing.
        return publishedDate ?: ""
    }

    /**
     * - 下書きが存在する場合は、[NoteDraft.displayDate]を取得する。
     * - 下書きが存在しない場合は空文字を取得する。
     */
    fun additionalDraftMessage(context: Context): String {

        // hasAdditionalDraft is true only for published or reserved notes that hold a noteDraft.
        // Plain drafts therefore return "".
        return if (this.hasAdditionalDraft)
            context.getString(
                R.string.note_additional_draft_format,
                this.noteDraft?.displayDate()
            )
        else
            ""
    }

    /**
     * - 状態に応じた日付のフォーマットを相対時間の表記に変換して戻す
     */
    fun displayDate(context: Context): String {
        // Shares validDisplayDate with displayDraftDate and noteListStatus, so all three pick the
        // same field for the same state.
        return DateFormatter.formatRelativeTime(
            context = context,
            inputDate = validDisplayDate()
        )
    }

    /**
     * - 状態に応じた日付のフォーマットをDateTimeに変換して戻す
     */
    fun displayDraftDate(): String {
        return DateFormatter.formatDateTime(
            inputDate = validDisplayDate()
        )
    }

    /**
     * - 改行を半角スペースに変換したタイトルを取得する
     */
    val syncChangedTitle: String
        get() {
            // Unlike title(), this has no noteDraft fallback and no placeholder. A missing title
            // gives "".
            val title = (if (this.isTalkNote) this.body ?: this.name else this.name) ?: ""

            return title.replace("\r\n|\n|\r".toRegex(), " ")
        }

    // Talk notes and notes with isPublished == true cannot be reserved. isPublished null or false
    // allows it.
    val canReservedPosting: Boolean
        get() = !this.isTalkNote && this.isPublished != true

    fun generateNoteDetailUrl(
        fullyQualifiedDomainName: String
    ): String {
        // A custom domain URL, when there is one, takes priority over the domain argument.
        val customDomainUrl = this.customDomain?.generateContentUrl(key)

        if (customDomainUrl != null) return customDomainUrl

        val userProfileId = this.user?.urlName

        // With domain D, urlName "u" and key "k", the result is "D/u/n/k". An empty or null
        // urlName gives "D/notes/k".
        return if (userProfileId.isNullOrEmpty()) {
            fullyQualifiedDomainName + "/notes/" + this.key
        } else {
            fullyQualifiedDomainName + "/" + userProfileId + "/n/" + this.key
        }
    }

    fun hashTagNoteList(): List<HashTagNote>? {
        // A non-empty hashtag_notes list is returned unchanged, and the hashtags list is ignored.
        if (!this.hashTagNoteList.isNullOrEmpty()) {
            return this.hashTagNoteList
        }

        if (this.hashTagList.isNullOrEmpty().not()) {
            // Each HashTagContainer becomes a HashTagNote holding only a new HashTag with that
            // tag's name. The other two constructor arguments are null.
            return hashTagList?.map {
                HashTagNote(
                    null,
                    HashTag().apply { name = it.hashTag.name },
                    null
                )
            }
        }

        // null is returned when both lists are null or empty, never an empty list.
        return null
    }

    /**
     * - 追加の下書きをもっているか判定する。
     * - 公開、予約投稿ともに、下書きをもっている場合はtrueを返す。
     */
    val hasAdditionalDraft: Boolean
        get() = (this.isNotePublished || this.isNoteReserved) && this.noteDraft != null

    // A non-empty status wins even when it disagrees with isReserved. The flag is read only when
    // status is null or "".
    val isNoteReserved: Boolean
        get() {
            return when {
                !status.isNullOrEmpty() -> NoteStatus[status!!] == NoteStatus.RESERVED
                else -> this.isReserved ?: false
            }
        }

    val isNotePublished: Boolean
        get() {
            return when {
                !status.isNullOrEmpty() -> NoteStatus[status!!] == NoteStatus.PUBLISHED
                else -> this.isPublished ?: false
            }
        }
    // Frozen and private depend only on status. A null status is looked up as "".
    val isNoteFrozen: Boolean
        get() {
            return NoteStatus[status.orEmpty()] == NoteStatus.FROZEN
        }
    val isNotePrivate: Boolean
        get() {
            return NoteStatus[status.orEmpty()] == NoteStatus.PRIVATE
        }

    fun noteListStatus(context: Context) = SpannableStringBuilder().apply {
        // Only the first matching label is added, in the order published, draft, reserved, frozen,
        // private. If none matches, the text starts with the delimiter added below.
        if (isNotePublished) {
            append(context.getString(R.string.published))
        } else if (isNoteDraft) {
            append(context.getString(R.string.draft))
        } else if (isNoteReserved) {
            append(context.getString(R.string.reserve_post))
        } else if (isNoteFrozen) {
            append(context.getString(R.string.note_status_frozen))
        } else if (isNotePrivate) {
            append(context.getString(R.string.note_status_private))
        }
    }.apply {
        if (isR18 == true) {
            append(context.getString(R.string.delimiterDot))

            // start is taken after the delimiter, so the caution color covers only the R18 label.
            val start = length

            append(context.getString(R.string.note_r18))

            val end = length

            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.surface_caution
                    )
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }.apply {
        append(context.getString(R.string.delimiterDot))
        val displayDate = validDisplayDate()
        val date: Date? = DateFormatter.parseDate(displayDate)
        // A parsable date is shown as, for example, "2020/01/05 09:30" in the default locale.
        // Otherwise the raw string appears, which is empty when no date is set.
        append(if (date != null) SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date) else displayDate)
    }

    // Follows the same rule as isNoteReserved: a non-empty status decides, and otherwise isDraft
    // is used, with null read as false.
    val isNoteDraft: Boolean
        get() = if (status.isNullOrEmpty()) isDraft ?: false else NoteStatus[status!!] == NoteStatus.DRAFT
    /**
     * レビュアーが存在するか判定する。
     */
    val hasReviewer: Boolean
        get() = this.reviewer != null

    /**
     * ヘッダ画像が存在するか判定する。
     */
    val hasHeaderImage: Boolean
        get() = this.headerImageUrl.isNotEmpty()

    /**
     * 最初の割引キャンペーンの対象かどうかを判定する
     */
    fun isCampaignTarget(): Boolean {
        // Only the first campaign counts. A null or empty list gives false.
        return this.discountCampaigns?.firstOrNull()?.isCampaignTarget() ?: false
    }

    /**
     * ヘッダー画像のURL
     */
    val headerImageUrl: String
        get() {
            // Sources are tried in this order. Only null moves on to the next one, so an empty
            // eyeCatch string is returned as "".
            val url = this.eyeCatch
                ?: this.eyeCatchUrl
                ?: this.audio?.cover
                ?: this.imageUrl
                ?: this.spEyeCatch
                ?: this.spEyeCatchUrl
                ?: this.thumbnailExternalUrl
                ?: if (!isTextNote) {
                    // Text notes never fall back to their pictures.
                    pictures?.firstOrNull()?.url
                } else {
                    null
                }

            return url ?: ""
        }

    // Every type check runs NoteType.find(this) again, so changing type or other fields changes
    // the result at once.
    val isSoundNote: Boolean
        get() = NoteType.find(this) == NoteType.SOUND

    val isTalkNote: Boolean
        get() = NoteType.find(this) == NoteType.TALK

    val isImageNote: Boolean
        get() = NoteType.find(this) == NoteType.IMAGE

    val isTextNote: Boolean
        get() = NoteType.find(this) == NoteType.TEXT

    val isMovieNote: Boolean
        get() = NoteType.find(this) == NoteType.MOVIE

    // A null price is not free; only exactly 0 is.
    fun isFree(): Boolean = this.price == 0

    /**
     * アクセスされたページのユーザーが自分のユーザーと同じノートを見ているかどうかの判定
     */
    fun isOwnNote(): Boolean {
        // Both sides must match a non-empty urlName. A null current user or a user without a
        // urlName always gives false.
        return !user?.urlName.isNullOrEmpty() && user?.urlName == AccountService.getCurrentUser()?.urlName
    }

    /**
     * - likeCount を表示した文字列を取得する。
     */
    fun likeCountString(context: Context): String {
        // Formats with String.format's default locale, using the number_format resource as the
        // pattern.
        return String.format(context.getString(R.string.number_format), likeCount)
    }

    fun isEditable(): Boolean {
        // Only the five known types can be edited, even on the user's own note.
        return isOwnNote() && (isTalkNote || isTextNote || isImageNote || isMovieNote || isSoundNote)
    }

    fun isDeletable(): Boolean {
        return isOwnNote()
    }
    fun isDuplicatable(): Boolean {
        // A null duplicatable counts as not duplicatable.
        return duplicatable == true
    }

    /** The id of the note's draft: what tells drafts of a draft list apart. */
    val draftId: Long?
        get() = noteDraft?.id

    fun isNoteFromMagazine(): Boolean {
        return magazine != null
    }

    fun isAddToMagazine(): Boolean {
        // Published and private notes pass; drafts, reserved and frozen notes do not.
        // isAddToMembership below uses the same rule.
        return isNotePublished || isNotePrivate
    }

    fun isAddToMembership(): Boolean {
        return isNotePublished || isNotePrivate
    }

    // Any non-empty duplicateKey marks the note as a duplicate.
    fun isDuplicateNote() = !(duplicateKey.isNullOrEmpty())

    companion object {
        // The start index used by shortTitle. SHORT_TITLE_MAX is both the cut length and the
        // threshold that triggers cutting.
        private const val SHORT_TITLE_MIN = 0
        private const val SHORT_TITLE_MAX = 40
    }
}
