/*
 * Maps ContentsUpdatesStore to and from a JSON object with the keys fetchedAt, contentsUpdatesJson
 * and contentsUpdatesWatchJson, using one shared nullable String adapter for every value. Reading
 * records in a bit mask which keys appeared. When all three did, the constructor is called
 * directly. Otherwise a defaults constructor, found once by reflection and then cached, fills in
 * the missing fields. Writing always emits the three keys in that fixed order.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class ContentsUpdatesStoreJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsUpdatesStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fetchedAt", "contentsUpdatesJson",
      "contentsUpdatesWatchJson")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fetchedAt")

  @Volatile
  private var constructorRef: Constructor<ContentsUpdatesStore>? = null

  override fun fromJson(reader: JsonReader): ContentsUpdatesStore {
    var fetchedAt: String? = null
    var contentsUpdatesJson: String? = null
    var contentsUpdatesWatchJson: String? = null
    // Each bit starts set and is cleared when its key is read: bit 0 for fetchedAt, bit 1 for
    // contentsUpdatesJson and bit 2 for contentsUpdatesWatchJson.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          fetchedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          contentsUpdatesJson = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          contentsUpdatesWatchJson = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when the low three bits are cleared, meaning every key was present; if
    // only fetchedAt was read, mask0 is -2 and the other branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentsUpdatesStore(
          fetchedAt = fetchedAt,
          contentsUpdatesJson = contentsUpdatesJson,
          contentsUpdatesWatchJson = contentsUpdatesWatchJson
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression", "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE")
      val localConstructor: Constructor<ContentsUpdatesStore> =
          this.constructorRef ?:
          ContentsUpdatesStore::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Set bits in mask0 tell the constructor which parameters take their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(fetchedAt, contentsUpdatesJson, contentsUpdatesWatchJson,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentsUpdatesStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fetchedAt")
    stringAdapter.toJson(writer, value.fetchedAt)

    writer.name("contentsUpdatesJson")
    stringAdapter.toJson(writer, value.contentsUpdatesJson)

    writer.name("contentsUpdatesWatchJson")
    stringAdapter.toJson(writer, value.contentsUpdatesWatchJson)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ContentsUpdatesStore"})"
}
