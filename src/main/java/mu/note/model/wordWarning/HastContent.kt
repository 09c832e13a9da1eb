/*
 * Wraps the top-level "content" list of hast nodes and renders it into one styled text through
 * HastElement's shared builder.
 */
package mu.note.model.wordWarning

import android.text.SpannableStringBuilder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HastContent(
    @Json(name = "content")
    val contentList: List<HastElement>?
) {

    fun spannableDescription(): SpannableStringBuilder {
        return HastElement.generateDescriptionSpannableString(contentList)
    }

}
