/*
 * A note draft as read from JSON, with helpers for a display date and a count of visible body
 * characters.
 */
package mu.note.model.note

import android.text.Html
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.util.DateFormatter

@JsonClass(generateAdapter = true)
data class NoteDraft(
        @Json(name = "id") val id: Long?,
        @Json(name = "type") val type: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "body") val body: String?,
        @Json(name = "peek_body") val peekBody: String?,
        @Json(name = "updated_at") val updatedAt: String?
) : Serializable {
    /**
     * An empty string stands in for a missing updatedAt, so the formatter never sees null.
     */
    fun displayDate(): String {
        return DateFormatter.formatDateTime(updatedAt ?: return "")
    }

    fun getBodyCharCount(): Int {
        // Drops <br> tags, renders the HTML as text and counts the non-whitespace characters; for
        // example, "<p>a b</p><br>" becomes "a b", which counts 2.
        return Html.fromHtml(body?.replace("<br>", ""), Html.FROM_HTML_MODE_COMPACT)
                .toString()
                .filterNot { it.isWhitespace() }
                .trim()
                .count()
    }
}
