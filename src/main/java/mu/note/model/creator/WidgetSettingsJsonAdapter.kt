/*
 * Maps WidgetSettings to and from a JSON object with the keys widget_type, sort and visible.
 * fromJson reads into nullable locals and throws when widget_type or sort reads as null. It then
 * applies the values to a new WidgetSettings, so keys that are missing leave the class defaults in
 * place. toJson writes all three keys, in that order.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetSettings>() {

  private val options: JsonReader.Options = JsonReader.Options.of("widget_type", "sort", "visible")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "widgetType")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "sort")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "visible")

  override fun fromJson(reader: JsonReader): WidgetSettings {
    // Here null only means the key was not seen, because a null read for widget_type or sort
    // throws instead of being stored.
    var widgetType: String? = null
    var sort: Int? = null
    var visible: Boolean? = null

    // Only visible needs a flag: its property is nullable, so an explicit null must be told apart
    // from an absent key.
    var visibleSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> widgetType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("widgetType", "widget_type", reader)
        1 -> sort = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sort", "sort", reader)
        2 -> {
          visible = nullableBooleanAdapter.fromJson(reader)
          visibleSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"widget_type":"Circle","visible":null} gives widgetType "Circle", sort 0 and
    // visible null, while {} keeps "", 0 and false.
    return WidgetSettings().apply {
      this.widgetType = widgetType ?: this.widgetType
      this.sort = sort ?: this.sort
      if (visibleSet) {
        this.visible = visible
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidgetSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widget_type")
    stringAdapter.toJson(writer, value_.widgetType)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("visible")
    nullableBooleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("WidgetSettings").append(')')
  }
}
