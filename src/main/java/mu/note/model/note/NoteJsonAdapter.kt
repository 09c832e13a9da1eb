/*
 * Converts Note to and from a JSON object of 67 known names. fromJson reads the object in one
 * pass: selectName turns each name into its index in options, the matching branch reads the value
 * with the adapter for that field's type and sets a flag for that field, and unknown names are
 * skipped with their values. After endObject the values and flags become constructor arguments;
 * key, type, like_count and is_liked are the only fields that reject null, and each falls back to
 * a fixed value when absent. toJson writes every name in the order of options. All sub-adapters
 * come from the Moshi passed in, so nested types such as User, Magazine and NoteDraft parse
 * however that instance is set up.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain
import mu.note.model.hashTag.HashTagContainer
import mu.note.model.hashTag.HashTagNote
import mu.note.model.image.StockPhoto
import mu.note.model.magazine.Magazine
import mu.note.model.timeline.Reviewer

class NoteJsonAdapter(moshi: Moshi) : JsonAdapter<Note>() {

    /**
     * The position of each name is its branch number in fromJson: user_id is 0, key 1 and
     * image_url 66, so inserting or removing a name shifts every later branch. Several JSON names
     * differ from their properties, for example hashtag_notes to hashTagNoteList, hashtags to
     * hashTagList, magazine_add to isMagazineAdditional, eyecatch_url to eyeCatchUrl and
     * enable_backto_draft to enableBackToDraft.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("user_id", "key", "id", "type", "status", "name", "body", "description", "format", "user", "like_count", "external_url", "comment_viewable", "disable_comment", "is_liked", "reviewer", "hashtag_notes", "hashtags", "notification_messages", "magazine", "reviewer_count", "recommend_source", "limited_message", "stock_photo", "is_limited", "eyecatch_url", "eyecatch", "sp_eyecatch_url", "sp_eyecatch", "thumbnail_external_url", "duplicate_key", "duplicatable", "is_for_work", "is_r18", "is_trial", "is_purchased", "is_draft", "is_published", "is_reserved", "publish_at", "is_pinned", "is_supported", "reserved_publish_at", "note_draft", "has_draft", "pictures", "is_refund", "twitter_popup_flag", "is_profiled", "enable_backto_draft", "created_at", "discount_campaigns", "audio", "reserved_published_at", "can_read", "can_review", "can_comment", "tweet_text", "custom_domain", "separator", "price", "can_delete", "magazine_add", "limited_note_include_magazine", "is_pinned_in_magazine", "pinned_user_note_id", "image_url")

    /**
     * One nullable String adapter serves every optional text field, from user_id to image_url; the
     * userId label only names it in Moshi's error messages and is not a JSON name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * key and type are read through this adapter, and fromJson rejects a null result from it, so
     * these two are the only text fields that cannot be JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Boxed Long so id may be null; an id with a fraction or beyond Long's range fails.
     * pinned_user_note_id, by contrast, is read as an Int.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableUserAdapter: JsonAdapter<User?> =
            moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Primitive Int adapter, used only for like_count; a JSON null like_count fails instead of
     * becoming 0. reviewer_count, price and pinned_user_note_id use the boxed nullableIntAdapter
     * and may be null.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "likeCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commentViewable")

    /**
     * is_liked is the only flag read through the primitive Boolean adapter; every other flag, such
     * as comment_viewable or can_read, goes through nullableBooleanAdapter and may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLiked")

    private val nullableReviewerAdapter: JsonAdapter<Reviewer?> =
            moshi.adapter(Reviewer::class.java, emptySet(), "reviewer")

    /**
     * List element types are built at runtime with Types.newParameterizedType; each element is
     * read by the adapter this Moshi holds for that element type.
     */
    private val nullableListOfHashTagNoteAdapter: JsonAdapter<List<HashTagNote>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashTagNote::class.java), emptySet(), "hashTagNoteList")

    private val nullableListOfHashTagContainerAdapter: JsonAdapter<List<HashTagContainer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashTagContainer::class.java), emptySet(), "hashTagList")

    private val nullableListOfNotificationMessageAdapter: JsonAdapter<List<NotificationMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NotificationMessage::class.java), emptySet(), "notificationMessageList")

    /**
     * Shared by magazine and limited_note_include_magazine, both of which hold a Magazine object.
     */
    private val nullableMagazineAdapter: JsonAdapter<Magazine?> =
            moshi.adapter(Magazine::class.java, emptySet(), "magazine")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewerCount")

    private val nullableNoteLimitedMessageAdapter: JsonAdapter<NoteLimitedMessage?> =
            moshi.adapter(NoteLimitedMessage::class.java, emptySet(), "limitedMessage")

    private val nullableStockPhotoAdapter: JsonAdapter<StockPhoto?> =
            moshi.adapter(StockPhoto::class.java, emptySet(), "stockPhoto")

    private val nullableNoteDraftAdapter: JsonAdapter<NoteDraft?> =
            moshi.adapter(NoteDraft::class.java, emptySet(), "noteDraft")

    private val nullableListOfNotePictureAdapter: JsonAdapter<List<NotePicture>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NotePicture::class.java), emptySet(), "pictures")

    private val nullableListOfNoteDiscountCampaignAdapter: JsonAdapter<List<NoteDiscountCampaign>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NoteDiscountCampaign::class.java), emptySet(), "discountCampaigns")

    private val nullableNoteAudioAdapter: JsonAdapter<NoteAudio?> =
            moshi.adapter(NoteAudio::class.java, emptySet(), "audio")

    private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> =
            moshi.adapter(CustomDomain::class.java, emptySet(), "customDomain")

    /**
     * Each field gets a value variable and a Set flag. The flag records that the name appeared at
     * all, even with a null value, and it only changes the result for the four non-null fields: a
     * missing key becomes "" while an explicit null key throws. For nullable fields, unset and
     * null-valued give the same result, since the variable starts null.
     */
    override fun fromJson(reader: JsonReader): Note {
        var userId: String? = null
        var userIdSet = false
        var key: String? = null
        var keySet = false
        var id: Long? = null
        var idSet = false
        var type: String? = null
        var typeSet = false
        var status: String? = null
        var statusSet = false
        var name: String? = null
        var nameSet = false
        var body: String? = null
        var bodySet = false
        var description: String? = null
        var descriptionSet = false
        var format: String? = null
        var formatSet = false
        var user: User? = null
        var userSet = false
        var likeCount: Int? = null
        var likeCountSet = false
        var externalUrl: String? = null
        var externalUrlSet = false
        var commentViewable: Boolean? = null
        var commentViewableSet = false
        var disableComment: Boolean? = null
        var disableCommentSet = false
        var isLiked: Boolean? = null
        var isLikedSet = false
        var reviewer: Reviewer? = null
        var reviewerSet = false
        var hashTagNoteList: List<HashTagNote>? = null
        var hashTagNoteListSet = false
        var hashTagList: List<HashTagContainer>? = null
        var hashTagListSet = false
        var notificationMessageList: List<NotificationMessage>? = null
        var notificationMessageListSet = false
        var magazine: Magazine? = null
        var magazineSet = false
        var reviewerCount: Int? = null
        var reviewerCountSet = false
        var recommendSource: String? = null
        var recommendSourceSet = false
        var limitedMessage: NoteLimitedMessage? = null
        var limitedMessageSet = false
        var stockPhoto: StockPhoto? = null
        var stockPhotoSet = false
        var isLimited: Boolean? = null
        var isLimitedSet = false
        var eyeCatchUrl: String? = null
        var eyeCatchUrlSet = false
        var eyeCatch: String? = null
        var eyeCatchSet = false
        var spEyeCatchUrl: String? = null
        var spEyeCatchUrlSet = false
        var spEyeCatch: String? = null
        var spEyeCatchSet = false
        var thumbnailExternalUrl: String? = null
        var thumbnailExternalUrlSet = false
        var duplicateKey: String? = null
        var duplicateKeySet = false
        var duplicatable: Boolean? = null
        var duplicatableSet = false
        var isForWork: Boolean? = null
        var isForWorkSet = false
        var isR18: Boolean? = null
        var isR18Set = false
        var isTrial: Boolean? = null
        var isTrialSet = false
        var isPurchased: Boolean? = null
        var isPurchasedSet = false
        var isDraft: Boolean? = null
        var isDraftSet = false
        var isPublished: Boolean? = null
        var isPublishedSet = false
        var isReserved: Boolean? = null
        var isReservedSet = false
        var publishAt: String? = null
        var publishAtSet = false
        var isPinned: Boolean? = null
        var isPinnedSet = false
        var isSupported: Boolean? = null
        var isSupportedSet = false
        var reservedPublishAt: String? = null
        var reservedPublishAtSet = false
        var noteDraft: NoteDraft? = null
        var noteDraftSet = false
        var hasDraft: Boolean? = null
        var hasDraftSet = false
        var pictures: List<NotePicture>? = null
        var picturesSet = false
        var isRefund: Boolean? = null
        var isRefundSet = false
        var twitterPopupFlag: Boolean? = null
        var twitterPopupFlagSet = false
        var isProfiled: Boolean? = null
        var isProfiledSet = false
        var enableBackToDraft: Boolean? = null
        var enableBackToDraftSet = false
        var createdAt: String? = null
        var createdAtSet = false
        var discountCampaigns: List<NoteDiscountCampaign>? = null
        var discountCampaignsSet = false
        var audio: NoteAudio? = null
        var audioSet = false
        var reservedPublishedAt: String? = null
        var reservedPublishedAtSet = false
        var canRead: Boolean? = null
        var canReadSet = false
        var canReview: Boolean? = null
        var canReviewSet = false
        var canComment: Boolean? = null
        var canCommentSet = false
        var tweetText: String? = null
        var tweetTextSet = false
        var customDomain: CustomDomain? = null
        var customDomainSet = false
        var separator: String? = null
        var separatorSet = false
        var price: Int? = null
        var priceSet = false
        var canDelete: Boolean? = null
        var canDeleteSet = false
        var isMagazineAdditional: Boolean? = null
        var isMagazineAdditionalSet = false
        var limitedNoteIncludeMagazine: Magazine? = null
        var limitedNoteIncludeMagazineSet = false
        var isPinnedInMagazine: Boolean? = null
        var isPinnedInMagazineSet = false
        var pinnedUserNoteId: Int? = null
        var pinnedUserNoteIdSet = false
        var imageUrl: String? = null
        var imageUrlSet = false
        // beginObject fails if the value is not a JSON object, such as an array or a JSON null, so
        // a caller reading a possibly null Note needs nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate names are accepted: a later occurrence overwrites the earlier value and
            // leaves the flag true, so "like_count": 3 followed by "like_count": 5 yields 5.
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                1 -> {
                    // key must be non-null when present: {"key": null} throws a JsonDataException,
                    // while an object with no key at all reaches the constructor with key set to
                    // "".
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    keySet = true
                }
                2 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    idSet = true
                }
                3 -> {
                    // type follows the same rule as key: a null throws, an absent type gives "".
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    typeSet = true
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    statusSet = true
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                6 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    bodySet = true
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                8 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    formatSet = true
                }
                9 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    userSet = true
                }
                10 -> {
                    // like_count must be a whole number that fits an Int; null, 1.5 or text that
                    // is not a number throws, while an absent like_count becomes 0.
                    likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "like_count", reader)
                    likeCountSet = true
                }
                11 -> {
                    externalUrl = nullableStringAdapter.fromJson(reader)
                    externalUrlSet = true
                }
                12 -> {
                    commentViewable = nullableBooleanAdapter.fromJson(reader)
                    commentViewableSet = true
                }
                13 -> {
                    disableComment = nullableBooleanAdapter.fromJson(reader)
                    disableCommentSet = true
                }
                14 -> {
                    // is_liked rejects null the same way; when absent it becomes false.
                    isLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked", "is_liked", reader)
                    isLikedSet = true
                }
                15 -> {
                    reviewer = nullableReviewerAdapter.fromJson(reader)
                    reviewerSet = true
                }
                16 -> {
                    // A list that is JSON null stays null, while an empty array gives an empty
                    // list, so callers can tell an absent list from an empty one.
                    hashTagNoteList = nullableListOfHashTagNoteAdapter.fromJson(reader)
                    hashTagNoteListSet = true
                }
                17 -> {
                    hashTagList = nullableListOfHashTagContainerAdapter.fromJson(reader)
                    hashTagListSet = true
                }
                18 -> {
                    notificationMessageList = nullableListOfNotificationMessageAdapter.fromJson(reader)
                    notificationMessageListSet = true
                }
                19 -> {
                    magazine = nullableMagazineAdapter.fromJson(reader)
                    magazineSet = true
                }
                20 -> {
                    // reviewer_count is a boxed Int: null or absent gives null, not 0, unlike
                    // like_count.
                    reviewerCount = nullableIntAdapter.fromJson(reader)
                    reviewerCountSet = true
                }
                21 -> {
                    recommendSource = nullableStringAdapter.fromJson(reader)
                    recommendSourceSet = true
                }
                22 -> {
                    limitedMessage = nullableNoteLimitedMessageAdapter.fromJson(reader)
                    limitedMessageSet = true
                }
                23 -> {
                    stockPhoto = nullableStockPhotoAdapter.fromJson(reader)
                    stockPhotoSet = true
                }
                24 -> {
                    isLimited = nullableBooleanAdapter.fromJson(reader)
                    isLimitedSet = true
                }
                25 -> {
                    eyeCatchUrl = nullableStringAdapter.fromJson(reader)
                    eyeCatchUrlSet = true
                }
                26 -> {
                    eyeCatch = nullableStringAdapter.fromJson(reader)
                    eyeCatchSet = true
                }
                27 -> {
                    spEyeCatchUrl = nullableStringAdapter.fromJson(reader)
                    spEyeCatchUrlSet = true
                }
                28 -> {
                    spEyeCatch = nullableStringAdapter.fromJson(reader)
                    spEyeCatchSet = true
                }
                29 -> {
                    thumbnailExternalUrl = nullableStringAdapter.fromJson(reader)
                    thumbnailExternalUrlSet = true
                }
                30 -> {
                    // duplicate_key is a plain nullable string here; nothing in this adapter
                    // checks it against duplicatable.
                    duplicateKey = nullableStringAdapter.fromJson(reader)
                    duplicateKeySet = true
                }
                31 -> {
                    duplicatable = nullableBooleanAdapter.fromJson(reader)
                    duplicatableSet = true
                }
                32 -> {
                    isForWork = nullableBooleanAdapter.fromJson(reader)
                    isForWorkSet = true
                }
                33 -> {
                    isR18 = nullableBooleanAdapter.fromJson(reader)
                    isR18Set = true
                }
                34 -> {
                    isTrial = nullableBooleanAdapter.fromJson(reader)
                    isTrialSet = true
                }
                35 -> {
                    isPurchased = nullableBooleanAdapter.fromJson(reader)
                    isPurchasedSet = true
                }
                36 -> {
                    isDraft = nullableBooleanAdapter.fromJson(reader)
                    isDraftSet = true
                }
                37 -> {
                    isPublished = nullableBooleanAdapter.fromJson(reader)
                    isPublishedSet = true
                }
                38 -> {
                    isReserved = nullableBooleanAdapter.fromJson(reader)
                    isReservedSet = true
                }
                39 -> {
                    publishAt = nullableStringAdapter.fromJson(reader)
                    publishAtSet = true
                }
                40 -> {
                    isPinned = nullableBooleanAdapter.fromJson(reader)
                    isPinnedSet = true
                }
                41 -> {
                    isSupported = nullableBooleanAdapter.fromJson(reader)
                    isSupportedSet = true
                }
                42 -> {
                    // reserved_publish_at at index 42 and reserved_published_at at index 53 are
                    // separate names with separate properties, each read and written on its own.
                    reservedPublishAt = nullableStringAdapter.fromJson(reader)
                    reservedPublishAtSet = true
                }
                43 -> {
                    noteDraft = nullableNoteDraftAdapter.fromJson(reader)
                    noteDraftSet = true
                }
                44 -> {
                    hasDraft = nullableBooleanAdapter.fromJson(reader)
                    hasDraftSet = true
                }
                45 -> {
                    pictures = nullableListOfNotePictureAdapter.fromJson(reader)
                    picturesSet = true
                }
                46 -> {
                    isRefund = nullableBooleanAdapter.fromJson(reader)
                    isRefundSet = true
                }
                47 -> {
                    twitterPopupFlag = nullableBooleanAdapter.fromJson(reader)
                    twitterPopupFlagSet = true
                }
                48 -> {
                    isProfiled = nullableBooleanAdapter.fromJson(reader)
                    isProfiledSet = true
                }
                49 -> {
                    enableBackToDraft = nullableBooleanAdapter.fromJson(reader)
                    enableBackToDraftSet = true
                }
                50 -> {
                    // Like publish_at and the other time fields, created_at stays a raw string; no
                    // date parsing happens here.
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAtSet = true
                }
                51 -> {
                    discountCampaigns = nullableListOfNoteDiscountCampaignAdapter.fromJson(reader)
                    discountCampaignsSet = true
                }
                52 -> {
                    audio = nullableNoteAudioAdapter.fromJson(reader)
                    audioSet = true
                }
                53 -> {
                    reservedPublishedAt = nullableStringAdapter.fromJson(reader)
                    reservedPublishedAtSet = true
                }
                54 -> {
                    canRead = nullableBooleanAdapter.fromJson(reader)
                    canReadSet = true
                }
                55 -> {
                    canReview = nullableBooleanAdapter.fromJson(reader)
                    canReviewSet = true
                }
                56 -> {
                    canComment = nullableBooleanAdapter.fromJson(reader)
                    canCommentSet = true
                }
                57 -> {
                    tweetText = nullableStringAdapter.fromJson(reader)
                    tweetTextSet = true
                }
                58 -> {
                    customDomain = nullableCustomDomainAdapter.fromJson(reader)
                    customDomainSet = true
                }
                59 -> {
                    separator = nullableStringAdapter.fromJson(reader)
                    separatorSet = true
                }
                60 -> {
                    // price is read as an Int with no range check; NoteConstant.isValidPrice is
                    // not applied in this adapter, so 0 or 999999 pass through unchanged.
                    price = nullableIntAdapter.fromJson(reader)
                    priceSet = true
                }
                61 -> {
                    canDelete = nullableBooleanAdapter.fromJson(reader)
                    canDeleteSet = true
                }
                62 -> {
                    // magazine_add feeds isMagazineAdditional; the JSON and property names differ.
                    isMagazineAdditional = nullableBooleanAdapter.fromJson(reader)
                    isMagazineAdditionalSet = true
                }
                63 -> {
                    // limited_note_include_magazine reuses nullableMagazineAdapter, so it parses
                    // the same Magazine shape as magazine at index 19.
                    limitedNoteIncludeMagazine = nullableMagazineAdapter.fromJson(reader)
                    limitedNoteIncludeMagazineSet = true
                }
                64 -> {
                    isPinnedInMagazine = nullableBooleanAdapter.fromJson(reader)
                    isPinnedInMagazineSet = true
                }
                65 -> {
                    // pinned_user_note_id is an Int while id is a Long, so a value beyond Int
                    // range fails here even though id would accept it.
                    pinnedUserNoteId = nullableIntAdapter.fromJson(reader)
                    pinnedUserNoteIdSet = true
                }
                66 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so extra server fields of
                    // any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four non-null fields take their value when seen and otherwise a fixed fallback, ""
        // for key and type, 0 for likeCount and false for isLiked; the !! cannot fail because the
        // branch that sets each flag already threw on null. Every other field is passed as read.
        // Example: {"key": "k1"} gives key "k1", type "", likeCount 0, isLiked false and null for
        // everything else.
        return Note(
                userId = if (userIdSet) userId else null,
                key = if (keySet) key!! else "",
                id = if (idSet) id else null,
                type = if (typeSet) type!! else "",
                status = if (statusSet) status else null,
                name = if (nameSet) name else null,
                body = if (bodySet) body else null,
                description = if (descriptionSet) description else null,
                format = if (formatSet) format else null,
                user = if (userSet) user else null,
                likeCount = if (likeCountSet) likeCount!! else 0,
                externalUrl = if (externalUrlSet) externalUrl else null,
                commentViewable = if (commentViewableSet) commentViewable else null,
                disableComment = if (disableCommentSet) disableComment else null,
                isLiked = if (isLikedSet) isLiked!! else false,
                reviewer = if (reviewerSet) reviewer else null,
                hashTagNoteList = if (hashTagNoteListSet) hashTagNoteList else null,
                hashTagList = if (hashTagListSet) hashTagList else null,
                notificationMessageList = if (notificationMessageListSet) notificationMessageList else null,
                magazine = if (magazineSet) magazine else null,
                reviewerCount = if (reviewerCountSet) reviewerCount else null,
                recommendSource = if (recommendSourceSet) recommendSource else null,
                limitedMessage = if (limitedMessageSet) limitedMessage else null,
                stockPhoto = if (stockPhotoSet) stockPhoto else null,
                isLimited = if (isLimitedSet) isLimited else null,
                eyeCatchUrl = if (eyeCatchUrlSet) eyeCatchUrl else null,
                eyeCatch = if (eyeCatchSet) eyeCatch else null,
                spEyeCatchUrl = if (spEyeCatchUrlSet) spEyeCatchUrl else null,
                spEyeCatch = if (spEyeCatchSet) spEyeCatch else null,
                thumbnailExternalUrl = if (thumbnailExternalUrlSet) thumbnailExternalUrl else null,
                duplicateKey = if (duplicateKeySet) duplicateKey else null,
                duplicatable = if (duplicatableSet) duplicatable else null,
                isForWork = if (isForWorkSet) isForWork else null,
                isR18 = if (isR18Set) isR18 else null,
                isTrial = if (isTrialSet) isTrial else null,
                isPurchased = if (isPurchasedSet) isPurchased else null,
                isDraft = if (isDraftSet) isDraft else null,
                isPublished = if (isPublishedSet) isPublished else null,
                isReserved = if (isReservedSet) isReserved else null,
                publishAt = if (publishAtSet) publishAt else null,
                isPinned = if (isPinnedSet) isPinned else null,
                isSupported = if (isSupportedSet) isSupported else null,
                reservedPublishAt = if (reservedPublishAtSet) reservedPublishAt else null,
                noteDraft = if (noteDraftSet) noteDraft else null,
                hasDraft = if (hasDraftSet) hasDraft else null,
                pictures = if (picturesSet) pictures else null,
                isRefund = if (isRefundSet) isRefund else null,
                twitterPopupFlag = if (twitterPopupFlagSet) twitterPopupFlag else null,
                isProfiled = if (isProfiledSet) isProfiled else null,
                enableBackToDraft = if (enableBackToDraftSet) enableBackToDraft else null,
                createdAt = if (createdAtSet) createdAt else null,
                discountCampaigns = if (discountCampaignsSet) discountCampaigns else null,
                audio = if (audioSet) audio else null,
                reservedPublishedAt = if (reservedPublishedAtSet) reservedPublishedAt else null,
                canRead = if (canReadSet) canRead else null,
                canReview = if (canReviewSet) canReview else null,
                canComment = if (canCommentSet) canComment else null,
                tweetText = if (tweetTextSet) tweetText else null,
                customDomain = if (customDomainSet) customDomain else null,
                separator = if (separatorSet) separator else null,
                price = if (priceSet) price else null,
                canDelete = if (canDeleteSet) canDelete else null,
                isMagazineAdditional = if (isMagazineAdditionalSet) isMagazineAdditional else null,
                limitedNoteIncludeMagazine = if (limitedNoteIncludeMagazineSet) limitedNoteIncludeMagazine else null,
                isPinnedInMagazine = if (isPinnedInMagazineSet) isPinnedInMagazine else null,
                pinnedUserNoteId = if (pinnedUserNoteIdSet) pinnedUserNoteId else null,
                imageUrl = if (imageUrlSet) imageUrl else null
        )
    }

    /**
     * Throws on a null Note; wrap with nullSafe() to write null. Names go out in options order, so
     * a note written here and read back by fromJson maps each value to the same field.
     */
    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // Null fields are still named; with the writer's serializeNulls off, Moshi's JsonWriter
        // drops the name and the null value together.
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("key")
        // key and type are always written as strings, so a note read without them is written with
        // "key": "" and "type": "" rather than leaving the names out; the round trip is not exact.
        stringAdapter.toJson(writer, value_.key)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("like_count")
        // like_count is always written, as 0 when the source JSON had none; is_liked below
        // likewise writes false.
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("external_url")
        nullableStringAdapter.toJson(writer, value_.externalUrl)
        writer.name("comment_viewable")
        nullableBooleanAdapter.toJson(writer, value_.commentViewable)
        writer.name("disable_comment")
        nullableBooleanAdapter.toJson(writer, value_.disableComment)
        writer.name("is_liked")
        booleanAdapter.toJson(writer, value_.isLiked)
        writer.name("reviewer")
        nullableReviewerAdapter.toJson(writer, value_.reviewer)
        writer.name("hashtag_notes")
        nullableListOfHashTagNoteAdapter.toJson(writer, value_.hashTagNoteList)
        writer.name("hashtags")
        nullableListOfHashTagContainerAdapter.toJson(writer, value_.hashTagList)
        writer.name("notification_messages")
        nullableListOfNotificationMessageAdapter.toJson(writer, value_.notificationMessageList)
        writer.name("magazine")
        nullableMagazineAdapter.toJson(writer, value_.magazine)
        writer.name("reviewer_count")
        nullableIntAdapter.toJson(writer, value_.reviewerCount)
        writer.name("recommend_source")
        nullableStringAdapter.toJson(writer, value_.recommendSource)
        writer.name("limited_message")
        nullableNoteLimitedMessageAdapter.toJson(writer, value_.limitedMessage)
        writer.name("stock_photo")
        nullableStockPhotoAdapter.toJson(writer, value_.stockPhoto)
        writer.name("is_limited")
        nullableBooleanAdapter.toJson(writer, value_.isLimited)
        writer.name("eyecatch_url")
        nullableStringAdapter.toJson(writer, value_.eyeCatchUrl)
        writer.name("eyecatch")
        nullableStringAdapter.toJson(writer, value_.eyeCatch)
        writer.name("sp_eyecatch_url")
        nullableStringAdapter.toJson(writer, value_.spEyeCatchUrl)
        writer.name("sp_eyecatch")
        nullableStringAdapter.toJson(writer, value_.spEyeCatch)
        writer.name("thumbnail_external_url")
        nullableStringAdapter.toJson(writer, value_.thumbnailExternalUrl)
        writer.name("duplicate_key")
        nullableStringAdapter.toJson(writer, value_.duplicateKey)
        writer.name("duplicatable")
        nullableBooleanAdapter.toJson(writer, value_.duplicatable)
        writer.name("is_for_work")
        nullableBooleanAdapter.toJson(writer, value_.isForWork)
        writer.name("is_r18")
        nullableBooleanAdapter.toJson(writer, value_.isR18)
        writer.name("is_trial")
        nullableBooleanAdapter.toJson(writer, value_.isTrial)
        writer.name("is_purchased")
        nullableBooleanAdapter.toJson(writer, value_.isPurchased)
        writer.name("is_draft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)
        writer.name("is_published")
        nullableBooleanAdapter.toJson(writer, value_.isPublished)
        writer.name("is_reserved")
        nullableBooleanAdapter.toJson(writer, value_.isReserved)
        writer.name("publish_at")
        nullableStringAdapter.toJson(writer, value_.publishAt)
        writer.name("is_pinned")
        nullableBooleanAdapter.toJson(writer, value_.isPinned)
        writer.name("is_supported")
        nullableBooleanAdapter.toJson(writer, value_.isSupported)
        writer.name("reserved_publish_at")
        nullableStringAdapter.toJson(writer, value_.reservedPublishAt)
        writer.name("note_draft")
        nullableNoteDraftAdapter.toJson(writer, value_.noteDraft)
        writer.name("has_draft")
        nullableBooleanAdapter.toJson(writer, value_.hasDraft)
        writer.name("pictures")
        nullableListOfNotePictureAdapter.toJson(writer, value_.pictures)
        writer.name("is_refund")
        nullableBooleanAdapter.toJson(writer, value_.isRefund)
        writer.name("twitter_popup_flag")
        nullableBooleanAdapter.toJson(writer, value_.twitterPopupFlag)
        writer.name("is_profiled")
        nullableBooleanAdapter.toJson(writer, value_.isProfiled)
        writer.name("enable_backto_draft")
        nullableBooleanAdapter.toJson(writer, value_.enableBackToDraft)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("discount_campaigns")
        nullableListOfNoteDiscountCampaignAdapter.toJson(writer, value_.discountCampaigns)
        writer.name("audio")
        nullableNoteAudioAdapter.toJson(writer, value_.audio)
        writer.name("reserved_published_at")
        // reserved_published_at is written here after audio, apart from reserved_publish_at
        // earlier, so both names appear in the output.
        nullableStringAdapter.toJson(writer, value_.reservedPublishedAt)
        writer.name("can_read")
        nullableBooleanAdapter.toJson(writer, value_.canRead)
        writer.name("can_review")
        nullableBooleanAdapter.toJson(writer, value_.canReview)
        writer.name("can_comment")
        nullableBooleanAdapter.toJson(writer, value_.canComment)
        writer.name("tweet_text")
        nullableStringAdapter.toJson(writer, value_.tweetText)
        writer.name("custom_domain")
        nullableCustomDomainAdapter.toJson(writer, value_.customDomain)
        writer.name("separator")
        nullableStringAdapter.toJson(writer, value_.separator)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("can_delete")
        nullableBooleanAdapter.toJson(writer, value_.canDelete)
        writer.name("magazine_add")
        // isMagazineAdditional goes out under magazine_add, matching index 62 in options.
        nullableBooleanAdapter.toJson(writer, value_.isMagazineAdditional)
        writer.name("limited_note_include_magazine")
        // Written with the same Magazine adapter as magazine above.
        nullableMagazineAdapter.toJson(writer, value_.limitedNoteIncludeMagazine)
        writer.name("is_pinned_in_magazine")
        nullableBooleanAdapter.toJson(writer, value_.isPinnedInMagazine)
        writer.name("pinned_user_note_id")
        nullableIntAdapter.toJson(writer, value_.pinnedUserNoteId)
        writer.name("image_url")
        // image_url is written last, matching its position 66 in options.
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * Capacity 26 is exactly the built text's length: 21 for the prefix with its opening bracket,
     * 4 for Note, 1 for the closing bracket.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Note").append(')')
    }
}
