/*
 * Converts PhotoSize to and from a JSON object with optional width and height keys, and uses one
 * nullable Int adapter for both fields. fromJson reads the keys in any order into locals and
 * builds the object only after the closing brace. toJson writes both keys in a fixed order.
 */
package mu.note.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoSizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhotoSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width",
      "height")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  override fun fromJson(reader: JsonReader): PhotoSize {
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A key seen twice
      // keeps its last value, and an absent key stays null.
      when (reader.selectName(options)) {
        0 -> width = nullableIntAdapter.fromJson(reader)
        1 -> height = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoSize(
        width = width,
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoSize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PhotoSize").append(')')
  }
}
