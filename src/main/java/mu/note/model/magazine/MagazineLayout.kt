/*
 * Holds one magazine as decoded from JSON by Moshi and turns it into a mutable Magazine through
 * toMagazine. Moshi fills the constructor from the snake_case keys named in each @Json annotation,
 * and callers then use toMagazine to get the model object. The menus, archive note counters and
 * category note counters are kept only on this object, because toMagazine does not carry them
 * over.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain

/**
 * The generated adapter requires "key" to be present and non-null and fails the parse otherwise.
 * Every other property is nullable and has no default, so a missing or null JSON value becomes
 * null.
 */
@JsonClass(generateAdapter = true)
data class MagazineLayout(
    @Json(name = "id") val id: Long?,
    @Json(name = "key") val key: String,
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: Int?,
    @Json(name = "status") val status: String?,
    @Json(name = "cover") val cover: String?,
    @Json(name = "cover_rectangle") val coverRectangle: String?,
    @Json(name = "cover_landscape") val coverLandscape: String?,
    @Json(name = "cover_landscape_sp") val coverLandscapeSp: String?,
    @Json(name = "cover_key") val coverKey: String?,
    @Json(name = "is_following")
    val isFollowing: Boolean?,
    @Json(name = "selected")
    val isSelected: Boolean?,
    @Json(name = "tweet_text")
    val tweetText: String?,
    @Json(name = "is_purchased")
    val isPurchased: Boolean?,
    @Json(name = "is_active")
    val isActive: Boolean?,
    @Json(name = "is_subscribable")
    val isSubscribable: Boolean?,
    @Json(name = "is_jointly_managed")
    val isJointlyManaged: Boolean?,
    @Json(name = "is_my_magazine")
    val isMyMagazine: Boolean?,
    @Json(name = "editors")
    val editorList: List<User>?,
    @Json(name = "is_editable")
    val isEditable: Boolean?,
    @Json(name = "is_subscribed")
    val isSubscribed: Boolean?,
    @Json(name = "is_canceled")
    val isCanceled: Boolean?,
    @Json(name = "is_oneshot_subscribe_magazine")
    val isOneshotSubscribeMagazine: Boolean?,
    @Json(name = "is_official")
    val isOfficial: Boolean?,
    @Json(name = "user") val user: User?,
    @Json(name = "follower_count")
    val followerCount: Int?,
    @Json(name = "note_count")
    val noteCount: Int?,
    @Json(name = "purchase_count")
    val purchaseCount: Int?,
    @Json(name = "subscriber_count")
    val subscriberCount: Int?,
    @Json(name = "reserved_price")
    val reservedPrice: Int?,
    @Json(name = "custom_domain") val customDomain: CustomDomain?,
    @Json(name = "menus") val menuList: List<MagazineMenu>?,
    @Json(name = "archive_note_counters") val archiveNoteCounters: List<ArchiveNoteCounter>?,
    @Json(name = "category_note_counters") val categoryNoteCounters: List<CategoryNoteCounter>?,
) {
    // Builds a new Magazine on each call and sets its properties one by one from this object's
    // values. The lists and nested objects are handed over as the same references held here. A
    // null here is written onto the Magazine as null, replacing whatever Magazine() set by
    // default, with user as the only exception.
    fun toMagazine(): Magazine {
        val magazine = Magazine()
        magazine.id = id
        magazine.key = key
        magazine.name = name
        magazine.description = description
        magazine.price = price
        magazine.status = status
        magazine.cover = cover
        magazine.coverKey = coverKey
        magazine.coverRectangle = coverRectangle
        magazine.coverLandscape = coverLandscape
        magazine.coverLandscapeSp = coverLandscapeSp
        magazine.isFollowing = isFollowing
        magazine.isSelected = isSelected
        magazine.tweetText = tweetText
        magazine.isPurchased = isPurchased
        magazine.isActive = isActive
        magazine.isSubscribable = isSubscribable
        magazine.isCanceled = isCanceled
        magazine.isJointlyManaged = isJointlyManaged
        magazine.isMyMagazine = isMyMagazine
        magazine.editorList = editorList
        magazine.isEditable = isEditable
        magazine.isSubscribed = isSubscribed
        magazine.isOneshotSubscribeMagazine = isOneshotSubscribeMagazine
        magazine.isOfficial = isOfficial
        magazine.followerCount = followerCount
        magazine.noteCount = noteCount
        magazine.purchaseCount = purchaseCount
        magazine.subscriberCount = subscriberCount
        magazine.reservedPrice = reservedPrice
        magazine.customDomain = customDomain
        // user is assigned only when present, so a payload without "user" leaves Magazine's own
        // initial value in place. For example, if user is null, magazine.user keeps whatever
        // Magazine() gave it.
        if (user != null) magazine.user = user

        // The result is never null. Its user may still be unset if Magazine() leaves it so.
        return magazine
    }
}
