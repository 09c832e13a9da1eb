/*
 * Converts PostCountStore to and from a JSON object that holds one postedCount number, using
 * Moshi. fromJson reads each name and records in a bit mask whether postedCount appeared. It then
 * builds the instance with the primary constructor, or, if the name was missing, with the Kotlin
 * default-argument constructor. That constructor is found by reflection and cached in
 * constructorRef. toJson writes the same single name back.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PostCountStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostCountStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("postedCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "postedCount")

  @Volatile
  private var constructorRef: Constructor<PostCountStore>? = null

  public override fun fromJson(reader: JsonReader): PostCountStore {
    // Placeholder only; when the name is absent, the mask tells the constructor to use its own
    // default instead.
    var postedCount: Int? = 0
    // All bits set means every parameter is still missing, and bit 0 is cleared once postedCount
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // postedCount
          postedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedCount",
              "postedCount", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, so this holds only when postedCount appeared in the
    // object.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every field was present, so the primary constructor can be used directly.
      return PostCountStore(postedCount = postedCount as Int)
    }
    // For {} the mask stays -1, so the default-argument constructor gets mask -1 and sets
    // postedCount to 0. The looked-up constructor is kept for later calls, though concurrent first
    // calls may each look it up.
    val localConstructor: Constructor<PostCountStore>? = constructorRef
    val result: PostCountStore = if (localConstructor == null) {
      constructorRef = PostCountStore::class.java.getDeclaredConstructor(Int::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef!!.newInstance(postedCount, mask0, null)
    } else {
      localConstructor.newInstance(postedCount, mask0, null)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: PostCountStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postedCount")
    intAdapter.toJson(writer, value.postedCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PostCountStore").append(')') }
}
