/*
 * Models an alert button read from JSON, classified by its style string.
 */
package mu.note.model.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteEditorAlertButton(
    @Json(name = "title")
    val title: String,
    @Json(name = "action")
    val action: String?,
    @Json(name = "style")
    val style: String?
) {

  fun isPositive(): Boolean {
    return style == "positive"
  }

  fun isNegative(): Boolean {
    return style == "negative"
  }

  /**
   * Any style other than exactly positive or negative, including null, counts as neutral.
   */
  fun isNeutral(): Boolean {
    return !isPositive() && !isNegative()
  }
}
