/*
 * Holds one word warning parsed from JSON and works out, from its own fields, whether it applies
 * to a given text and how its button and description should be shown.
 */
package mu.note.model.wordWarning

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WordWarningContent(
    @Json(name = "iconType")
    val iconType: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "descriptionAst")
    val descriptionAst: HastContent?,
    @Json(name = "buttonLabel")
    val buttonLabel: String?,
    @Json(name = "buttonUrl")
    val buttonUrl: String?,

    // Comma-separated regular expressions matched against the target text
    @Json(name = "word")
    val word: String?,
    @Json(name = "excludedUsers")
    val excludedUsers: List<Int>?,
    @Json(name = "level")
    val level: String?
)
{
    /**
     * True only when both the label and the URL are non-null and non-empty.
     */
    fun canShowButton(): Boolean {
        return TextUtils.isEmpty(buttonLabel).not() && TextUtils.isEmpty(buttonUrl).not()
    }
    fun isWarning() = this.iconType == "warning"
    /**
     * Splits word on commas and returns true once any piece, used as a regex, matches somewhere in
     * target. A null word gives false. An empty word gives one empty pattern, which matches any
     * target. Example: "foo,ba." matches "a bar".
     */
    fun needsShowWarning(target: String): Boolean {
        return word
            ?.split(",")
            ?.firstOrNull {
                it.toRegex().containsMatchIn(target)
            } != null
    }

    /**
     * Uses the AST's rendering if it is present, falls back to the plain description, and gives an
     * empty builder when both are null.
     */
    fun spannableDescription() = descriptionAst?.spannableDescription() ?: SpannableStringBuilder().append(description ?: "")
}
