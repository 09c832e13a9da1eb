/*
 * Converts PreEmbeddedNoteResponse to and from a JSON object with the keys key and
 * is_note_url_embedded. Both fields are required. fromJson collects them while scanning and checks
 * for absence only after the object closes, so unknown keys and any key order are accepted. toJson
 * writes both keys in a fixed order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreEmbeddedNoteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreEmbeddedNoteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "is_note_url_embedded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isNoteUrlEmbedded")

  override fun fromJson(reader: JsonReader): PreEmbeddedNoteResponse {
    var key: String? = null
    var isNoteUrlEmbedded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, and the error names both the property and its JSON
          // key.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          isNoteUrlEmbedded = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isNoteUrlEmbedded", "is_note_url_embedded", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty; for example, {"key":"a"} alone throws
    // for is_note_url_embedded.
    return PreEmbeddedNoteResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        isNoteUrlEmbedded = isNoteUrlEmbedded ?: throw
            Util.missingProperty("isNoteUrlEmbedded", "is_note_url_embedded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PreEmbeddedNoteResponse?) {
    // A null value is rejected unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("is_note_url_embedded")
    booleanAdapter.toJson(writer, value.isNoteUrlEmbedded)
    writer.endObject()
  }

  /**
   * The capacity of 45 matches the 21-character prefix, the 23-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PreEmbeddedNoteResponse").append(')') }
}
