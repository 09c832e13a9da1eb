/*
 * Reads and writes PermissionSuggestionStore as a JSON object whose only key is
 * isNotificationSuggested. While parsing, a bit mask tracks whether that key was seen. When it was
 * seen, the class is built directly; otherwise a cached default-arguments constructor is called
 * through reflection, which lets the declared default of false apply. Serializing a non-null value
 * always emits the key.
 */
package mu.note.datastore

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class PermissionSuggestionStoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<PermissionSuggestionStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isNotificationSuggested")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isNotificationSuggested")

  @Volatile
  private var constructorCache: Constructor<PermissionSuggestionStore>? = null

  override fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(PermissionSuggestionStore)") }

  public override fun fromJson(reader: JsonReader): PermissionSuggestionStore {
    var isNotificationSuggested: Boolean = false
    // -1 sets every bit, so each field defaults to its declared value. Reading
    // isNotificationSuggested clears bit 0, leaving -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for the flag throws rather than falling back to false.
          isNotificationSuggested = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isNotificationSuggested", "isNotificationSuggested", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means every defaulted field was present in the JSON
    return if (mask0 == -2) {
      PermissionSuggestionStore(
          isNotificationSuggested = isNotificationSuggested
      )
    } else {
      // The key was missing here, so the mask passed along is -1 and bit 0 tells the constructor
      // to use the default. The trailing null fills the marker parameter, and the first successful
      // lookup is stored for reuse by later calls.
      val localConstructor =
          constructorCache ?: PermissionSuggestionStore::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      localConstructor.newInstance(
          isNotificationSuggested,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PermissionSuggestionStore?): Unit {
    // Refusing null keeps the written object from ever lacking its key; nullable values need the
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isNotificationSuggested")
    booleanAdapter.toJson(writer, value_.isNotificationSuggested)
    writer.endObject()
  }
}
