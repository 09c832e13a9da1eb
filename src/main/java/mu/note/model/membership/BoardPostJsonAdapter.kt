/*
 * Converts BoardPost to and from a JSON object whose one required string field is "key". fromJson
 * matches each field name against the options table, and toJson writes the key back out.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BoardPostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoardPost>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun fromJson(reader: JsonReader): BoardPost {
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 means the name matched "key". An explicit JSON null throws here instead of being
        // stored.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "key" never appeared, key is still null and missingProperty throws. If "key" appears
    // twice, the last value wins.
    return BoardPost(
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BoardPost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  /**
   * The capacity is the exact result length: 21 characters for "GeneratedJsonAdapter(", 9 for
   * "BoardPost" and 1 for ")" make 31.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BoardPost").append(')') }
}
