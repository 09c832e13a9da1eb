/*
 * Reads and writes TrendStore as a JSON object with Moshi. fromJson matches each name against
 * options, decodes the value with the boolean or string adapter, and clears that field's bit in a
 * mask, skipping unknown names. If all six fields appeared, it calls the plain constructor.
 * Otherwise a reflected defaults-aware constructor, cached in constructorRef, fills in the missing
 * fields. toJson writes the six fields in the same fixed order.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrendStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrendStore>() {
  /**
   * The position of each name here is the index that selectName returns and the bit number used in
   * mask0.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "canShowTrendAnnounce",
          "trendAnnounceKey",
          "trendAnnounceTitle",
          "trendAnnounceLink",
          "startAt",
          "endAt",
      )

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canShowTrendAnnounce")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trendAnnounceKey")

  /**
   * The constructor is cached after the first lookup. Concurrent first calls may each look it up,
   * but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TrendStore>? = null

  override fun fromJson(reader: JsonReader): TrendStore {
    // This starts non-null, but an explicit JSON null for this field throws instead of being kept.
    var canShowTrendAnnounce: Boolean? = false
    var trendAnnounceKey: String? = null
    var trendAnnounceTitle: String? = null
    var trendAnnounceLink: String? = null
    var startAt: String? = null
    var endAt: String? = null
    // All bits set means every field is still missing, and reading field i clears bit i.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails through Util.unexpectedNull, which names the field.
          canShowTrendAnnounce =
              booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("canShowTrendAnnounce", "canShowTrendAnnounce",
                        reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          trendAnnounceKey = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          trendAnnounceTitle = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          trendAnnounceLink = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          startAt = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          endAt = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // When the low six bits are all cleared, every field was read. For example, -1 with bits 0
    // through 5 cleared is 0xffffffc0.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters present
      return TrendStore(
          canShowTrendAnnounce = canShowTrendAnnounce!!,
          trendAnnounceKey = trendAnnounceKey,
          trendAnnounceTitle = trendAnnounceTitle,
          trendAnnounceLink = trendAnnounceLink,
          startAt = startAt,
          endAt = endAt,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef

      // Kotlin's defaults-aware constructor takes the six values, the mask and a marker, and each
      // set bit makes that parameter use its declared default. If only canShowTrendAnnounce and
      // endAt were read, bits 1 to 4 stay set, so the four middle strings get their defaults.
      val localConstructorChecked = localConstructor ?: TrendStore::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructorChecked.newInstance(
          canShowTrendAnnounce, // 0
          trendAnnounceKey, // 1
          trendAnnounceTitle, // 2
          trendAnnounceLink, // 3
          startAt, // 4
          endAt, // 5
          mask0,
         null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TrendStore?) {
    // Null input fails fast with NullPointerException instead of writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canShowTrendAnnounce")
    booleanAdapter.toJson(writer, value.canShowTrendAnnounce)
    writer.name("trendAnnounceKey")
    stringAdapter.toJson(writer, value.trendAnnounceKey)
    writer.name("trendAnnounceTitle")
    stringAdapter.toJson(writer, value.trendAnnounceTitle)
    writer.name("trendAnnounceLink")
    stringAdapter.toJson(writer, value.trendAnnounceLink)
    writer.name("startAt")
    stringAdapter.toJson(writer, value.startAt)
    writer.name("endAt")
    stringAdapter.toJson(writer, value.endAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TrendStore").append(')')
  }
}
