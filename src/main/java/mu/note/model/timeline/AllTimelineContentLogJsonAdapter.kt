/*
 * Reads and writes AllTimelineContentLog as a JSON object with snake_case keys content_id and
 * content_type, using Moshi's plain nullable Int and String adapters. Reading matches names
 * against a fixed options table and skips unknown keys; writing always emits both keys.
 */
package mu.note.model.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AllTimelineContentLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllTimelineContentLog>() {
  /**
   * selectName returns 0 for content_id, 1 for content_type and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_id", "content_type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "contentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  public override fun fromJson(reader: JsonReader): AllTimelineContentLog {
    // Both stay null when their key is absent or holds JSON null.
    var contentId: Int? = null
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentId = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllTimelineContentLog(
      contentId = contentId,
      contentType = contentType,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AllTimelineContentLog?) {
    // Only a null log object is rejected; null fields inside it are written through the field
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_id")
    nullableIntAdapter.toJson(writer, value.contentId)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  /**
   * 43 characters: 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AllTimelineContentLog").append(')')
    }
}
