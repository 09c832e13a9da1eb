/*
 * Holds one discount campaign on a note, read from JSON, and answers whether it is an available
 * retweet campaign and whether its discounted price is zero.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoteDiscountCampaign(
    @Json(name = "key")
    val key: String,
    @Json(name = "kind")
    val kind: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "discounted_price")
    val discountedPrice: Int,
    @Json(name = "twitter_status")
    val twitterStatus: TwitterStatus?
) : Serializable {

    /**
     * Both strings must match exactly and case-sensitively; any other kind or status gives false.
     */
    fun isCampaignTarget(): Boolean {
        return kind == RETWEET_TYPE && status == STATUS_OK
    }

    fun isFree(): Boolean {
        return discountedPrice == 0
    }

    companion object {
        private const val RETWEET_TYPE = "twitter_retweet"
        private const val STATUS_OK = "available"
    }
}
