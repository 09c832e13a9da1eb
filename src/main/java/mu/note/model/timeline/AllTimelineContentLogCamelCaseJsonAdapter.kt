/*
 * Reads and writes AllTimelineContentLogCamelCase as a JSON object keyed contentId and
 * contentType. Field values are delegated to adapters that Moshi resolves once, at construction,
 * for the SerializeNull qualifier. Writing always emits both keys in that order.
 */
package mu.note.model.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.moshi.SerializeNull

public class AllTimelineContentLogCamelCaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllTimelineContentLogCamelCase>() {
  /**
   * The index order here fixes the selectName results 0 and 1 that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "contentType")

  /**
   * Because of the qualifier, any adapter registered for SerializeNull decides how these values
   * are read and written.
   */
  private val nullableIntAtSerializeNullAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, setOf(SerializeNull()),
      "contentId")

  private val nullableStringAtSerializeNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNull()),
      "contentType")

  public override fun fromJson(reader: JsonReader): AllTimelineContentLogCamelCase {
    // Keys missing from the input leave these null, so {} yields both properties null.
    var contentId: Int? = null
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentId = nullableIntAtSerializeNullAdapter.fromJson(reader)
        }
        1 -> {
          contentType = nullableStringAtSerializeNullAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown names give -1; both the name and the value are skipped, so extra keys are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllTimelineContentLogCamelCase(
      contentId = contentId,
      contentType = contentType,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AllTimelineContentLogCamelCase?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    nullableIntAtSerializeNullAdapter.toJson(writer, value.contentId)
    writer.name("contentType")
    nullableStringAtSerializeNullAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  /**
   * The capacity of 52 is 21 prefix characters, 30 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AllTimelineContentLogCamelCase").append(')')
    }
}
