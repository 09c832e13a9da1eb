/*
 * Reads and writes PhotoKeyword as a JSON object with the single key "text", using a nullable
 * String adapter obtained from Moshi. A missing or null "text" gives a keyword whose text is null,
 * and any other key is skipped, so {"text":"cat","x":1} reads as PhotoKeyword("cat").
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class PhotoKeywordJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhotoKeyword>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): PhotoKeyword {
    reader.beginObject()
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // The name is still unread after a failed selectName, so both it and its value are
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoKeyword(
        text = text
    )
  }

  /**
   * Only a non-null keyword can be written; the output is always an object holding just "text".
   */
  override fun toJson(writer: JsonWriter, value_: PhotoKeyword?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(PhotoKeyword)")
  }
}
