/*
 * Turns a response holding a flat list of social links into a SocialContents holder with one slot
 * per platform. Each slot is chosen by matching a link's type string against SocialContentType.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SocialContentResponse(
    @Json(name = "social_links") val socialLinks: List<SocialContent>?,
) : Serializable {

    fun generateSocialContents(): SocialContents = SocialContents().apply {
        // Takes the first link whose type equals the enum's string, so of two "instagram" entries
        // the earlier one wins. A null list or no match leaves that slot null.
        fun find(type: SocialContentType) = socialLinks?.firstOrNull { it.type == type.type }
        facebookPageLink = find(SocialContentType.FACEBOOK_PAGE)
        instagramLink = find(SocialContentType.INSTAGRAM)
        youtubeLink = find(SocialContentType.YOUTUBE)
        lineLink = find(SocialContentType.LINE)
        tiktokLink = find(SocialContentType.TIKTOK)
        websiteLink = find(SocialContentType.WEBSITE)
    }
}
