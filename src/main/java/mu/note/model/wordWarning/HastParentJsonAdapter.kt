/*
 * Reads and writes a HastParent as a JSON object with the keys "type" and "children". The string
 * goes to a String adapter and the list to a List<HastElement> adapter from Moshi, which in turn
 * reads the nested nodes as HastElement.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class HastParentJsonAdapter(moshi: Moshi) : JsonAdapter<HastParent>() {
  /**
   * Index 0 is "type" and index 1 is "children", matching the branches in fromJson; any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "children")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableListOfHastElementAdapter: JsonAdapter<List<HastElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HastElement::class.java),
      emptySet(), "children")

  /**
   * Missing or null keys leave their field null, so an empty object {} yields HastParent(null,
   * null).
   */
  override fun fromJson(reader: JsonReader): HastParent {
    var _reader = reader
    var type: String? = null
    var children: List<HastElement>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(_reader)
        1 -> children = nullableListOfHastElementAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return HastParent(
        type = type,
        children = children
    )
  }

  /**
   * Throws on a null value rather than writing JSON null. Both keys are always written, even when
   * their values are null.
   */
  override fun toJson(writer: JsonWriter, value: HastParent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("children")
    nullableListOfHastElementAdapter.toJson(writer, value.children)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HastParent").append(')')
    }
}
