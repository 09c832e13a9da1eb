/*
 * Converts DeviceStore to and from Moshi JSON under the keys id, deviceToken and screenUIState,
 * all through one shared string adapter. Reading records in a bitmask which keys appeared. It then
 * calls either the primary constructor or a cached reflective constructor that fills missing
 * fields with their defaults. Writing emits all three names in a fixed order.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "deviceToken",
      "screenUIState")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var cachedConstructor: Constructor<DeviceStore>? = null

  override fun fromJson(reader: JsonReader): DeviceStore? {
    var id: String? = null
    var deviceToken: String? = null
    var screenUIState: String? = null
    // Bits start set, meaning use the default; each key read clears its bit (id bit 0, deviceToken
    // bit 1, screenUIState bit 2), even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deviceToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          screenUIState = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all three keys appeared is mask0 0xfffffff8; if only id is present, mask0 is
    // 0xfffffffe, so the else branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      DeviceStore(
        id = id,
        deviceToken = deviceToken,
        screenUIState = screenUIState
      )
    } else {
      // Looked up once by reflection and then reused; set bits in mask0 mark which arguments take
      // their declared defaults, and the trailing null fills the marker parameter.
      val localConstructor: Constructor<DeviceStore> = this.cachedConstructor ?:
          DeviceStore::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it }
      localConstructor.newInstance(
          id,
          deviceToken,
          screenUIState,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value.deviceToken)
    writer.name("screenUIState")
    stringAdapter.toJson(writer, value.screenUIState)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DeviceStore").append(')') }
}
