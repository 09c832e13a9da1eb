/*
 * Reads and writes PhotoUpdateResponse as a JSON object whose only known key, contents, goes
 * through a List<Photo> adapter obtained from the Moshi instance. Other keys are skipped together
 * with their values, so nested objects under them are never parsed.
 */
package mu.note.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PhotoUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhotoUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
      emptySet(), "contents")

  override fun fromJson(reader: JsonReader): PhotoUpdateResponse {
    var contents: List<Photo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null contents leaves the list null rather than empty.
        0 -> contents = nullableListOfPhotoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoUpdateResponse(
        contents = contents
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoUpdateResponse?) {
    // Callers must pass a non-null value, and wrapping the adapter with nullSafe() writes JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    nullableListOfPhotoAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }

  /**
   * The capacity of 41 is GeneratedJsonAdapter( at 21 characters, plus the 19-character name, plus
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PhotoUpdateResponse").append(')')
  }
}
