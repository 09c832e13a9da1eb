/*
 * Converts CurrentUserState to and from a JSON object with the single key "editor_preferences",
 * and passes the nested value to Moshi's adapter for UserStateEditorPreference. Reading matches
 * names through a prebuilt options table and discards unknown keys with their values, so extra
 * fields in the input do not break parsing. Writing emits the one key even when the value is null.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CurrentUserStateJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentUserState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("editor_preferences")

  private val nullableUserStateEditorPreferenceAdapter: JsonAdapter<UserStateEditorPreference?> =
      moshi.adapter(mu.note.model.creator.UserStateEditorPreference::class.java, emptySet(),
      "editorPreferences")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CurrentUserState").append(')') }

  public override fun fromJson(reader: JsonReader): CurrentUserState {
    var editorPreferences: UserStateEditorPreference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing key both leave editorPreferences null.
        0 -> editorPreferences = nullableUserStateEditorPreferenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurrentUserState(
        editorPreferences = editorPreferences
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CurrentUserState?) {
    // Only a non-null state is accepted here; wrapping the adapter with nullSafe() writes JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editor_preferences")
    nullableUserStateEditorPreferenceAdapter.toJson(writer, value_.editorPreferences)
    writer.endObject()
  }
}
