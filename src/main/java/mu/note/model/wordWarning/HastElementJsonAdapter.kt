/*
 * Reads and writes a HastElement as a JSON object with six known keys. Strings, the properties
 * map, the nested HastParent and the children list are each handed to adapters obtained from
 * Moshi. Because HastParent and the children list both contain HastElement, reading a tree
 * re-enters this adapter for every nested node.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class HastElementJsonAdapter(moshi: Moshi) : JsonAdapter<HastElement>() {
  /**
   * Positions here are the branch numbers in fromJson, so reordering or inserting a name means
   * renumbering those branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("value", "type", "tagName", "properties", "content",
      "children")

  /**
   * One string adapter serves the value, type and tagName keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "properties")

  private val nullableHastParentAdapter: JsonAdapter<HastParent?> = moshi.adapter(HastParent::class.java,
      emptySet(), "content")

  private val nullableListOfHastElementAdapter: JsonAdapter<List<HastElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HastElement::class.java),
      emptySet(), "children")

  /**
   * Every field starts null, so a key that is absent or set to JSON null leaves it null. A
   * repeated key keeps its last value, and keys outside the option set are skipped together with
   * their whole value.
   */
  override fun fromJson(reader: JsonReader): HastElement {
    var _reader = reader
    var value: String? = null
    var type: String? = null
    var tagName: String? = null
    var properties: Map<String, String>? = null
    var content: HastParent? = null
    var children: List<HastElement>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> value = nullableStringAdapter.fromJson(_reader)
        1 -> type = nullableStringAdapter.fromJson(_reader)
        2 -> tagName = nullableStringAdapter.fromJson(_reader)
        3 -> properties = nullableMapOfStringStringAdapter.fromJson(_reader)
        4 -> content = nullableHastParentAdapter.fromJson(_reader)
        5 -> children = nullableListOfHastElementAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return HastElement(
        value = value,
        type = type,
        tagName = tagName,
        properties = properties,
        content = content,
        children = children
    )
  }

  /**
   * A null input throws instead of writing JSON null. All six keys are written in a fixed order,
   * and each null field is passed to its adapter as null.
   */
  override fun toJson(writer: JsonWriter, value: HastElement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("tagName")
    nullableStringAdapter.toJson(writer, value.tagName)
    writer.name("properties")
    nullableMapOfStringStringAdapter.toJson(writer, value.properties)
    writer.name("content")
    nullableHastParentAdapter.toJson(writer, value.content)
    writer.name("children")
    nullableListOfHastElementAdapter.toJson(writer, value.children)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HastElement").append(')')
    }
}
