/*
 * Reads and writes LastViewedNoteStore as a JSON object with Moshi. fromJson matches keys against
 * a fixed name table and records which of the six fields were present in a bitmask. If every field
 * was present, it calls the constructor directly. If any was missing, it calls Kotlin's synthetic
 * defaults constructor through reflection, so missing fields get their declared defaults. toJson
 * writes all six names in a fixed order.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LastViewedNoteStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LastViewedNoteStore>() {
  /**
   * The position of each name here is the case label in fromJson, so reordering this list changes
   * which field each key sets.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isLastViewedEnabled",
      "lastViewedNoteImageUrl", "lastViewedNoteTitle", "lastViewedNoteKey", "lastViewedNoteType",
      "lastCreatedActivityName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLastViewedEnabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastViewedNoteImageUrl")

  /**
   * Holds the defaults constructor once it has been looked up. Concurrent first calls may each do
   * the lookup, and they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LastViewedNoteStore>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LastViewedNoteStore").append(')') }

  public override fun fromJson(reader: JsonReader): LastViewedNoteStore {
    // This is a placeholder only: if the key is absent, bit 0 stays set and the constructor
    // applies the declared default of true instead.
    var isLastViewedEnabled: Boolean = false
    var lastViewedNoteImageUrl: String? = null
    var lastViewedNoteTitle: String? = null
    var lastViewedNoteKey: String? = null
    var lastViewedNoteType: String? = null
    var lastCreatedActivityName: String? = null
    // All bits start set, and each key read clears its own bit, from bit 0 for the first field up
    // to bit 5. A bit still set means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than replaced by the default, because the
          // property is a non-null Boolean.
          isLastViewedEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLastViewedEnabled", "isLastViewedEnabled", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastViewedNoteImageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastViewedNoteTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastViewedNoteKey = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lastViewedNoteType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lastCreatedActivityName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when all six low bits are cleared, that is, when every key was present.
    // For example, a document with just isLastViewedEnabled leaves mask 0xfffffffe and goes to the
    // reflective branch.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LastViewedNoteStore(
          isLastViewedEnabled = isLastViewedEnabled,
          lastViewedNoteImageUrl = lastViewedNoteImageUrl,
          lastViewedNoteTitle = lastViewedNoteTitle,
          lastViewedNoteKey = lastViewedNoteKey,
          lastViewedNoteType = lastViewedNoteType,
          lastCreatedActivityName = lastCreatedActivityName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LastViewedNoteStore::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The last two arguments are the presence mask and the marker slot that the synthetic
      // constructor expects.
      return localConstructor.newInstance(
          isLastViewedEnabled,
          lastViewedNoteImageUrl,
          lastViewedNoteTitle,
          lastViewedNoteKey,
          lastViewedNoteType,
          lastCreatedActivityName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LastViewedNoteStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written on every call, in the same order as the names table.
    writer.beginObject()
    writer.name("isLastViewedEnabled")
    booleanAdapter.toJson(writer, value_.isLastViewedEnabled)
    writer.name("lastViewedNoteImageUrl")
    stringAdapter.toJson(writer, value_.lastViewedNoteImageUrl)
    writer.name("lastViewedNoteTitle")
    stringAdapter.toJson(writer, value_.lastViewedNoteTitle)
    writer.name("lastViewedNoteKey")
    stringAdapter.toJson(writer, value_.lastViewedNoteKey)
    writer.name("lastViewedNoteType")
    stringAdapter.toJson(writer, value_.lastViewedNoteType)
    writer.name("lastCreatedActivityName")
    stringAdapter.toJson(writer, value_.lastCreatedActivityName)
    writer.endObject()
  }
}
