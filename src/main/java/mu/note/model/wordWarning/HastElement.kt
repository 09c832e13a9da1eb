/*
 * Models one hast node and renders a tree of them into a SpannableStringBuilder.
 * generateDescriptionSpannableString walks a node list, and spannableDescription recurses into a
 * node's children through it. Text nodes become plain text, element nodes contribute their
 * children's text, and "a" tags also get a link span.
 */
package mu.note.model.wordWarning

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.view.WebUrlSpan

@JsonClass(generateAdapter = true)
data class HastElement(
    // text value type only
    @Json(name = "value")
    val value: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "tagName")
    val tagName: String?,
    @Json(name = "properties")
    val properties: Map<String, String>?,
    @Json(name = "content")
    val content: HastParent?,
    @Json(name = "children")
    val children: List<HastElement>?
) {

    /**
     * An absent type is looked up as an empty string, and the result is null when no HastType name
     * matches.
     */
    fun hastType(): HastType? {
        return HastType.find(this.type.orEmpty())
    }

    fun spannableDescription(): SpannableStringBuilder {
        val spannableString = generateDescriptionSpannableString(this.children)
        if (this.tagName == TAG_A) {
            this.properties?.get(PROPERTY_KEY_HREF)?.apply {
                // The span covers the whole rendered child text and marks it as a link to the href
                // value; with no href, no span is added.
                spannableString.setSpan(WebUrlSpan(this), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    companion object {

        private const val PROPERTY_KEY_HREF = "href"
        private const val TAG_A = "a"

        /**
         * A null list yields an empty builder. For example, a TEXT node "a\nb" appends "a b",
         * while COMMENT, DOCTYPE and unknown types add nothing.
         */
        fun generateDescriptionSpannableString(elementList: List<HastElement>?): SpannableStringBuilder {
            val spannableResultString = SpannableStringBuilder()

            elementList?.forEach {
                when(it.hastType()) {
                    HastType.ROOT -> it.children?.forEach { child ->
                        spannableResultString.append(child.spannableDescription())
                    }
                    HastType.TEXT -> {
                        spannableResultString.append(it.value?.replace("\n", " "))
                    }
                    HastType.ELEMENT -> {
                        spannableResultString.append(it.spannableDescription())
                    }
                    else -> {}
                }
            }

            return spannableResultString
        }

    }
}
