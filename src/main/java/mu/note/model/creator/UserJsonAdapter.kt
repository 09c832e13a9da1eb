/*
 * Converts a JSON object to and from a User, mapping 70 known keys onto User's mutable properties.
 * A fixed options table turns each key into an index, and a small set of shared typed adapters
 * reads or writes each value. Per-key flags record which keys were present, so fromJson overwrites
 * the defaults of a fresh User only for keys that actually appeared. toJson writes all 70 keys in
 * table order. Its key strings must stay equal to the table's entries for a written User to read
 * back into the same properties.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.customDomain.CustomDomain
import mu.note.model.follow.Following
import mu.note.model.reaction.AppealContent
import mu.note.model.reaction.PurchaseReaction
import mu.note.model.reaction.ReactionContent

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Each name's position is the number selectName returns for it, and the cases in fromJson are
     * written against those positions. Inserting a name mid-list shifts every later index and
     * routes values into the wrong variables, so a new key belongs at the end with a matching
     * case. "recommend_source" (16) and "recommendSource" (41) are separate entries that fill
     * separate properties. The same holds for "user_profile_image_path" (8) and
     * "userProfileImagePath" (42).
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "key", "urlname", "email", "nickname", "profile_image_path", "profile_image_url", "user_profile_image_url", "user_profile_image_path", "user_profile_image_key", "profile", "is_official", "is_admin", "masked_phone_number", "withdrawal", "created_at", "recommend_source", "header_image_url", "header_image_key", "is_followed", "is_following", "is_premium_user", "note_count", "follower_count", "following_count", "is_blocked", "custom_domain", "store_url", "socials", "is_me", "pro_user_id", "follow_appeal_text", "follow_appeal_texts", "like_appeal_text", "like_appeal_texts", "comment_like_appeal_text", "comment_like_appeal_texts", "circle_post_like_appeal_texts", "purchase_appeal_text_note", "purchase_appeal_texts", "tweet_text", "recommendSource", "userProfileImagePath", "is_myself", "max_magazine_add_count", "magazine_add_appeal", "magazine_add_appeal_texts", "show_follow_count", "is_creator_follow_number_displayed", "has_circle", "can_purchase_note_with_point", "can_purchase_google_point", "reserved_posting_available", "turnoff_comment_available", "is_not_interested", "email_confirmed_flag", "like_appeal_image", "follow_appeal_image", "comment_like_appeal_image", "share_appeal", "share_appeal_texts", "is_tmp_password", "refresh_token", "access_token", "expires_in", "mfa_request_token", "can_use_mfa", "is_creator_likes_tab_enabled", "has_store", "followings")

    /**
     * Shared by id and pro_user_id, and reads into a boxed Long so null is kept. Moshi's reader
     * rejects a fraction such as 1.5 with a JsonDataException. The third argument only names the
     * property in Moshi's lookup error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One adapter serves every String-typed key. Moshi's string reader also accepts a bare number
     * and returns its text, so an expires_in sent as 3600 becomes "3600".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Serves every Boolean flag. The value must be JSON true, false or null; a quoted "true" fails
     * the whole parse with a JsonDataException.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOfficial")

    /**
     * Used for note_count, follower_count, following_count and max_magazine_add_count. A value
     * above 2147483647, or one with a fraction, makes the reader throw instead of truncating.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "noteCount")

    /**
     * Nested objects are read by whatever adapter Moshi resolves for their type. Because every
     * lookup happens in this constructor, a lookup failure surfaces when this adapter is built,
     * not during a parse.
     */
    private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> =
            moshi.adapter(CustomDomain::class.java, emptySet(), "customDomain")

    /**
     * Bound to the JSON key "socials", which fills socialAccounts.
     */
    private val nullableSocialAccountsAdapter: JsonAdapter<SocialAccounts?> =
            moshi.adapter(SocialAccounts::class.java, emptySet(), "socialAccounts")

    /**
     * Reused for six list-valued keys: follow_appeal_texts, like_appeal_texts,
     * comment_like_appeal_texts, circle_post_like_appeal_texts, magazine_add_appeal_texts and
     * share_appeal_texts.
     */
    private val nullableListOfReactionContentAdapter: JsonAdapter<List<ReactionContent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReactionContent::class.java), emptySet(), "followAppealTextList")

    /**
     * purchase_appeal_texts holds a single PurchaseReaction object, unlike the other appeal text
     * keys, which hold lists.
     */
    private val nullablePurchaseReactionAdapter: JsonAdapter<PurchaseReaction?> =
            moshi.adapter(PurchaseReaction::class.java, emptySet(), "purchaseAppealTexts")

    /**
     * Shared by magazine_add_appeal and share_appeal.
     */
    private val nullableAppealContentAdapter: JsonAdapter<AppealContent?> =
            moshi.adapter(AppealContent::class.java, emptySet(), "magazineAddAppeal")

    /**
     * Reads the followings key into one Following object, not a list.
     */
    private val nullableFollowingAdapter: JsonAdapter<Following?> =
            moshi.adapter(Following::class.java, emptySet(), "followings")

    /**
     * Each key found sets both its value variable and its Set flag, which tells a key sent as
     * explicit null apart from a missing key. An explicit null overwrites the User default with
     * null, while a missing key leaves the default untouched. A key repeated within one object
     * keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): User {
        // Every property has a value and flag pair. Nothing is written to the User until the whole
        // object has been read.
        var id: Long? = null
        var idSet = false
        var key: String? = null
        var keySet = false
        var urlName: String? = null
        var urlNameSet = false
        var email: String? = null
        var emailSet = false
        var nickname: String? = null
        var nicknameSet = false
        var searchProfileImagePath: String? = null
        var searchProfileImagePathSet = false
        var searchProfileImageUrl: String? = null
        var searchProfileImageUrlSet = false
        var userProfileImageUrl: String? = null
        var userProfileImageUrlSet = false
        var userProfileImagePath: String? = null
        var userProfileImagePathSet = false
        var userProfileImageKey: String? = null
        var userProfileImageKeySet = false
        var profile: String? = null
        var profileSet = false
        var isOfficial: Boolean? = null
        var isOfficialSet = false
        var isAdmin: Boolean? = null
        var isAdminSet = false
        var maskedPhoneNumber: String? = null
        var maskedPhoneNumberSet = false
        var withdrawal: Boolean? = null
        var withdrawalSet = false
        var createdAt: String? = null
        var createdAtSet = false
        var recommendSource: String? = null
        var recommendSourceSet = false
        var headerImageUrl: String? = null
        var headerImageUrlSet = false
        var headerImageKey: String? = null
        var headerImageKeySet = false
        var isFollowed: Boolean? = null
        var isFollowedSet = false
        var isFollowing: Boolean? = null
        var isFollowingSet = false
        var isPremiumUser: Boolean? = null
        var isPremiumUserSet = false
        var noteCount: Int? = null
        var noteCountSet = false
        var followerCount: Int? = null
        var followerCountSet = false
        var followingCount: Int? = null
        var followingCountSet = false
        var isBlocked: Boolean? = null
        var isBlockedSet = false
        var customDomain: CustomDomain? = null
        var customDomainSet = false
        var storeLinkUrl: String? = null
        var storeLinkUrlSet = false
        var socialAccounts: SocialAccounts? = null
        var socialAccountsSet = false
        var isMe: Boolean? = null
        var isMeSet = false
        var proUserId: Long? = null
        var proUserIdSet = false
        var followAppealText: String? = null
        var followAppealTextSet = false
        var followAppealTextList: List<ReactionContent>? = null
        var followAppealTextListSet = false
        var likeAppealText: String? = null
        var likeAppealTextSet = false
        var likeAppealTextList: List<ReactionContent>? = null
        var likeAppealTextListSet = false
        var commentLikeAppealText: String? = null
        var commentLikeAppealTextSet = false
        var commentLikeAppealTextList: List<ReactionContent>? = null
        var commentLikeAppealTextListSet = false
        var circlePostLikeAppealTextList: List<ReactionContent>? = null
        var circlePostLikeAppealTextListSet = false
        var purchaseAppealTextNote: String? = null
        var purchaseAppealTextNoteSet = false
        var purchaseAppealTexts: PurchaseReaction? = null
        var purchaseAppealTextsSet = false
        var tweetText: String? = null
        var tweetTextSet = false
        var recommendSourceForBackwardCompatibility: String? = null
        var recommendSourceForBackwardCompatibilitySet = false
        var useProfileImagePathForBackwardCompatibility: String? = null
        var useProfileImagePathForBackwardCompatibilitySet = false
        var isMyself: Boolean? = null
        var isMyselfSet = false
        var maxMagazineAdditionalCount: Int? = null
        var maxMagazineAdditionalCountSet = false
        var magazineAddAppeal: AppealContent? = null
        var magazineAddAppealSet = false
        var magazineAddAppealTextList: List<ReactionContent>? = null
        var magazineAddAppealTextListSet = false
        var isShowFollowCount: Boolean? = null
        var isShowFollowCountSet = false
        var isCreatorFollowNumberDisplayed: Boolean? = null
        var isCreatorFollowNumberDisplayedSet = false
        var hasCircle: Boolean? = null
        var hasCircleSet = false
        var canPurchaseNoteWithPoint: Boolean? = null
        var canPurchaseNoteWithPointSet = false
        var canPurchaseGooglePoint: Boolean? = null
        var canPurchaseGooglePointSet = false
        var reservedPostingAvailable: Boolean? = null
        var reservedPostingAvailableSet = false
        var turnoffCommentAvailable: Boolean? = null
        var turnoffCommentAvailableSet = false
        var isNotInterested: Boolean? = null
        var isNotInterestedSet = false
        var emailConfirmedFlag: Boolean? = null
        var emailConfirmedFlagSet = false
        var likeAppealImage: String? = null
        var likeAppealImageSet = false
        var followAppealImage: String? = null
        var followAppealImageSet = false
        var commentLikeAppealImage: String? = null
        var commentLikeAppealImageSet = false
        var shareAppeal: AppealContent? = null
        var shareAppealSet = false
        var shareAppealTextList: List<ReactionContent>? = null
        var shareAppealTextListSet = false
        var isTmpPassword: Boolean? = null
        var isTmpPasswordSet = false
        var refreshToken: String? = null
        var refreshTokenSet = false
        var accessToken: String? = null
        var accessTokenSet = false
        var expiresIn: String? = null
        var expiresInSet = false
        var mfaRequestToken: String? = null
        var mfaRequestTokenSet = false
        var canUseMfa: Boolean? = null
        var canUseMfaSet = false
        var isCreatorLikesTabEnabled: Boolean? = null
        var isCreatorLikesTabEnabledSet = false
        var hasStore: Boolean? = null
        var hasStoreSet = false
        var followings: Following? = null
        var followingsSet = false
        // Throws if the next token does not start an object, such as when the payload is an array.
        // A null payload needs the adapter wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // On a hit, selectName consumes the key and returns its table index. On a miss it
            // returns -1 and leaves the key in place, which is why the -1 branch calls skipName
            // before skipValue.
            when (reader.selectName(options)) {
                // Each case reads with the adapter for its property's type. The adapter consumes
                // the whole value, nested structures included, before the loop asks for the next
                // key.
                0 -> {
                    // Moshi's nextLong also accepts a quoted number, so "42" reads as 42, while
                    // "abc" throws.
                    id = nullableLongAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    keySet = true
                }
                2 -> {
                    // The JSON key is "urlname" in lower case, and it fills urlName.
                    urlName = nullableStringAdapter.fromJson(reader)
                    urlNameSet = true
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                4 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    nicknameSet = true
                }
                5 -> {
                    // profile_image_path and profile_image_url fill searchProfileImagePath and
                    // searchProfileImageUrl. These are separate from the user_profile_image
                    // properties read by cases 7 to 9.
                    searchProfileImagePath = nullableStringAdapter.fromJson(reader)
                    searchProfileImagePathSet = true
                }
                6 -> {
                    searchProfileImageUrl = nullableStringAdapter.fromJson(reader)
                    searchProfileImageUrlSet = true
                }
                7 -> {
                    userProfileImageUrl = nullableStringAdapter.fromJson(reader)
                    userProfileImageUrlSet = true
                }
                8 -> {
                    userProfileImagePath = nullableStringAdapter.fromJson(reader)
                    userProfileImagePathSet = true
                }
                9 -> {
                    userProfileImageKey = nullableStringAdapter.fromJson(reader)
                    userProfileImageKeySet = true
                }
                10 -> {
                    profile = nullableStringAdapter.fromJson(reader)
                    profileSet = true
                }
                11 -> {
                    // A JSON null for is_official is stored as null, not false, because the flag
                    // is set either way.
                    isOfficial = nullableBooleanAdapter.fromJson(reader)
                    isOfficialSet = true
                }
                12 -> {
                    isAdmin = nullableBooleanAdapter.fromJson(reader)
                    isAdminSet = true
                }
                13 -> {
                    maskedPhoneNumber = nullableStringAdapter.fromJson(reader)
                    maskedPhoneNumberSet = true
                }
                14 -> {
                    withdrawal = nullableBooleanAdapter.fromJson(reader)
                    withdrawalSet = true
                }
                15 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAtSet = true
                }
                16 -> {
                    // recommend_source fills recommendSource. The camelCase key read in case 41
                    // fills a different property, so a payload carrying both keeps both values.
                    recommendSource = nullableStringAdapter.fromJson(reader)
                    recommendSourceSet = true
                }
                17 -> {
                    headerImageUrl = nullableStringAdapter.fromJson(reader)
                    headerImageUrlSet = true
                }
                18 -> {
                    headerImageKey = nullableStringAdapter.fromJson(reader)
                    headerImageKeySet = true
                }
                19 -> {
                    isFollowed = nullableBooleanAdapter.fromJson(reader)
                    isFollowedSet = true
                }
                20 -> {
                    isFollowing = nullableBooleanAdapter.fromJson(reader)
                    isFollowingSet = true
                }
                21 -> {
                    isPremiumUser = nullableBooleanAdapter.fromJson(reader)
                    isPremiumUserSet = true
                }
                22 -> {
                    noteCount = nullableIntAdapter.fromJson(reader)
                    noteCountSet = true
                }
                23 -> {
                    followerCount = nullableIntAdapter.fromJson(reader)
                    followerCountSet = true
                }
                24 -> {
                    // Counts are read as Int. {"following_count": "12"} is accepted as 12, because
                    // Moshi's nextInt parses quoted numbers.
                    followingCount = nullableIntAdapter.fromJson(reader)
                    followingCountSet = true
                }
                25 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    isBlockedSet = true
                }
                26 -> {
                    // The whole nested custom_domain object, or null, goes to the CustomDomain
                    // adapter, and its exceptions propagate out of this fromJson.
                    customDomain = nullableCustomDomainAdapter.fromJson(reader)
                    customDomainSet = true
                }
                27 -> {
                    // The key store_url fills storeLinkUrl.
                    storeLinkUrl = nullableStringAdapter.fromJson(reader)
                    storeLinkUrlSet = true
                }
                28 -> {
                    // The key socials fills socialAccounts.
                    socialAccounts = nullableSocialAccountsAdapter.fromJson(reader)
                    socialAccountsSet = true
                }
                29 -> {
                    isMe = nullableBooleanAdapter.fromJson(reader)
                    isMeSet = true
                }
                30 -> {
                    // pro_user_id goes through the same Long adapter as id.
                    proUserId = nullableLongAdapter.fromJson(reader)
                    proUserIdSet = true
                }
                31 -> {
                    followAppealText = nullableStringAdapter.fromJson(reader)
                    followAppealTextSet = true
                }
                32 -> {
                    // An empty JSON array yields an empty list, which is stored as such and stays
                    // distinct from null.
                    followAppealTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                    followAppealTextListSet = true
                }
                33 -> {
                    likeAppealText = nullableStringAdapter.fromJson(reader)
                    likeAppealTextSet = true
                }
                34 -> {
                    likeAppealTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                    likeAppealTextListSet = true
                }
                35 -> {
                    commentLikeAppealText = nullableStringAdapter.fromJson(reader)
                    commentLikeAppealTextSet = true
                }
                36 -> {
                    commentLikeAppealTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                    commentLikeAppealTextListSet = true
                }
                37 -> {
                    circlePostLikeAppealTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                    circlePostLikeAppealTextListSet = true
                }
                38 -> {
                    purchaseAppealTextNote = nullableStringAdapter.fromJson(reader)
                    purchaseAppealTextNoteSet = true
                }
                39 -> {
                    // Read as a single object even though the key name is plural.
                    purchaseAppealTexts = nullablePurchaseReactionAdapter.fromJson(reader)
                    purchaseAppealTextsSet = true
                }
                40 -> {
                    tweetText = nullableStringAdapter.fromJson(reader)
                    tweetTextSet = true
                }
                41 -> {
                    // Index 41 is the camelCase key recommendSource. It fills
                    // recommendSourceForBackwardCompatibility, never recommendSource.
                    recommendSourceForBackwardCompatibility = nullableStringAdapter.fromJson(reader)
                    recommendSourceForBackwardCompatibilitySet = true
                }
                42 -> {
                    // Index 42 is the camelCase key userProfileImagePath. It fills
                    // useProfileImagePathForBackwardCompatibility rather than
                    // userProfileImagePath.
                    useProfileImagePathForBackwardCompatibility = nullableStringAdapter.fromJson(reader)
                    useProfileImagePathForBackwardCompatibilitySet = true
                }
                43 -> {
                    // is_myself and is_me (case 29) are separate keys that fill isMyself and isMe
                    // respectively.
                    isMyself = nullableBooleanAdapter.fromJson(reader)
                    isMyselfSet = true
                }
                44 -> {
                    // The key max_magazine_add_count fills maxMagazineAdditionalCount.
                    maxMagazineAdditionalCount = nullableIntAdapter.fromJson(reader)
                    maxMagazineAdditionalCountSet = true
                }
                45 -> {
                    magazineAddAppeal = nullableAppealContentAdapter.fromJson(reader)
                    magazineAddAppealSet = true
                }
                46 -> {
                    magazineAddAppealTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                    magazineAddAppealTextListSet = true
                }
                47 -> {
                    // The key show_follow_count fills isShowFollowCount.
                    isShowFollowCount = nullableBooleanAdapter.fromJson(reader)
                    isShowFollowCountSet = true
                }
                48 -> {
                    isCreatorFollowNumberDisplayed = nullableBooleanAdapter.fromJson(reader)
                    isCreatorFollowNumberDisplayedSet = true
                }
                49 -> {
                    hasCircle = nullableBooleanAdapter.fromJson(reader)
                    hasCircleSet = true
                }
                50 -> {
                    canPurchaseNoteWithPoint = nullableBooleanAdapter.fromJson(reader)
                    canPurchaseNoteWithPointSet = true
                }
                51 -> {
                    canPurchaseGooglePoint = nullableBooleanAdapter.fromJson(reader)
                    canPurchaseGooglePointSet = true
                }
                52 -> {
                    reservedPostingAvailable = nullableBooleanAdapter.fromJson(reader)
                    reservedPostingAvailableSet = true
                }
                53 -> {
                    turnoffCommentAvailable = nullableBooleanAdapter.fromJson(reader)
                    turnoffCommentAvailableSet = true
                }
                54 -> {
                    isNotInterested = nullableBooleanAdapter.fromJson(reader)
                    isNotInterestedSet = true
                }
                55 -> {
                    emailConfirmedFlag = nullableBooleanAdapter.fromJson(reader)
                    emailConfirmedFlagSet = true
                }
                56 -> {
                    likeAppealImage = nullableStringAdapter.fromJson(reader)
                    likeAppealImageSet = true
                }
                57 -> {
                    followAppealImage = nullableStringAdapter.fromJson(reader)
                    followAppealImageSet = true
                }
                58 -> {
                    commentLikeAppealImage = nullableStringAdapter.fromJson(reader)
                    commentLikeAppealImageSet = true
                }
                59 -> {
                    shareAppeal = nullableAppealContentAdapter.fromJson(reader)
                    shareAppealSet = true
                }
                60 -> {
                    shareAppealTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                    shareAppealTextListSet = true
                }
                61 -> {
                    isTmpPassword = nullableBooleanAdapter.fromJson(reader)
                    isTmpPasswordSet = true
                }
                62 -> {
                    // refresh_token, access_token and mfa_request_token are stored exactly as
                    // read; this adapter applies no transformation to them.
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    refreshTokenSet = true
                }
                63 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    accessTokenSet = true
                }
                64 -> {
                    // expires_in is kept as a String, so any arithmetic on it needs a conversion
                    // first.
                    expiresIn = nullableStringAdapter.fromJson(reader)
                    expiresInSet = true
                }
                65 -> {
                    mfaRequestToken = nullableStringAdapter.fromJson(reader)
                    mfaRequestTokenSet = true
                }
                66 -> {
                    canUseMfa = nullableBooleanAdapter.fromJson(reader)
                    canUseMfaSet = true
                }
                67 -> {
                    isCreatorLikesTabEnabled = nullableBooleanAdapter.fromJson(reader)
                    isCreatorLikesTabEnabledSet = true
                }
                68 -> {
                    hasStore = nullableBooleanAdapter.fromJson(reader)
                    hasStoreSet = true
                }
                69 -> {
                    // followings is the last index, 69, so a key appended to the table would
                    // receive 70.
                    followings = nullableFollowingAdapter.fromJson(reader)
                    followingsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving an enclosing reader positioned after this object.
        reader.endObject()
        // User is built with no arguments, so its no-argument defaults stand for every key the
        // payload omitted. The apply block then writes only the properties whose keys were seen.
        return User(

        ).apply {
            // For example, {"id": null} sets idSet and writes null over User's default id, while
            // {} leaves the default id in place.
            if (idSet) this.id = id
            if (keySet) this.key = key
            if (urlNameSet) this.urlName = urlName
            if (emailSet) this.email = email
            if (nicknameSet) this.nickname = nickname
            if (searchProfileImagePathSet) this.searchProfileImagePath = searchProfileImagePath
            if (searchProfileImageUrlSet) this.searchProfileImageUrl = searchProfileImageUrl
            if (userProfileImageUrlSet) this.userProfileImageUrl = userProfileImageUrl
            if (userProfileImagePathSet) this.userProfileImagePath = userProfileImagePath
            if (userProfileImageKeySet) this.userProfileImageKey = userProfileImageKey
            if (profileSet) this.profile = profile
            if (isOfficialSet) this.isOfficial = isOfficial
            if (isAdminSet) this.isAdmin = isAdmin
            if (maskedPhoneNumberSet) this.maskedPhoneNumber = maskedPhoneNumber
            if (withdrawalSet) this.withdrawal = withdrawal
            if (createdAtSet) this.createdAt = createdAt
            if (recommendSourceSet) this.recommendSource = recommendSource
            if (headerImageUrlSet) this.headerImageUrl = headerImageUrl
            if (headerImageKeySet) this.headerImageKey = headerImageKey
            if (isFollowedSet) this.isFollowed = isFollowed
            if (isFollowingSet) this.isFollowing = isFollowing
            if (isPremiumUserSet) this.isPremiumUser = isPremiumUser
            if (noteCountSet) this.noteCount = noteCount
            if (followerCountSet) this.followerCount = followerCount
            if (followingCountSet) this.followingCount = followingCount
            if (isBlockedSet) this.isBlocked = isBlocked
            if (customDomainSet) this.customDomain = customDomain
            if (storeLinkUrlSet) this.storeLinkUrl = storeLinkUrl
            if (socialAccountsSet) this.socialAccounts = socialAccounts
            if (isMeSet) this.isMe = isMe
            if (proUserIdSet) this.proUserId = proUserId
            if (followAppealTextSet) this.followAppealText = followAppealText
            if (followAppealTextListSet) this.followAppealTextList = followAppealTextList
            if (likeAppealTextSet) this.likeAppealText = likeAppealText
            if (likeAppealTextListSet) this.likeAppealTextList = likeAppealTextList
            if (commentLikeAppealTextSet) this.commentLikeAppealText = commentLikeAppealText
            if (commentLikeAppealTextListSet) this.commentLikeAppealTextList = commentLikeAppealTextList
            if (circlePostLikeAppealTextListSet) this.circlePostLikeAppealTextList = circlePostLikeAppealTextList
            if (purchaseAppealTextNoteSet) this.purchaseAppealTextNote = purchaseAppealTextNote
            if (purchaseAppealTextsSet) this.purchaseAppealTexts = purchaseAppealTexts
            if (tweetTextSet) this.tweetText = tweetText
            if (recommendSourceForBackwardCompatibilitySet) this.recommendSourceForBackwardCompatibility = recommendSourceForBackwardCompatibility
            if (useProfileImagePathForBackwardCompatibilitySet) this.useProfileImagePathForBackwardCompatibility = useProfileImagePathForBackwardCompatibility
            if (isMyselfSet) this.isMyself = isMyself
            if (maxMagazineAdditionalCountSet) this.maxMagazineAdditionalCount = maxMagazineAdditionalCount
            if (magazineAddAppealSet) this.magazineAddAppeal = magazineAddAppeal
            if (magazineAddAppealTextListSet) this.magazineAddAppealTextList = magazineAddAppealTextList
            if (isShowFollowCountSet) this.isShowFollowCount = isShowFollowCount
            if (isCreatorFollowNumberDisplayedSet) this.isCreatorFollowNumberDisplayed = isCreatorFollowNumberDisplayed
            if (hasCircleSet) this.hasCircle = hasCircle
            if (canPurchaseNoteWithPointSet) this.canPurchaseNoteWithPoint = canPurchaseNoteWithPoint
            if (canPurchaseGooglePointSet) this.canPurchaseGooglePoint = canPurchaseGooglePoint
            if (reservedPostingAvailableSet) this.reservedPostingAvailable = reservedPostingAvailable
            if (turnoffCommentAvailableSet) this.turnoffCommentAvailable = turnoffCommentAvailable
            if (isNotInterestedSet) this.isNotInterested = isNotInterested
            if (emailConfirmedFlagSet) this.emailConfirmedFlag = emailConfirmedFlag
            if (likeAppealImageSet) this.likeAppealImage = likeAppealImage
            if (followAppealImageSet) this.followAppealImage = followAppealImage
            if (commentLikeAppealImageSet) this.commentLikeAppealImage = commentLikeAppealImage
            if (shareAppealSet) this.shareAppeal = shareAppeal
            if (shareAppealTextListSet) this.shareAppealTextList = shareAppealTextList
            if (isTmpPasswordSet) this.isTmpPassword = isTmpPassword
            if (refreshTokenSet) this.refreshToken = refreshToken
            if (accessTokenSet) this.accessToken = accessToken
            if (expiresInSet) this.expiresIn = expiresIn
            if (mfaRequestTokenSet) this.mfaRequestToken = mfaRequestToken
            if (canUseMfaSet) this.canUseMfa = canUseMfa
            if (isCreatorLikesTabEnabledSet) this.isCreatorLikesTabEnabled = isCreatorLikesTabEnabled
            if (hasStoreSet) this.hasStore = hasStore
            if (followingsSet) this.followings = followings
        }
    }

    /**
     * Writes all 70 keys no matter how the User was read, so a key absent from the input still
     * appears with the User's current value. For a null value the writer decides: with
     * serializeNulls off, Moshi's JsonWriter drops the pending name together with the null.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names follow the options table from index 0 through 69. Keeping both lists in step is
        // what lets a written User read back into the same properties.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("urlname")
        nullableStringAdapter.toJson(writer, value_.urlName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("profile_image_path")
        nullableStringAdapter.toJson(writer, value_.searchProfileImagePath)
        writer.name("profile_image_url")
        nullableStringAdapter.toJson(writer, value_.searchProfileImageUrl)
        writer.name("user_profile_image_url")
        nullableStringAdapter.toJson(writer, value_.userProfileImageUrl)
        writer.name("user_profile_image_path")
        nullableStringAdapter.toJson(writer, value_.userProfileImagePath)
        writer.name("user_profile_image_key")
        nullableStringAdapter.toJson(writer, value_.userProfileImageKey)
        writer.name("profile")
        nullableStringAdapter.toJson(writer, value_.profile)
        writer.name("is_official")
        nullableBooleanAdapter.toJson(writer, value_.isOfficial)
        writer.name("is_admin")
        nullableBooleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("masked_phone_number")
        nullableStringAdapter.toJson(writer, value_.maskedPhoneNumber)
        writer.name("withdrawal")
        nullableBooleanAdapter.toJson(writer, value_.withdrawal)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("recommend_source")
        nullableStringAdapter.toJson(writer, value_.recommendSource)
        writer.name("header_image_url")
        nullableStringAdapter.toJson(writer, value_.headerImageUrl)
        writer.name("header_image_key")
        nullableStringAdapter.toJson(writer, value_.headerImageKey)
        writer.name("is_followed")
        nullableBooleanAdapter.toJson(writer, value_.isFollowed)
        writer.name("is_following")
        nullableBooleanAdapter.toJson(writer, value_.isFollowing)
        writer.name("is_premium_user")
        nullableBooleanAdapter.toJson(writer, value_.isPremiumUser)
        writer.name("note_count")
        nullableIntAdapter.toJson(writer, value_.noteCount)
        writer.name("follower_count")
        nullableIntAdapter.toJson(writer, value_.followerCount)
        writer.name("following_count")
        nullableIntAdapter.toJson(writer, value_.followingCount)
        writer.name("is_blocked")
        nullableBooleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("custom_domain")
        nullableCustomDomainAdapter.toJson(writer, value_.customDomain)
        // store_url and socials are the wire names for storeLinkUrl and socialAccounts, mirroring
        // cases 27 and 28.
        writer.name("store_url")
        nullableStringAdapter.toJson(writer, value_.storeLinkUrl)
        writer.name("socials")
        nullableSocialAccountsAdapter.toJson(writer, value_.socialAccounts)
        writer.name("is_me")
        nullableBooleanAdapter.toJson(writer, value_.isMe)
        writer.name("pro_user_id")
        nullableLongAdapter.toJson(writer, value_.proUserId)
        writer.name("follow_appeal_text")
        nullableStringAdapter.toJson(writer, value_.followAppealText)
        writer.name("follow_appeal_texts")
        nullableListOfReactionContentAdapter.toJson(writer, value_.followAppealTextList)
        writer.name("like_appeal_text")
        nullableStringAdapter.toJson(writer, value_.likeAppealText)
        writer.name("like_appeal_texts")
        nullableListOfReactionContentAdapter.toJson(writer, value_.likeAppealTextList)
        writer.name("comment_like_appeal_text")
        nullableStringAdapter.toJson(writer, value_.commentLikeAppealText)
        writer.name("comment_like_appeal_texts")
        nullableListOfReactionContentAdapter.toJson(writer, value_.commentLikeAppealTextList)
        writer.name("circle_post_like_appeal_texts")
        nullableListOfReactionContentAdapter.toJson(writer, value_.circlePostLikeAppealTextList)
        writer.name("purchase_appeal_text_note")
        nullableStringAdapter.toJson(writer, value_.purchaseAppealTextNote)
        writer.name("purchase_appeal_texts")
        nullablePurchaseReactionAdapter.toJson(writer, value_.purchaseAppealTexts)
        writer.name("tweet_text")
        nullableStringAdapter.toJson(writer, value_.tweetText)
        // The two camelCase keys are written beside their snake_case counterparts, each from its
        // own property, so both values survive a round trip.
        writer.name("recommendSource")
        nullableStringAdapter.toJson(writer, value_.recommendSourceForBackwardCompatibility)
        writer.name("userProfileImagePath")
        nullableStringAdapter.toJson(writer, value_.useProfileImagePathForBackwardCompatibility)
        writer.name("is_myself")
        nullableBooleanAdapter.toJson(writer, value_.isMyself)
        writer.name("max_magazine_add_count")
        nullableIntAdapter.toJson(writer, value_.maxMagazineAdditionalCount)
        writer.name("magazine_add_appeal")
        nullableAppealContentAdapter.toJson(writer, value_.magazineAddAppeal)
        writer.name("magazine_add_appeal_texts")
        nullableListOfReactionContentAdapter.toJson(writer, value_.magazineAddAppealTextList)
        writer.name("show_follow_count")
        nullableBooleanAdapter.toJson(writer, value_.isShowFollowCount)
        writer.name("is_creator_follow_number_displayed")
        nullableBooleanAdapter.toJson(writer, value_.isCreatorFollowNumberDisplayed)
        writer.name("has_circle")
        nullableBooleanAdapter.toJson(writer, value_.hasCircle)
        writer.name("can_purchase_note_with_point")
        nullableBooleanAdapter.toJson(writer, value_.canPurchaseNoteWithPoint)
        writer.name("can_purchase_google_point")
        nullableBooleanAdapter.toJson(writer, value_.canPurchaseGooglePoint)
        writer.name("reserved_posting_available")
        nullableBooleanAdapter.toJson(writer, value_.reservedPostingAvailable)
        writer.name("turnoff_comment_available")
        nullableBooleanAdapter.toJson(writer, value_.turnoffCommentAvailable)
        writer.name("is_not_interested")
        nullableBooleanAdapter.toJson(writer, value_.isNotInterested)
        writer.name("email_confirmed_flag")
        nullableBooleanAdapter.toJson(writer, value_.emailConfirmedFlag)
        writer.name("like_appeal_image")
        nullableStringAdapter.toJson(writer, value_.likeAppealImage)
        writer.name("follow_appeal_image")
        nullableStringAdapter.toJson(writer, value_.followAppealImage)
        writer.name("comment_like_appeal_image")
        nullableStringAdapter.toJson(writer, value_.commentLikeAppealImage)
        writer.name("share_appeal")
        nullableAppealContentAdapter.toJson(writer, value_.shareAppeal)
        writer.name("share_appeal_texts")
        nullableListOfReactionContentAdapter.toJson(writer, value_.shareAppealTextList)
        writer.name("is_tmp_password")
        nullableBooleanAdapter.toJson(writer, value_.isTmpPassword)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        // Token fields are emitted like any other string, so serialising a User includes
        // access_token, refresh_token and mfa_request_token whenever they are non-null.
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        // Written as a JSON string even if it arrived as a number: 3600 in becomes "3600" out.
        writer.name("expires_in")
        nullableStringAdapter.toJson(writer, value_.expiresIn)
        writer.name("mfa_request_token")
        nullableStringAdapter.toJson(writer, value_.mfaRequestToken)
        writer.name("can_use_mfa")
        nullableBooleanAdapter.toJson(writer, value_.canUseMfa)
        writer.name("is_creator_likes_tab_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isCreatorLikesTabEnabled)
        writer.name("has_store")
        nullableBooleanAdapter.toJson(writer, value_.hasStore)
        writer.name("followings")
        nullableFollowingAdapter.toJson(writer, value_.followings)
        writer.endObject()
    }

    /**
     * Capacity 26 equals the result's length: 21 for "GeneratedJsonAdapter(", 4 for "User" and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
