/*
 * Describes a notice shown on the top page. Every field is optional, so any subset of the JSON
 * keys decodes, and labelColor sets both the label's background drawable and its text color.
 */
package mu.note.model.notice

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.R

@JsonClass(generateAdapter = true)
data class TopPageNotice(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "labelText") val labelText: String? = null,
    @Json(name = "labelColor") val labelColor: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
) {
    /**
     * Only the exact value "live" selects the live style; null or any other string, such as "red",
     * gets the basic style. Keep the condition in labelTextColor the same so the background and
     * text stay matched.
     */
    @get:DrawableRes
    val labelBackground: Int
        get() =
            if (labelColor == LIVE_COLOR) {
                R.drawable.background_top_notice_label_live
            } else {
                R.drawable.background_top_notice_label_basic
            }

    @get:ColorRes
    val labelTextColor: Int
        get() =
            if (labelColor == LIVE_COLOR) {
                R.color.white
            } else {
                R.color.text_invert
            }

    companion object {
        private const val LIVE_COLOR = "live"
    }
}
