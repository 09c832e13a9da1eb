/*
 * Converts CustomLink to and from a JSON object with seven snake_case keys. Three shared Moshi
 * adapters, for boxed Long, String and Int, handle the values, and the string adapter serves five
 * of the fields. fromJson starts every field at null, fills in whichever known keys appear and
 * skips the rest, so a partial object still yields a CustomLink. toJson writes all seven keys in
 * one fixed order.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomLinkJsonAdapter(moshi: Moshi) : JsonAdapter<CustomLink>() {
  /**
   * Order matters here: selectName returns a name's position in this list, and the when branches
   * in fromJson map that position back to a field, so inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "url", "background_color_code", "text_color_code", "sort_order")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Integer, whose adapter can return null for a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sortOrder")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CustomLink").append(')') }

  public override fun fromJson(reader: JsonReader): CustomLink {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var backgroundColorCode: String? = null
    var textColorCode: String? = null
    var sortOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> backgroundColorCode = nullableStringAdapter.fromJson(reader)
        5 -> textColorCode = nullableStringAdapter.fromJson(reader)
        6 -> sortOrder = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires the reader to be at the closing brace, which is where the loop leaves it
    // once hasNext turns false.
    reader.endObject()
    return CustomLink(
        id = id,
        title = title,
        description = description,
        url = url,
        backgroundColorCode = backgroundColorCode,
        textColorCode = textColorCode,
        sortOrder = sortOrder
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // With Moshi's default writer settings, a null field drops its name, so nulls are left out
    // unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("background_color_code")
    nullableStringAdapter.toJson(writer, value_.backgroundColorCode)
    writer.name("text_color_code")
    nullableStringAdapter.toJson(writer, value_.textColorCode)
    writer.name("sort_order")
    nullableIntAdapter.toJson(writer, value_.sortOrder)
    writer.endObject()
  }
}
