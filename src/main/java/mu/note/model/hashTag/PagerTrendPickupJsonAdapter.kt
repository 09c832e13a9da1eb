/*
 * Reads and writes PagerTrendPickup as a JSON object through Moshi, using string and note adapters
 * fetched once from the Moshi instance. fromJson collects each known key into a local, skips
 * unknown keys, and builds the object after the closing brace; toJson writes all five keys, nulls
 * included.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.note.Note

public class PagerTrendPickupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PagerTrendPickup>() {
  /**
   * This key order sets the indices selectName returns in fromJson, so 0 is name and 4 is note;
   * changing one means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "sponsor",
      "sort_by", "note")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableNoteAdapter: JsonAdapter<Note?> = moshi.adapter(Note::class.java, emptySet(),
      "note")

  public override fun fromJson(reader: JsonReader): PagerTrendPickup {
    // A missing key leaves its property null, since every property accepts null; a repeated key
    // keeps its last value.
    var name: String? = null
    var description: String? = null
    var sponsor: String? = null
    var sortBy: String? = null
    var note: Note? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> sponsor = nullableStringAdapter.fromJson(reader)
        3 -> sortBy = nullableStringAdapter.fromJson(reader)
        4 -> note = nullableNoteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the unknown key's whole value, nested objects included, so the reader
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PagerTrendPickup(
        name = name,
        description = description,
        sponsor = sponsor,
        sortBy = sortBy,
        note = note
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: PagerTrendPickup?) {
    // A null value is refused here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("sponsor")
    nullableStringAdapter.toJson(writer, value.sponsor)
    writer.name("sort_by")
    nullableStringAdapter.toJson(writer, value.sortBy)
    writer.name("note")
    nullableNoteAdapter.toJson(writer, value.note)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PagerTrendPickup").append(')')
    }
}
