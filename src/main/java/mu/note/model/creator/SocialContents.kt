/*
 * Holds at most one SocialContent per social platform, each under its own JSON key. A
 * null-propagating getter exposes each slot's url, so both an empty slot and a slot without a url
 * yield null.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SocialContents : Serializable {
    /**
     * These JSON keys are distinct from the type strings in SocialContentType: for example,
     * instagram_link here versus instagram there.
     */
    @Json(name = "facebook_page_link")
    var facebookPageLink: SocialContent? = null

    @Json(name = "instagram_link")
    var instagramLink: SocialContent? = null

    @Json(name = "youtube_link")
    var youtubeLink: SocialContent? = null

    @Json(name = "line_link")
    var lineLink: SocialContent? = null

    @Json(name = "tiktok_link")
    var tiktokLink: SocialContent? = null

    @Json(name = "website_link")
    var websiteLink: SocialContent? = null

    fun getFacebookLinkUrl(): String? = facebookPageLink?.url

    fun getInstagramLinkUrl(): String? = instagramLink?.url

    fun getYoutubeLinkUrl(): String? = youtubeLink?.url

    fun getLineLinkUrl(): String? = lineLink?.url

    fun getTiktokLinkUrl(): String? = tiktokLink?.url

    fun getWebSiteLinkUrl(): String? = websiteLink?.url
}
