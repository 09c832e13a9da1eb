/*
 * Converts between WithdrawResponse and JSON for Moshi, reading status and messages in any order
 * and skipping unknown keys. Both fields are nullable, so an absent key or a JSON null leaves null
 * and neither field ever throws. A repeated key keeps its last value.
 */
package mu.note.model.withdraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WithdrawResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "messages")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "messages")

  override fun fromJson(reader: JsonReader): WithdrawResponse {
    var status: String? = null
    var messages: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> messages = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No default mask is needed here because neither constructor parameter has a default value.
    return WithdrawResponse(
        status = status,
        messages = messages
    )
  }

  /**
   * Writes both names in a fixed order and passes null values on to the nullable adapters rather
   * than skipping them here.
   */
  override fun toJson(writer: JsonWriter, value: WithdrawResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("messages")
    nullableListOfStringAdapter.toJson(writer, value.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WithdrawResponse").append(')') }
}
