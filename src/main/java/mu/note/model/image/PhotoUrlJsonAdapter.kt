/*
 * Converts PhotoUrl to and from a JSON object, and requires original and image_url to be present
 * and non-null, while stock_photo_thumb may be absent or null. Both required fields share one
 * non-null String adapter. Reading collects values into nullable locals and checks them only after
 * the object closes, so key order does not matter.
 */
package mu.note.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhotoUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("original",
      "stock_photo_thumb", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "original")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stockPhotoThumb")

  override fun fromJson(reader: JsonReader): PhotoUrl {
    var original: String? = null
    var stockPhotoThumb: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once with unexpectedNull, which names both the
        // Kotlin property and the JSON key.
        0 -> original = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
            "original", reader)
        1 -> stockPhotoThumb = nullableStringAdapter.fromJson(reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with missingProperty. For example,
    // {"original":"a"} alone throws for imageUrl.
    return PhotoUrl(
        original = original ?: throw Util.missingProperty("original", "original", reader),
        stockPhotoThumb = stockPhotoThumb,
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    stringAdapter.toJson(writer, value_.original)
    // Whether a null thumb is written as a key depends on the writer's serializeNulls setting.
    writer.name("stock_photo_thumb")
    nullableStringAdapter.toJson(writer, value_.stockPhotoThumb)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PhotoUrl").append(')')
  }
}
