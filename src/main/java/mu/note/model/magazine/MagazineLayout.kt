package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain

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
    fun toMagazine(): Magazine {
        val magazine = Magazine()
        magazine.setId(id)
        magazine.setKey(key)
        magazine.setName(name)
        magazine.setDescription(description)
        magazine.setPrice(price)
        magazine.setStatus(status)
        magazine.setCover(cover)
        magazine.setCoverKey(coverKey)
        magazine.setCoverRectangle(coverRectangle)
        magazine.setCoverLandscape(coverLandscape)
        magazine.setCoverLandscapeSp(coverLandscapeSp)
        magazine.setFollowing(isFollowing)
        magazine.setSelected(isSelected)
        magazine.setTweetText(tweetText)
        magazine.setPurchased(isPurchased)
        magazine.setActive(isActive)
        magazine.setSubscribable(isSubscribable)
        magazine.setCanceled(isCanceled)
        magazine.setJointlyManaged(isJointlyManaged)
        magazine.setMyMagazine(isMyMagazine)
        magazine.setEditorList(editorList)
        magazine.setEditable(isEditable)
        magazine.setSubscribed(isSubscribed)
        magazine.setOneshotSubscribeMagazine(isOneshotSubscribeMagazine)
        magazine.setOfficial(isOfficial)
        magazine.setFollowerCount(followerCount)
        magazine.setNoteCount(noteCount)
        magazine.setPurchaseCount(purchaseCount)
        magazine.setSubscriberCount(subscriberCount)
        magazine.setReservedPrice(reservedPrice)
        magazine.setCustomDomain(customDomain)
        if (user != null) magazine.setUser(user)

        return magazine
    }
}
