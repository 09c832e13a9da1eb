/*
 * Converts PointHistory to and from a JSON object keyed title, description, variation_price and
 * purchased_at. Moshi supplies the String and Int adapters once, at construction. fromJson
 * collects values into local variables while walking the object and builds the data class only
 * after endObject. toJson writes the four names in a fixed order. Every field is nullable, so a
 * missing key and an explicit null both give a null property.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PointHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointHistory>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0 to 3 must keep
   * this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "variation_price", "purchased_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The boxed Integer type lets a JSON null read as a null variationPrice.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "variationPrice")

  override fun fromJson(reader: JsonReader): PointHistory {
    var title: String? = null
    var description: String? = null
    var variationPrice: Int? = null
    var purchasedAt: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> variationPrice = nullableIntAdapter.fromJson(reader)
        3 -> purchasedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PointHistory(
        title = title,
        description = description,
        variationPrice = variationPrice,
        purchasedAt = purchasedAt,
    )
  }

  /**
   * A null PointHistory throws, so callers that may pass null need a null-safe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: PointHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("variation_price")
    nullableIntAdapter.toJson(writer, value_.variationPrice)
    writer.name("purchased_at")
    nullableStringAdapter.toJson(writer, value_.purchasedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PointHistory").append(')') }
}
