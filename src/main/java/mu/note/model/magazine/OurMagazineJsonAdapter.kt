/*
 * Reads and writes OurMagazine as a flat JSON object of fourteen snake_case fields, each mapped to
 * a camelCase property. One Moshi-provided adapter per value type (String, Int, Boolean,
 * OurMagazineCover) is created once in the constructor and shared by every field of that type.
 * fromJson collects each field into a local that starts null, so a missing or JSON-null field
 * gives a null property. toJson writes the names in the same fixed order every time.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OurMagazineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OurMagazine>() {
  /**
   * Position in this list is the index selectName returns, and the when branches in fromJson are
   * keyed 0 to 13 against it, so reordering here without renumbering there would put values into
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "description",
      "price", "message", "status", "note_count", "created_at", "is_subscribable",
      "is_jointly_managed", "purchase_count", "follower_count", "subscriber_count", "cover")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null; with the primitive
   * int type a null price would not be allowed.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSubscribable")

  /**
   * The nested cover object is handed to whatever adapter Moshi resolves for OurMagazineCover, so
   * its fields are parsed there, not inline.
   */
  private val nullableOurMagazineCoverAdapter: JsonAdapter<OurMagazineCover?> =
      moshi.adapter(OurMagazineCover::class.java, emptySet(), "cover")

  override fun fromJson(reader: JsonReader): OurMagazine {
    var key: String? = null
    var name: String? = null
    var description: String? = null
    var price: Int? = null
    var message: String? = null
    var status: String? = null
    var noteCount: Int? = null
    var createdAt: String? = null
    var isSubscribable: Boolean? = null
    var isJointlyManaged: Boolean? = null
    var purchaseCount: Int? = null
    var followerCount: Int? = null
    var subscriberCount: Int? = null
    var cover: OurMagazineCover? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the name "note_count" selects index 6 and fills noteCount, while a name not
      // in options returns -1.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        // A number that is not a whole int, such as 9.5, makes this read fail instead of being
        // truncated.
        3 -> price = nullableIntAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
        6 -> noteCount = nullableIntAdapter.fromJson(reader)
        7 -> createdAt = nullableStringAdapter.fromJson(reader)
        8 -> isSubscribable = nullableBooleanAdapter.fromJson(reader)
        9 -> isJointlyManaged = nullableBooleanAdapter.fromJson(reader)
        10 -> purchaseCount = nullableIntAdapter.fromJson(reader)
        11 -> followerCount = nullableIntAdapter.fromJson(reader)
        12 -> subscriberCount = nullableIntAdapter.fromJson(reader)
        13 -> cover = nullableOurMagazineCoverAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OurMagazine(
      key = key,
      name = name,
      description = description,
      price = price,
      message = message,
      status = status,
      noteCount = noteCount,
      createdAt = createdAt,
      isSubscribable = isSubscribable,
      isJointlyManaged = isJointlyManaged,
      purchaseCount = purchaseCount,
      followerCount = followerCount,
      subscriberCount = subscriberCount,
      cover = cover
    )
  }

  override fun toJson(writer: JsonWriter, value_: OurMagazine?) {
    // Only a null OurMagazine itself is rejected; its null fields pass through the nullable field
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("note_count")
    nullableIntAdapter.toJson(writer, value_.noteCount)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("is_subscribable")
    nullableBooleanAdapter.toJson(writer, value_.isSubscribable)
    writer.name("is_jointly_managed")
    nullableBooleanAdapter.toJson(writer, value_.isJointlyManaged)
    writer.name("purchase_count")
    nullableIntAdapter.toJson(writer, value_.purchaseCount)
    writer.name("follower_count")
    nullableIntAdapter.toJson(writer, value_.followerCount)
    writer.name("subscriber_count")
    nullableIntAdapter.toJson(writer, value_.subscriberCount)
    writer.name("cover")
    nullableOurMagazineCoverAdapter.toJson(writer, value_.cover)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OurMagazine").append(')')
    }
}
