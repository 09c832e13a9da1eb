/*
 * Converts ContentsUpdate to and from JSON by streaming through Moshi's reader and writer.
 * fromJson reads each key it recognizes into a local variable and builds the object only after the
 * closing brace. toJson writes all seven keys in a fixed order. Three nullable delegate adapters
 * come from the supplied Moshi instance and handle the string, long and CustomDomain values.
 */
package mu.note.model.contentsUpdates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.customDomain.CustomDomain

class ContentsUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentsUpdate>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0 to 6 must follow the
   * same order. For example, "image_url" gives 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "id", "name", "url", "image_url", "updated_at", "custom_domain")

  /**
   * One delegate serves all five string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Any CustomDomain adapter registered on the Moshi instance handles this nested object.
   */
  private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> =
      moshi.adapter(CustomDomain::class.java, emptySet(), "customDomain")

  override fun fromJson(reader: JsonReader): ContentsUpdate {
    // Every local starts as null, so a key absent from the input leaves that property null instead
    // of failing.
    var type: String? = null
    var id: Long? = null
    var name: String? = null
    var url: String? = null
    var imageUrl: String? = null
    var updatedAt: String? = null
    var customDomain: CustomDomain? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableLongAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        5 -> updatedAt = nullableStringAdapter.fromJson(reader)
        6 -> customDomain = nullableCustomDomainAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whoever reads
    // next.
    reader.endObject()
    return ContentsUpdate(
        type = type,
        id = id,
        name = name,
        url = url,
        imageUrl = imageUrl,
        updatedAt = updatedAt,
        customDomain = customDomain
    )
  }

  /**
   * Writing a null ContentsUpdate throws, so callers must wrap this adapter with nullSafe() for
   * optional values. Each key is written even when its property is null, and the writer's settings
   * decide how that null appears.
   */
  override fun toJson(writer: JsonWriter, value_: ContentsUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("custom_domain")
    nullableCustomDomainAdapter.toJson(writer, value_.customDomain)
    writer.endObject()
  }

  /**
   * 36 only sets the builder's starting capacity.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContentsUpdate").append(')') }
}
