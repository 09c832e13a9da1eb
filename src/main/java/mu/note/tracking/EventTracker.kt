/*
 * Sends analytics events to Firebase Analytics. Most track methods build a fresh Bundle and fill
 * it directly or through the companion helpers, which copy note, magazine, user or comment fields.
 * They then pass it with an event name to sendEvent, which stamps the current sign-in and guest
 * state from AccountService, logs the event and writes a Timber debug line. trackScreenView and
 * setAnalyticsUserId call the Firebase instance directly instead. The helpers are static, so code
 * outside an instance can fill bundles with the same keys.
 */
package mu.note.tracking

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import mu.note.model.category.SubCategoryMenu
import mu.note.model.comment.Comment
import mu.note.model.creator.CreatorSocialLink
import mu.note.model.creator.User
import mu.note.model.launch.LaunchFrom
import mu.note.model.login.LoginProvider
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.model.timeline.DiscoveryType
import mu.note.model.timeline.HomeTabMenu
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.service.AccountService
import timber.log.Timber

class EventTracker(context: Context) {

    /**
     * Obtained once per tracker from the given context; every event, user ID and screen view this
     * class records goes out through this instance.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun trackTapUnlike(screenName: String, note: Note?) {
        val params = Bundle()
        addNoteParams(params, note)
        params.putString("screen_name", screenName)
        sendEvent(params, "tapUnlike")
    }

    /**
     * The note fields and the section key share one bundle, so a discovery impression carries the
     * same note keys as the tap events.
     */
    fun trackDiscoverImpression(discoveryType: DiscoveryType, note: Note) {
        val params = Bundle()
        addNoteParams(params, note)
        params.putString("section", discoveryType.key())

        sendEvent(params, "discover_imp")
    }

    fun trackInstalledWidget(kind: String) {
        val params = Bundle()
        params.putString("kind", kind)
        sendEvent(params, "installed_widget")
    }

    /**
     * Bypasses sendEvent, so screen views carry only screen_class, with no is_signed_in or
     * is_guest flags and no Timber line.
     */
    fun trackScreenView(screenClass: String) {
        val params = Bundle()
        params.putString("screen_class", screenClass)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Passing null clears the user ID that Firebase attaches to later events.
     */
    fun setAnalyticsUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    fun trackCompleteLogin(
        trackingUniqueId: String?,
        user: User?,
        provider: LoginProvider,
    ) {
        val params = Bundle()
        addUserParams(params, user)
        // A null trackingUniqueId is stored as a null value under the key rather than leaving the
        // key out.
        params.putString("login_tracking_unique_id", trackingUniqueId)
        params.putString("provider", provider.provider)

        sendEvent(params, "complete_login")
    }

    fun trackCompleteSendViolationReport(
        content: ViolationReportContent,
        source: ViolationReportSource?,
    ) {
        val params = Bundle()
        params.putString("content", content.content)
        // A null source is stored as a null value under source, so the key is present on every
        // report event.
        params.putString("source", source?.source)

        sendEvent(params, "completeSendViolationReport")
    }

    fun trackCompleteSignUp(
        trackingUniqueId: String,
        user: User?,
        loginProvider: LoginProvider,
    ) {
        val params = Bundle()
        addUserParams(params, user)
        params.putString("provider", loginProvider.provider)
        params.putString("sign_up_tracking_unique_id", trackingUniqueId)

        sendEvent(params, "completeSignUp")
    }

    fun trackOpenApp(
        launchFrom: LaunchFrom,
        referrerDetail: String?,
        activityReferrer: String?,
    ) {
        val params = Bundle()
        params.putString("referrer", launchFrom.title)
        // The two detail keys are added only when present, so a launch without them carries just
        // referrer besides the account flags.
        if (referrerDetail != null) {
            params.putString("referrer_detail", referrerDetail)
        }
        if (activityReferrer != null) {
            params.putString("activity_referrer", activityReferrer)
        }

        sendEvent(params, "open_app")
    }

    fun trackOpenCustomUrl(customUri: Uri, screenName: String) {
        val params = Bundle()
        // The URL is recorded without its query string, and each query parameter becomes its own
        // event parameter. Because they are added after url and screen_name, a query key with
        // either name replaces that value. For example, path /x with query a=1&b=2 yields url /x,
        // a=1 and b=2; a repeated key keeps its first value.
        params.putString("url", customUri.buildUpon().clearQuery().toString())
        params.putString("screen_name", screenName)
        customUri.queryParameterNames?.forEach { name ->
            params.putString(name, customUri.getQueryParameter(name))
        }
        sendEvent(params, "openCustomUrl")
    }

    fun trackTimelineCategoryMenuSelect(menu: SubCategoryMenu) {
        val params = Bundle()
        params.putString("name", menu.title)
        params.putString("engName", menu.engName)

        sendEvent(params, "timeline_category_menu_select")
    }

    /**
     * Same name and engName parameters as the category menu event, sent under a separate event
     * name.
     */
    fun trackTimelineInterestedCategorySelect(menu: SubCategoryMenu) {
        val params = Bundle()
        params.putString("name", menu.title)
        params.putString("engName", menu.engName)

        sendEvent(params, "timeline_interested_category_select")
    }

    /**
     * Writes into the caller's bundle. The two account flags are set before logging, so every
     * event passed through here includes them.
     */
    fun sendEvent(params: Bundle, eventName: String) {
        params.putBoolean("is_signed_in", AccountService.isLoggedIn())
        params.putBoolean("is_guest", AccountService.hasGuestToken())

        analytics.logEvent(eventName, params)

        // Logs the event name and bundle at debug level through Timber after the Firebase call.
        Timber.d("EventTracker: $eventName, $params")
    }

    fun trackShowCircleBoard(urlname: String?, boardKey: String?, postKey: String?) {
        val params = Bundle()
        params.putString("urlname", urlname)
        // Board and post keys are added only when non-null, while urlname is always written, even
        // as null.
        boardKey?.let { params.putString("board_key", it) }
        postKey?.let { params.putString("post_key", it) }

        sendEvent(params, "show_circle_board")
    }

    fun trackStartSignUpOrLogin(trackingUniqueId: String) {
        val params = Bundle()
        params.putString("tracking_unique_id", trackingUniqueId)

        sendEvent(params, "start_sign_up_or_login")
    }

    fun trackTapAddMagazine(note: Note?, user: User?) {
        val params = Bundle()
        addNoteParams(params, note)
        addUserParams(params, user)

        sendEvent(params, "tapAddMagazine")
    }

    fun trackTapCreatorFollow(screenName: String?, user: User) {
        val params = Bundle()
        addUserParams(params, user)
        // follow_back takes the user's isUserFollowed flag as it stands when this is called.
        params.putBoolean("follow_back", user.isUserFollowed)
        params.putString("screen_name", screenName)

        sendEvent(params, "tapCreatorFollow")
    }

    fun trackCreatorSocialLinkTap(user: User?, socialLink: CreatorSocialLink) {
        // The when has no else branch, so adding a CreatorSocialLink constant stops this from
        // compiling until that constant gets an event name.
        val eventName = when (socialLink) {
            CreatorSocialLink.TWITTER -> "tapCreatorLinkTwitter"
            CreatorSocialLink.FACEBOOK -> "tapCreatorLinkFacebook"
            CreatorSocialLink.YOUTUBE -> "tapCreatorLinkYoutube"
            CreatorSocialLink.INSTAGRAM -> "tapCreatorLinkInstagram"
            CreatorSocialLink.LINE -> "tapCreatorLinkLine"
            CreatorSocialLink.TIKTOK -> "tapCreatorLinkTiktok"
            CreatorSocialLink.STORE -> "tapCreatorLinkStore"
            CreatorSocialLink.WEB_SITE -> "tapCreatorLinkWebSite"
        }

        val params = Bundle()
        addUserParams(params, user)
        sendEvent(params, eventName)
    }

    fun trackTapCreatorUnfollow(screenName: String?, user: User?) {
        val params = Bundle()
        addUserParams(params, user)
        params.putString("screen_name", screenName)

        sendEvent(params, "tapCreatorUnfollow")
    }

    fun trackBottomNavigationTap(
        menu: HomeTabMenu,
        isSignedIn: Boolean,
        currentTab: Int,
    ) {
        val params = Bundle()
        params.putBoolean("is_signed_in", isSignedIn)
        params.putInt("current_tab", currentTab)
        // Each listed tab sends its own event name with the same params; any other HomeTabMenu
        // value sends nothing.
        when (menu) {
            HomeTabMenu.HOME -> sendEvent(params, "tap_home_bottom_navigation")
            HomeTabMenu.DISCOVERY -> sendEvent(params, "tap_search_bottom_navigation")
            HomeTabMenu.NOTE_CREATION -> sendEvent(params, "tap_new_post_bottom_navigation")
            HomeTabMenu.NOTIFICATION -> sendEvent(params, "tap_notification_bottom_navigation")
            HomeTabMenu.ACCOUNT -> sendEvent(params, "tap_account_bottom_navigation")
            else -> Unit
        }
    }

    fun trackTapLike(screenName: String, note: Note?) {
        val params = Bundle()
        addNoteParams(params, note)
        params.putString("screen_name", screenName)

        sendEvent(params, "tapLike")
    }

    fun trackTapMagazine(magazine: Magazine?, previousView: String?) {
        val params = Bundle()
        addMagazineParams(params, magazine)
        params.putString("previous_view", previousView)

        sendEvent(params, "tapMagazine")
    }

    fun trackNotInterestedPost(
        reportableId: Long,
        reportableType: String,
        sourceType: String?,
        sourceId: Long?,
        feedbackContext: String,
        model: String?,
    ) {
        val params = Bundle()
        // The ids go in as longs. The optional source and model fields are added only when
        // non-null.
        params.putLong("reportable_id", reportableId)
        params.putString("reportable_type", reportableType)
        params.putString("context", feedbackContext)
        sourceType?.let { params.putString("source_type", it) }
        sourceId?.let { params.putLong("source_id", it) }
        model?.let { params.putString("model", it) }

        sendEvent(params, "not_interested_post")
    }

    fun trackTapNote(previousView: String?, note: Note?) {
        val params = Bundle()
        addNoteParams(params, note)
        params.putString("previous_view", previousView)

        sendEvent(params, "tap_note")
    }

    fun trackTapNoteFromTimeline(
        note: Note?,
        position: Int?,
        previousView: String?,
        isHorizon: Boolean,
    ) {
        val params = Bundle()
        addNoteParams(params, note)
        // Position and previousView are skipped when null, while is_horizon is always added.
        position?.let { params.putInt("position", it) }
        previousView?.let { params.putString("previous_view", it) }
        params.putBoolean("is_horizon", isHorizon)

        sendEvent(params, "tap_note_from_timeline")
    }

    fun trackTapNotePosition(note: Note?, position: Int?, previousView: String?) {
        val params = Bundle()
        addNoteParams(params, note)
        position?.let { params.putInt("position", it) }
        previousView?.let { params.putString("previous_view", it) }

        sendEvent(params, "tap_note_position")
    }

    companion object {
        @JvmStatic
        fun addNoteParams(params: Bundle, note: Note?) {
            // A null note leaves the bundle untouched. Ids are widened to Long, and a missing note
            // id or author id is skipped. A null price is recorded as 0, so price is present for
            // every non-null note.
            note ?: return
            note.id?.let { params.putLong("id", it.toLong()) }
            params.putString("key", note.key)
            params.putString("type", note.type)
            note.user?.id?.let { params.putLong("note_user_id", it.toLong()) }
            params.putInt("price", note.price ?: 0)
        }

        @JvmStatic
        fun addCommentParams(params: Bundle, comment: Comment) {
            // Uses the same id, key and type keys as addNoteParams, with type fixed to the literal
            // comment; a null id or key is skipped.
            comment.id?.let { params.putLong("id", it.toLong()) }
            comment.key?.let { params.putString("key", it) }
            params.putString("type", "comment")
        }

        @JvmStatic
        fun addMagazineParams(params: Bundle, magazine: Magazine?) {
            // A null magazine adds nothing. Each nullable flag falls back to false and price falls
            // back to 0, so every boolean key is present for a non-null magazine.
            magazine ?: return
            magazine.id?.let { params.putLong("id", it.toLong()) }
            params.putString("key", magazine.key)
            params.putInt("price", magazine.price ?: 0)
            params.putBoolean("is_my_magazine", magazine.isOwnMagazine())
            params.putBoolean("is_subscription", magazine.isSubscribable ?: false)
            params.putBoolean("is_following", magazine.isFollowing ?: false)
            params.putBoolean("is_subscribed", magazine.isSubscribable ?: false)
            params.putBoolean("is_purchased", magazine.isPurchased ?: false)
        }

        @JvmStatic
        fun addUserParams(params: Bundle, user: User?) {
            // Each field is written only when both the user and that field are non-null, so a null
            // user adds nothing; the id goes under creator_id as a Long.
            user?.id?.let { creatorId -> params.putLong("creator_id", creatorId.toLong()) }
            user?.key?.let { params.putString("key", it) }
            user?.urlName?.let { params.putString("urlname", it) }
        }

        @JvmStatic
        fun logEvent(tracker: EventTracker, eventName: String) {
            // The event has no parameters of its own, but it still gets the two account flags from
            // sendEvent.
            tracker.sendEvent(Bundle(), eventName)
        }
    }
}
