/*
 * Reads and writes NotificationMessage as a JSON object with the keys linkTo, type, text and
 * priority. Reading fills local variables as keys arrive and builds the message only once the
 * object closes. Absent keys stay null, and a repeated key keeps its last value. Writing emits all
 * four names in a fixed order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationMessage>() {
  /**
   * The name order here sets the indexes matched in fromJson: linkTo is 0 and priority is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkTo", "type", "text",
      "priority")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "linkTo")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

  override fun fromJson(reader: JsonReader): NotificationMessage {
    var linkTo: String? = null
    var type: String? = null
    var text: String? = null
    var priority: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkTo = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> priority = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationMessage(
        linkTo = linkTo,
        type = type,
        text = text,
        priority = priority
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationMessage?) {
    // A null message is rejected here; only wrapping the adapter with nullSafe() writes a JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkTo")
    nullableStringAdapter.toJson(writer, value.linkTo)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value.priority)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NotificationMessage").append(')') }
}
