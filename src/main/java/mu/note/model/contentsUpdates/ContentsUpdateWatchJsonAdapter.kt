/*
 * Reads and writes ContentsUpdateWatch JSON, where every property is required. fromJson gathers
 * the three keys into nullable locals while streaming the object. It throws at once on an explicit
 * null value and, after the closing brace, on any key that never appeared. toJson writes type, id
 * and updatedAt in that order.
 */
package mu.note.model.contentsUpdates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsUpdateWatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentsUpdateWatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id", "updatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The adapter is requested for the primitive long type, matching the non-null id property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): ContentsUpdateWatch {
    var type: String? = null
    var id: Long? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws immediately, with the property name and reader path, before
        // the missing-key check can run.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The properties are checked in order, so for input holding only "id" the error reports "type"
    // as missing.
    return ContentsUpdateWatch(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
    )
  }

  /**
   * Null values are rejected, so nullSafe() is required when the value may be absent.
   */
  override fun toJson(writer: JsonWriter, value_: ContentsUpdateWatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContentsUpdateWatch").append(')') }
}
