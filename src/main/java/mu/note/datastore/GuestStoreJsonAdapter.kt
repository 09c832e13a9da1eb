/*
 * Converts GuestStore to and from Moshi JSON under the keys expiresIn and currentGuestUserJson,
 * through one shared string adapter. Reading notes in a bitmask which keys appeared. It then picks
 * either the primary constructor or a cached reflective one that defaults the missing fields.
 * Writing emits both names in order.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GuestStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiresIn", "currentGuestUserJson")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "expiresIn")

  @Volatile
  private var cachedConstructor: Constructor<GuestStore>? = null

  override fun fromJson(reader: JsonReader): GuestStore? {
    var expiresIn: String? = null
    var currentGuestUserJson: String? = null
    // Bit 0 tracks expiresIn and bit 1 tracks currentGuestUserJson; a cleared bit means the value
    // came from JSON, and a set bit means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expiresIn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currentGuestUserJson = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are present, mask0 is 0xfffffffc; if currentGuestUserJson is missing, it is
    // 0xfffffffd, and the reflective path runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      GuestStore(
        expiresIn = expiresIn,
        currentGuestUserJson = currentGuestUserJson
      )
    } else {
      // Cached after the first lookup; its Int parameter receives mask0 and its last parameter
      // receives null.
      val localConstructor: Constructor<GuestStore> = this.cachedConstructor ?:
          GuestStore::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it }
      localConstructor.newInstance(
          expiresIn,
          currentGuestUserJson,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GuestStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiresIn")
    stringAdapter.toJson(writer, value.expiresIn)
    writer.name("currentGuestUserJson")
    stringAdapter.toJson(writer, value.currentGuestUserJson)
    writer.endObject()
  }

  /**
   * The capacity of 32 equals the length of GeneratedJsonAdapter(GuestStore): 21 plus 10 plus 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GuestStore").append(')') }
}
