/*
 * Reads and writes UserStateEditorPreference as a JSON object with the single key
 * preserved_note_price, through a boxed Int adapter so the price may be null.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserStateEditorPreferenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStateEditorPreference>() {

  private val options: JsonReader.Options = JsonReader.Options.of("preserved_note_price")

  /**
   * javaObjectType requests the boxed Integer adapter, which matches the nullable property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "preservedNotePrice")

  override fun fromJson(reader: JsonReader): UserStateEditorPreference {
    // Stays null when the key is absent, so {} gives preservedNotePrice = null; if the key
    // repeats, the last value wins.
    var preservedNotePrice: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are not consumed, so skipName must come before skipValue.
      when (reader.selectName(options)) {
        0 -> preservedNotePrice = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserStateEditorPreference(
        preservedNotePrice = preservedNotePrice
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserStateEditorPreference?) {
    // A null object throws; wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preserved_note_price")
    nullableIntAdapter.toJson(writer, value_.preservedNotePrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("UserStateEditorPreference").append(')')
  }
}
