/*
 * Converts NotePurchaseResponse to and from JSON with Moshi, mapping the reward_point key to
 * rewardPoint. fromJson walks the object's keys and hands the value to a nullable Int adapter.
 * toJson always writes the key, even when the value is null.
 */
package mu.note.model.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * data class NotePurchaseResponse(
 *   @Json(name="reward_point") val rewardPoint: Int?
 * )
 * ```
 */
class NotePurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotePurchaseResponse>() {
  /**
   * selectName gives 0 for reward_point and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward_point")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rewardPoint")

  public override fun fromJson(reader: JsonReader): NotePurchaseResponse {
    // Stays null when the key is absent.
    var rewardPoint: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardPoint = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is skipped with its value, so extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotePurchaseResponse(
        rewardPoint = rewardPoint
        )
  }

  public override fun toJson(writer: JsonWriter, value_: NotePurchaseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward_point")
    nullableIntAdapter.toJson(writer, value_.rewardPoint)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NotePurchaseResponse").append(')')
    }
}
