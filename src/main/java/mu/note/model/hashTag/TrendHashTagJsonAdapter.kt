/*
 * Converts TrendHashTag to and from a JSON object through Moshi, where name is required and
 * description and note may be null. fromJson gathers keys into nullable locals, skips unknown
 * ones, and checks name only after the object closes; toJson always writes all three keys.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import mu.note.model.note.Note

public class TrendHashTagJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrendHashTag>() {
  /**
   * The when branches below depend on this order: 0 is name, 1 is description and 2 is note.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "note")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableNoteAdapter: JsonAdapter<Note?> = moshi.adapter(Note::class.java, emptySet(),
      "note")

  public override fun fromJson(reader: JsonReader): TrendHashTag {
    var name: String? = null
    var description: String? = null
    var note: Note? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name fails here at once, while description and note accept
        // null.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> note = nullableNoteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrendHashTag(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        note = note
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TrendHashTag?) {
    // Null is refused; wrapping the adapter with nullSafe() is needed to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("note")
    nullableNoteAdapter.toJson(writer, value.note)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrendHashTag").append(')')
    }
}
