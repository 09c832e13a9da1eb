/*
 * Reads and writes CountryCode as a JSON object with the keys code, name and alpha2_code. fromJson
 * collects each value into a nullable local, skips unknown keys, and builds the object once the
 * JSON object closes. toJson writes the three keys in that same order.
 */
package mu.note.model.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class CountryCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCode>() {
  /**
   * The index in this table is what selectName returns: "alpha2_code" yields 2, and an unknown key
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
      "alpha2_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  /**
   * Shared by name and alpha2_code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): CountryCode {
    var code: Int? = null
    var name: String? = null
    var alpha2Code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any known key throws at once, naming both the property and its
        // JSON key.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> alpha2Code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha2Code",
            "alpha2_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input reaches here as null and throws, while extra keys never affect
    // the result.
    return CountryCode(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        alpha2Code = alpha2Code ?: throw Util.missingProperty("alpha2Code", "alpha2_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CountryCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("alpha2_code")
    stringAdapter.toJson(writer, value.alpha2Code)
    writer.endObject()
  }

  /**
   * 33 = 21 + 11 + 1 characters of the result.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CountryCode").append(')')
  }
}
