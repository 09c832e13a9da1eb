/*
 * Moshi adapter that maps UpdateModalStore to and from a JSON object with two nullable string
 * fields. fromJson matches each name against options by index, records which fields arrived in a
 * bit mask, and skips unknown names. If any field is missing, it builds the object through the
 * reflected constructor that takes a defaults mask. toJson always writes both names, null values
 * included. One String adapter serves both fields, and a volatile field caches the constructor
 * across calls.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateModalStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateModalStore>() {
  /**
   * The name order fixes the indices 0 and 1 that the branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastOrganicLaunchVersion",
      "alreadyAnnouncedVersion")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastOrganicLaunchVersion")

  @Volatile
  private var cachedConstructor: Constructor<UpdateModalStore>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UpdateModalStore").append(')') }

  override fun fromJson(reader: JsonReader): UpdateModalStore {
    var lastOrganicLaunchVersion: String? = null
    var alreadyAnnouncedVersion: String? = null
    // Bit 0 stands for lastOrganicLaunchVersion and bit 1 for alreadyAnnouncedVersion, and a
    // cleared bit means the name was read, even with a null value. Reading both names leaves
    // 0xfffffffc; reading only the first leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lastOrganicLaunchVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          alreadyAnnouncedVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties were read: no defaults needed
    if (mask0 == 0xfffffffc.toInt()) {
      return UpdateModalStore(
        lastOrganicLaunchVersion = lastOrganicLaunchVersion,
        alreadyAnnouncedVersion = alreadyAnnouncedVersion
      )
    } else {
      // The constructor takes both strings, the mask and a marker. Any bit still set in the mask
      // makes it use the Kotlin default for a field that never appeared.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateModalStore> = this.cachedConstructor ?:
          UpdateModalStore::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
      return localConstructor.newInstance(
        lastOrganicLaunchVersion,
        alreadyAnnouncedVersion,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateModalStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastOrganicLaunchVersion")
    stringAdapter.toJson(writer, value_.lastOrganicLaunchVersion)
    writer.name("alreadyAnnouncedVersion")
    stringAdapter.toJson(writer, value_.alreadyAnnouncedVersion)
    writer.endObject()
  }
}
