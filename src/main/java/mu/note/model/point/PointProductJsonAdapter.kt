/*
 * Converts PointProduct to and from a JSON object keyed product_id, point, additional_point, price
 * and description. fromJson collects values into nullable locals while walking the object. It
 * rejects an explicit JSON null for the four required fields as soon as it is read. After the
 * object ends, it rejects any required field that never appeared. Only description may be absent
 * or null. toJson writes all five names in a fixed order and refuses a null PointProduct.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PointProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointProduct>() {
  /**
   * Index order here must match the when branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "point",
      "additional_point", "price", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "point")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): PointProduct {
    // Locals start as null so the checks after endObject can tell whether each key was seen.
    var id: String? = null
    var point: Int? = null
    var additionalPoint: Int? = null
    var price: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, such as "product_id": null, fails here with an error naming both the
        // property id and the JSON key product_id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "product_id",
            reader)
        1 -> point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
            reader)
        2 -> additionalPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalPoint", "additional_point",
            reader)
        3 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // description has no null check: a missing key and an explicit null both leave it null.
        4 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key never read fails here. For example, an object holding only product_id and
    // point throws for additionalPoint before price is checked.
    return PointProduct(
        id = id ?: throw Util.missingProperty("id", "product_id", reader),
        point = point ?: throw Util.missingProperty("point", "point", reader),
        additionalPoint = additionalPoint ?: throw Util.missingProperty("additionalPoint", "additional_point", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        description = description,
    )
  }

  /**
   * A null value throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PointProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("additional_point")
    intAdapter.toJson(writer, value_.additionalPoint)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PointProduct").append(')') }
}
