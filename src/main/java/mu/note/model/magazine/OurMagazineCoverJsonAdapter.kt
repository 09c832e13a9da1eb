/*
 * Converts an OurMagazineCover to and from a JSON object with the fields "key" and "url", both
 * read and written through one nullable String adapter obtained from the Moshi instance. A field
 * missing from the input stays null, and unrecognized names are skipped instead of failing the
 * read.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OurMagazineCoverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OurMagazineCover>() {
  /**
   * Index 0 and 1 returned by selectName follow this order, so adding a name here needs a matching
   * branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): OurMagazineCover {
    var key: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name repeated in the input overwrites the earlier value, so the last occurrence wins.
    return OurMagazineCover(
      key = key,
      url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: OurMagazineCover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OurMagazineCover").append(')')
    }
}
