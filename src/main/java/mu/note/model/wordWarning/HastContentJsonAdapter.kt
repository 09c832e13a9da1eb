/*
 * Reads and writes a HastContent as a JSON object whose only known key is "content". The list
 * itself goes to a List<HastElement> adapter taken from the Moshi instance, so each nested node
 * passes through whatever adapter Moshi holds for HastElement.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class HastContentJsonAdapter(moshi: Moshi) : JsonAdapter<HastContent>() {
  /**
   * Index 0 of this option set is the "content" branch in fromJson, and selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableListOfHastElementAdapter: JsonAdapter<List<HastElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HastElement::class.java),
      emptySet(), "contentList")

  override fun fromJson(reader: JsonReader): HastContent {
    var _reader = reader
    _reader.beginObject()
    var contentList: List<HastElement>? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A missing key and an explicit JSON null both leave contentList null, and if the key
        // repeats, the last value wins.
        0 -> contentList = nullableListOfHastElementAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return HastContent(
        contentList = contentList
    )
  }

  override fun toJson(writer: JsonWriter, value: HastContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableListOfHastElementAdapter.toJson(writer, value.contentList)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HastContent").append(')')
    }
}
