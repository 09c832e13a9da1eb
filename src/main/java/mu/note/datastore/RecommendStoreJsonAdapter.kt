/*
 * Converts RecommendStore to and from a JSON object that holds one recommendCreatorClosedTime
 * string, using Moshi. fromJson records in a bit mask whether the name appeared. It then uses the
 * primary constructor if the name appeared, or else the Kotlin default-argument constructor, which
 * is looked up by reflection once and cached in constructorRef. toJson writes the single name with
 * its value, which may be null.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecommendStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommendCreatorClosedTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recommendCreatorClosedTime")

  @Volatile
  private var constructorRef: Constructor<RecommendStore>? = null

  public override fun fromJson(reader: JsonReader): RecommendStore {
    // Starts as null, the same as the constructor default, but the mask still decides which
    // constructor runs.
    var recommendCreatorClosedTime: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // recommendCreatorClosedTime
          recommendCreatorClosedTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values, including nested ones, are skipped so the object can
          // still close normally.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so this matches only when the name was read.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every field was present, so the primary constructor can be used directly.
      return RecommendStore(recommendCreatorClosedTime = recommendCreatorClosedTime)
    }
    // When the name is missing, mask0 stays -1 and is passed to the reflective constructor, so
    // recommendCreatorClosedTime takes its default of null. Concurrent first calls may each look
    // the constructor up.
    val localConstructor: Constructor<RecommendStore>? = constructorRef
    val result: RecommendStore = if (localConstructor == null) {
      constructorRef = RecommendStore::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef!!.newInstance(recommendCreatorClosedTime, mask0, null)
    } else {
      localConstructor.newInstance(recommendCreatorClosedTime, mask0, null)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: RecommendStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendCreatorClosedTime")
    nullableStringAdapter.toJson(writer, value.recommendCreatorClosedTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RecommendStore").append(')') }
}
