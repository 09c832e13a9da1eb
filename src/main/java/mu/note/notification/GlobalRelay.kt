/*
 * Holds app-wide event channels as RxRelay PublishRelay fields: one screen accepts values on a
 * relay and others subscribe to it. A PublishRelay hands each value only to observers subscribed
 * at that moment, keeps nothing for later subscribers and never completes or errors. Some fields
 * are aliases holding the same relay instance as another field, so a value accepted on either
 * reaches the subscribers of both.
 */
package mu.note.notification

import com.jakewharton.rxrelay2.PublishRelay
import mu.note.model.web.WebReadyScreen

/**
 * The class is abstract and has no instance members of its own, so callers use only the
 * companion's relays, which are created once when the companion is initialised.
 */
abstract class GlobalRelay {

    companion object {
        @JvmField val commentLiked = PublishRelay.create<Any>()
        @JvmField val commentUnliked = PublishRelay.create<Any>()
        @JvmField val relay3 = PublishRelay.create<Any>()
        @JvmField val relay4 = PublishRelay.create<Any>()
        @JvmField val relay5 = PublishRelay.create<Any>()
        @JvmField val contentShared = PublishRelay.create<Any>()
        @JvmField val emailConfirmed = PublishRelay.create<Any>()
        @JvmField val guestUserRefreshed = PublishRelay.create<Any>()
        @JvmField val likedNoteRelay = PublishRelay.create<Any>()
        @JvmField val magazineChanged = PublishRelay.create<Any>()
        @JvmField val magazineFollowRelay = PublishRelay.create<Any>()
        @JvmField val magazineUnfollowed = PublishRelay.create<Any>()
        @JvmField val mailActivatedRelay = PublishRelay.create<Any>()
        @JvmField val noteChangeRelay = PublishRelay.create<Any>()
        @JvmField val noteChanged = PublishRelay.create<Any>()
        @JvmField val noteEdited = PublishRelay.create<Any>()
        @JvmField val noteForWorkSetRelay = PublishRelay.create<Any>()
        @JvmField val noteForWorkUnsetRelay = PublishRelay.create<Any>()
        @JvmField val notePinnedRelay = PublishRelay.create<Any>()
        @JvmField val notePosted = PublishRelay.create<Any>()
        // a deleted note: the own-note list's delete posts it as relay3
        @JvmField val noteRelay = relay3
        @JvmField val noteShareRelay = PublishRelay.create<Any>()
        @JvmField val noteSynced = PublishRelay.create<Any>()
        @JvmField val noteUnpinnedRelay = PublishRelay.create<Any>()
        @JvmField val noteUpdateRelay = PublishRelay.create<Any>()
        @JvmField val relay28 = PublishRelay.create<Any>()
        @JvmField val noteUpdated = PublishRelay.create<Any>()
        @JvmField val onFollowChanged = PublishRelay.create<Any>()
        @JvmField val relay = PublishRelay.create<Any>()
        @JvmField val relayEdit = PublishRelay.create<Any>()
        // the publish screen's relay of a published note is the one its listeners hear as notePosted
        @JvmField val relayPublish = notePosted
        // the image editor hears the note it published as events and its edit as updates
        @JvmField val events = notePosted
        /**
         * Companion fields initialise from top to bottom, so each alias must stay below the relay
         * it copies.
         */
        @JvmField val updates = relayEdit
        @JvmField val smsVerificationCompleted = PublishRelay.create<Any>()
        @JvmField val timelinePluggedContentUpdatedRelay = PublishRelay.create<Any>()
        @JvmField val trendMessageCloseRelay = PublishRelay.create<Any>()
        @JvmField val unlikedNoteRelay = PublishRelay.create<Any>()
        @JvmField val updatedUserRelay = PublishRelay.create<Any>()
        @JvmField val userBlockStateChanged = PublishRelay.create<Any>()
        @JvmField val userLoggedIn = PublishRelay.create<Any>()
        @JvmField val fileDownloadRelay = PublishRelay.create<String>()
        @JvmField val noteDetailReadyRelay = PublishRelay.create<String>()
        @JvmField val notePurchaseRelay = PublishRelay.create<String>()
        @JvmField val notePurchaseSocialDiscountRelay = PublishRelay.create<String>()
        /**
         * Either part of the pair may be null, so subscribers must handle a missing value.
         */
        @JvmField val readingRateRelay = PublishRelay.create<Pair<String?, String?>>()
        @JvmField val likeListOfNoteRelay = PublishRelay.create<String>()
        @JvmField val commentListOfNoteRelay = PublishRelay.create<String>()
        @JvmField val commentPosted = PublishRelay.create<Any>()
        /**
         * Empty carries no data, so these relays only signal that something happened, and any
         * Empty instance serves.
         */
        @JvmField val nextNoteRelay = PublishRelay.create<Empty>()
        @JvmField val previousNoteRelay = PublishRelay.create<Empty>()
        @JvmField val stockPhotoDisallowRelay = PublishRelay.create<Empty>()
        @JvmField val notePictureOpenRelay = PublishRelay.create<Pair<String?, String?>>()
        @JvmField val webImageOpenRelay = PublishRelay.create<Triple<String?, String?, String?>>()
        @JvmField val webReloadRelay = PublishRelay.create<Empty>()
        @JvmField val webReadyRelay = PublishRelay.create<WebReadyScreen>()
        /**
         * Here the first element is a non-null String, unlike the all-nullable Triple of
         * webImageOpenRelay.
         */
        @JvmField val noteShareRequestRelay = PublishRelay.create<Triple<String, String?, String?>>()
    }

    class Empty
    enum class NotifyFrom {
        APP, WEB
    }
}
