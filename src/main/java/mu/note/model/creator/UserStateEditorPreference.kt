/*
 * Serializable record of one optional Int, preservedNotePrice, mapped to the JSON key
 * preserved_note_price.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserStateEditorPreference(
  @Json(name = "preserved_note_price")
  val preservedNotePrice: Int?
) : Serializable
