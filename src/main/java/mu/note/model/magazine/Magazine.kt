/*
 * A mutable magazine record that a generated Moshi adapter fills from JSON, with a nullable field
 * for each JSON name. Derived properties and methods turn the raw values into display and
 * permission decisions. The price decides isFree, which feeds the purchase and free-only-editing
 * flags. The owner's id, compared with the current account's user, decides ownership and whether
 * following is offered. generateMagazineTopUrl builds a link from either the custom domain host or
 * the given domain plus the owner's url name and the key.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain
import mu.note.model.search.SearchContent
import mu.note.receiver.SharableContent
import mu.note.service.AccountService

@JsonClass(generateAdapter = true)
class Magazine : Serializable, SharableContent, SearchContent {
    @Json(name = "id")
    var id: Long? = null

    @Json(name = "key")
    var key: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "message")
    var message: String? = null

    /**
     * Raw status string; magazineStatus converts it to an enum on each read.
     */
    @Json(name = "status")
    var status: String? = null

    @Json(name = "created_at")
    var createdAt: String? = null

    /**
     * The owner. Its id decides isOwnMagazine, and its urlName forms the default top URL.
     */
    @Json(name = "user")
    var user: User? = null

    @Json(name = "editors")
    var editorList: List<User>? = null

    @Json(name = "cover")
    var cover: String? = null

    @Json(name = "cover_key")
    var coverKey: String? = null

    @Json(name = "cover_rectangle")
    var coverRectangle: String? = null

    @Json(name = "cover_landscape")
    var coverLandscape: String? = null

    @Json(name = "cover_landscape_sp")
    var coverLandscapeSp: String? = null

    /**
     * isFree reads a null price as 0.
     */
    @Json(name = "price")
    var price: Int? = null

    @Json(name = "note_count")
    var noteCount: Int? = null

    @Json(name = "follower_count")
    var followerCount: Int? = null

    @Json(name = "purchase_count")
    var purchaseCount: Int? = null

    @Json(name = "selected")
    var isSelected: Boolean? = null

    @Json(name = "tweet_text")
    var tweetText: String? = null

    /**
     * This JSON name is camelCase, unlike the snake_case names around it, and must match the
     * payload exactly.
     */
    @Json(name = "subscriberCount")
    var subscriberCount: Int? = null

    @Json(name = "editors_count")
    var editorCount: Int? = null

    @Json(name = "is_oneshot_subscribe_magazine")
    var isOneshotSubscribeMagazine: Boolean? = null

    @Json(name = "reserved_price")
    var reservedPrice: Int? = null

    @Json(name = "is_my_magazine")
    var isMyMagazine: Boolean? = null

    @Json(name = "is_author")
    var isAuthor: Boolean? = null

    @Json(name = "is_active")
    var isActive: Boolean? = null

    @Json(name = "is_following")
    var isFollowing: Boolean? = null

    @Json(name = "is_purchased")
    var isPurchased: Boolean? = null

    @Json(name = "is_canceled")
    var isCanceled: Boolean? = null

    @Json(name = "is_subscribable")
    var isSubscribable: Boolean? = null

    @Json(name = "is_subscribed")
    var isSubscribed: Boolean? = null

    @Json(name = "is_jointly_managed")
    var isJointlyManaged: Boolean? = null

    /**
     * Read through canEdit, which treats null as false.
     */
    @Json(name = "is_editable")
    var isEditable: Boolean? = null

    @Json(name = "is_official")
    var isOfficial: Boolean? = null

    /**
     * When its host is non-null, generateMagazineTopUrl uses it instead of the default path.
     */
    @Json(name = "custom_domain")
    var customDomain: CustomDomain? = null

    @Json(name = "archiveNoteCounters")
    var archiveNoteCounters: List<ArchiveNoteCounter>? = null

    @Json(name = "categoryNoteCounters")
    var categoryNoteCounters: List<CategoryNoteCounter>? = null

    fun generateMagazineTopUrl(fullyQualifiedDomainName: String): String {
        val customDomainUrl = this.customDomain?.host?.let { "https://$it" }

        if (customDomainUrl != null) return customDomainUrl

        // No separator is added before the first slash. Domain D, url name u and key k give
        // D/u/m/k, and a D ending in "/" would give a double slash.
        return fullyQualifiedDomainName + "/" + this.user?.urlName + "/m/" + this.key
    }

    /**
     * True for a paid magazine that is not marked purchased. A null isPurchased counts as not
     * purchased, so price 500 with isPurchased null gives true.
     */
    val isUnPurchasedMagazine: Boolean
        get() = !isFree() && isPurchased != true

    /**
     * Null when status is null, or when MagazineStatus.find returns null for it.
     */
    val magazineStatus: MagazineStatus?
        get() = status?.let { MagazineStatus.find(it) }

    /**
     * A missing name becomes an empty string, so views can use it directly.
     */
    val displayName: String
        get() = name ?: ""

    val displayDescription: String?
        get() = description

    /**
     * Only an explicit true enables editing; false and null both disable it.
     */
    val canEdit: Boolean
        get() = isEditable == true

    /**
     * Offered unless isOwnMagazine, checked against the current account, is true.
     */
    val isFollowFeatureEnabled: Boolean
        get() = !isOwnMagazine()

    /**
     * True for any price other than 0 or null, exactly the inverse of isFree.
     */
    val isRestrictedToFreeOnlyEditable: Boolean
        get() = !isFree()

    /**
     * Null and 0 both mean free.
     */
    fun isFree(): Boolean = (price ?: 0) == 0

    /**
     * The default argument is evaluated on every call, so the current account is read afresh
     * unless a user is passed in.
     */
    fun isOwnMagazine(user: User? = AccountService.getCurrentUser()): Boolean {
        // Both ids must be non-null to match, so a null owner or two null ids never count as
        // ownership.
        return user?.id != null && user.id == this.user?.id
    }
}
