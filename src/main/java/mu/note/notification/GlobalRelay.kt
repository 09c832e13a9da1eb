package mu.note.notification

import com.jakewharton.rxrelay2.PublishRelay

abstract class GlobalRelay {

    companion object {
        @JvmField val commentLiked = PublishRelay.create<Any>()
        @JvmField val commentUnliked = PublishRelay.create<Any>()
        @JvmField val relay3 = PublishRelay.create<Any>()
        @JvmField val relay4 = PublishRelay.create<Any>()
        @JvmField val relay5 = PublishRelay.create<Any>()
        @JvmField val contentShared = PublishRelay.create<Any>()
        @JvmField val emailConfirmed = PublishRelay.create<Any>()
        @JvmField val events = PublishRelay.create<Any>()
        @JvmField val guestUserRefreshed = PublishRelay.create<Any>()
        @JvmField val likeRelay = PublishRelay.create<Any>()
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
        @JvmField val noteRelay = PublishRelay.create<Any>()
        @JvmField val noteShareRelay = PublishRelay.create<Any>()
        @JvmField val noteSynced = PublishRelay.create<Any>()
        @JvmField val noteUnpinnedRelay = PublishRelay.create<Any>()
        @JvmField val noteUpdateRelay = PublishRelay.create<Any>()
        @JvmField val relay28 = PublishRelay.create<Any>()
        @JvmField val noteUpdated = PublishRelay.create<Any>()
        @JvmField val onFollowChanged = PublishRelay.create<Any>()
        @JvmField val relay = PublishRelay.create<Any>()
        @JvmField val relayEdit = PublishRelay.create<Any>()
        @JvmField val relayPublish = PublishRelay.create<Any>()
        @JvmField val smsVerificationCompleted = PublishRelay.create<Any>()
        @JvmField val timelinePluggedContentUpdatedRelay = PublishRelay.create<Any>()
        @JvmField val trendMessageCloseRelay = PublishRelay.create<Any>()
        @JvmField val unlikeRelay = PublishRelay.create<Any>()
        @JvmField val unlikedNoteRelay = PublishRelay.create<Any>()
        @JvmField val updatedUserRelay = PublishRelay.create<Any>()
        @JvmField val updates = PublishRelay.create<Any>()
        @JvmField val userBlockStateChanged = PublishRelay.create<Any>()
        @JvmField val userLoggedIn = PublishRelay.create<Any>()
        @JvmField val userUpdated = PublishRelay.create<Any>()
        @JvmField val relay44 = PublishRelay.create<Any>()
        @JvmField val relay45 = PublishRelay.create<Any>()
        @JvmField val relay46 = PublishRelay.create<Any>()
        @JvmField val relay47 = PublishRelay.create<Any>()
        @JvmField val relay48 = PublishRelay.create<Any>()
        @JvmField val relay49 = PublishRelay.create<Any>()
        @JvmField val relay50 = PublishRelay.create<Any>()
        @JvmField val relay51 = PublishRelay.create<Any>()
        @JvmField val relay52 = PublishRelay.create<Any>()
        @JvmField val relay53 = PublishRelay.create<Any>()
        @JvmField val relay54 = PublishRelay.create<Any>()
        @JvmField val relay55 = PublishRelay.create<Any>()
    }

    class Empty
    enum class NotifyFrom {
        APP, WEB
    }
}
