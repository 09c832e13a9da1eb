/*
 * Reads and writes PhotoResponse with Moshi, where every one of its three keys is required. The
 * photo list goes through a List<Photo> adapter, which Moshi resolves to the Photo adapter for
 * each element. The flag and the count use primitive adapters. Unknown keys are skipped.
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PhotoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhotoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents",
      "is_last_page", "total_count")

  private val listOfPhotoAdapter: JsonAdapter<List<Photo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
          "contents")

  /**
   * The primitive boolean type means this adapter has no null value to return for the flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isLastPage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "totalCount")

  override fun fromJson(reader: JsonReader): PhotoResponse {
    reader.beginObject()
    var contents: List<Photo>? = null
    var isLastPage: Boolean? = null
    var totalCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here, for example "contents":null, is rejected at once rather than stored.
        0 -> {
          contents = listOfPhotoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contents", "contents", reader)
        }
        1 -> {
          isLastPage = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isLastPage", "is_last_page", reader)
        }
        2 -> {
          totalCount = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared fails here. For example, {"contents":[],"is_last_page":true}
    // gets past the loop but throws on total_count.
    return PhotoResponse(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        isLastPage = isLastPage ?: throw Util.missingProperty("isLastPage", "is_last_page", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader)
    )
  }

  /**
   * All three names are always written; the list is written through the same Photo adapter used
   * when reading.
   */
  override fun toJson(writer: JsonWriter, value_: PhotoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    listOfPhotoAdapter.toJson(writer, value_.contents)
    writer.name("is_last_page")
    booleanAdapter.toJson(writer, value_.isLastPage)
    writer.name("total_count")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(PhotoResponse)")
  }
}
