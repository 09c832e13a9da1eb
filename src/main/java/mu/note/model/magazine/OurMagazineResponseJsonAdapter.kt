/*
 * Reads and writes OurMagazineResponse as a JSON object with "editor_role" and "magazine", mapped
 * to role and ourMagazine. The nested magazine is handed to the adapter Moshi supplies for
 * OurMagazine, so its fields are parsed there. Either field may be missing or null and then stays
 * null.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OurMagazineResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OurMagazineResponse>() {
  /**
   * Index 0 is editor_role and 1 is magazine, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editor_role", "magazine")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "role")

  private val nullableOurMagazineAdapter: JsonAdapter<OurMagazine?> =
      moshi.adapter(OurMagazine::class.java, emptySet(), "ourMagazine")

  override fun fromJson(reader: JsonReader): OurMagazineResponse {
    var role: String? = null
    var ourMagazine: OurMagazine? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> role = nullableStringAdapter.fromJson(reader)
        1 -> ourMagazine = nullableOurMagazineAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown field's whole value, nested objects or arrays included,
          // so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OurMagazineResponse(
      role = role,
      ourMagazine = ourMagazine
    )
  }

  override fun toJson(writer: JsonWriter, value_: OurMagazineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editor_role")
    nullableStringAdapter.toJson(writer, value_.role)
    writer.name("magazine")
    nullableOurMagazineAdapter.toJson(writer, value_.ourMagazine)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OurMagazineResponse").append(')')
    }
}
