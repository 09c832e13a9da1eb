/*
 * Holds contest data that Moshi decodes from JSON through a generated adapter, with every property
 * nullable and defaulting to null. Derived getters turn the raw color and type strings into a
 * color resource and a ContestType. The hashtag name is returned without its tag, or as an empty
 * string when there is no hashtag.
 */
package mu.note.model.contest

import androidx.annotation.ColorRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.R
import mu.note.model.hashTag.HashTag

@JsonClass(generateAdapter = true)
data class PagerContests(
    @Json(name = "banner_image") val bannerImage: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "hashtag") val hashTag: HashTag? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "close_at") val closeAt: String? = null,
    @Json(name = "sponsor") val sponsor: String? = null,
) {

    val contestColor: Int
        @ColorRes get() = ContestColor.find(color).colorRes

    val contestType: ContestType?
        get(): ContestType? {
            return ContestType.find(type)
        }

    fun hashTagNameWithoutTag() = hashTag?.hashTagNameWithoutTag() ?: ""

    enum class ContestColor(@ColorRes val colorRes: Int) {
        RED(R.color.pink_600),
        GREEN(R.color.green_600),
        BLUE(R.color.blue_600),
        PURPLE(R.color.purple_600),
        YELLOW(R.color.orange_600),
        OTHER(R.color.black);

        fun getKey(): String = name.lowercase()

        companion object {

            fun find(key: String?): ContestColor {
                // Keys are matched against lowercase enum names, so "red" gives pink_600, while
                // "Red", null or any unknown key gives OTHER.
                return entries.find { color -> color.getKey() == key } ?: OTHER
            }
        }
    }
}
