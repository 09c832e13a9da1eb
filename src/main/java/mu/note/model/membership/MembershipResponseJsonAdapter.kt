/*
 * Converts MembershipResponse to and from JSON one field at a time. fromJson matches each key
 * against the options table and reads its value through one of three shared adapters. It builds
 * the object only after the closing brace, so a JSON null fails at once while a missing key fails
 * at the end. toJson writes all five keys in a fixed order through the same adapters.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class MembershipResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipResponse>() {
  /**
   * The order of this table sets the index selectName returns: "id" gives 0, "is_member" gives 4,
   * and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "name",
      "is_owner", "is_member")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * One Boolean adapter serves both flags, just as stringAdapter serves both key and name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOwner")

  override fun fromJson(reader: JsonReader): MembershipResponse {
    var id: Long? = null
    var key: String? = null
    var name: String? = null
    var isOwner: Boolean? = null
    var isMember: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, it is read again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
            "is_owner", reader)
        4 -> isMember = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMember",
            "is_member", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so the matching missingProperty throws
    // here instead of building a partial object.
    return MembershipResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
        isMember = isMember ?: throw Util.missingProperty("isMember", "is_member", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MembershipResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("is_owner")
    booleanAdapter.toJson(writer, value.isOwner)
    writer.name("is_member")
    booleanAdapter.toJson(writer, value.isMember)
    writer.endObject()
  }

  /**
   * A capacity of 40 fits the result exactly: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("MembershipResponse").append(')')
  }
}
