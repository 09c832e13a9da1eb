/*
 * Converts OSSupportStore to and from a JSON object with the single key
 * isHideOSSupportAnnouncement. fromJson walks the object and records in a bit mask whether that
 * key appeared. It then either calls the constructor directly or falls back to a reflective
 * default-arguments constructor, so the class's own default fills a missing field. toJson always
 * writes the key. The reflected constructor is kept in a volatile field that all later calls
 * reuse.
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
public class OSSupportStoreJsonAdapter(moshi: Moshi) : JsonAdapter<OSSupportStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isHideOSSupportAnnouncement")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHideOSSupportAnnouncement")

  @Volatile
  private var constructorCache: Constructor<OSSupportStore>? = null

  override fun toString(): String =
      buildString(36) { append("GeneratedJsonAdapter(OSSupportStore)") }

  public override fun fromJson(reader: JsonReader): OSSupportStore {
    var isHideOSSupportAnnouncement: Boolean = false
    // All bits start set, meaning "use the default". Seeing the key clears bit 0: -1 and 1.inv()
    // (which is -2) gives -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with an exception instead of being replaced by the default.
          isHideOSSupportAnnouncement = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isHideOSSupportAnnouncement",
              "isHideOSSupportAnnouncement", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any unknown key and its value, even a nested object, are consumed so the loop stays
          // aligned. If the key appears twice, the last value wins and the mask stays -2.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means every defaulted field was present in the JSON
    return if (mask0 == -2) {
      OSSupportStore(
          isHideOSSupportAnnouncement = isHideOSSupportAnnouncement
      )
    } else {
      // This branch runs only when the key was absent, so the mask is still -1. The false passed
      // below is then ignored and the constructor's default is used. Concurrent first calls may
      // each reflect the constructor, which only repeats the lookup.
      val localConstructor = constructorCache ?: OSSupportStore::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      localConstructor.newInstance(
          isHideOSSupportAnnouncement,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OSSupportStore?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isHideOSSupportAnnouncement")
    booleanAdapter.toJson(writer, value_.isHideOSSupportAnnouncement)
    writer.endObject()
  }
}
