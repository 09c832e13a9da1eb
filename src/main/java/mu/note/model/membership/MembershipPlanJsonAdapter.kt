/*
 * Converts MembershipPlan to and from JSON with Moshi. fromJson walks the object once, storing
 * each recognized key in a nullable local that stays null until that key is seen, and skips
 * unknown keys. After the object closes, it requires all seven values and builds the plan. toJson
 * writes the same seven keys back in declaration order. One shared String adapter and one shared
 * Boolean adapter serve every field of their type.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MembershipPlanJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipPlan>() {
  /**
   * Position in this list is the index returned by selectName, so it must stay aligned with
   * branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "key",
      "header_image_path", "is_selected", "is_everyone_visible",
      "membership_notes_enabled", "membership_magazines_enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * javaPrimitiveType requests the primitive boolean adapter, shared by all four flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  public override fun fromJson(reader: JsonReader): MembershipPlan {
    // Null here means the key has not been seen yet; the final constructor call turns any
    // remaining null into a missing-property error.
    var name: String? = null
    var key: String? = null
    var headerImagePath: String? = null
    var isSelected: Boolean? = null
    var isEveryoneVisible: Boolean? = null
    var membershipNotesEnabled: Boolean? = null
    var membershipMagazinesEnabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        // A JSON null for a required field fails immediately with unexpectedNull, which is a
        // different error from the key being absent altogether.
        2 -> headerImagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerImagePath", "header_image_path", reader)
        3 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "is_selected", reader)
        4 -> isEveryoneVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEveryoneVisible", "is_everyone_visible", reader)
        5 -> membershipNotesEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipNotesEnabled", "membership_notes_enabled", reader)
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        6 -> membershipMagazinesEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipMagazinesEnabled", "membership_magazines_enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so fields added by the
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: an object with six keys but no membership_magazines_enabled passes
    // the loop and then throws here, naming the property and its JSON key.
    return MembershipPlan(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        headerImagePath = headerImagePath ?: throw Util.missingProperty("headerImagePath",
            "header_image_path", reader),
        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "is_selected", reader),
        isEveryoneVisible = isEveryoneVisible ?: throw Util.missingProperty("isEveryoneVisible", "is_everyone_visible", reader),
        membershipNotesEnabled = membershipNotesEnabled ?: throw Util.missingProperty("membershipNotesEnabled", "membership_notes_enabled", reader),
        membershipMagazinesEnabled = membershipMagazinesEnabled ?: throw Util.missingProperty("membershipMagazinesEnabled", "membership_magazines_enabled", reader)
    )
  }

  /**
   * Output always contains all seven keys; a null plan throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: MembershipPlan?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("header_image_path")
    stringAdapter.toJson(writer, value.headerImagePath)
    writer.name("is_selected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.name("is_everyone_visible")
    booleanAdapter.toJson(writer, value.isEveryoneVisible)
    writer.name("membership_notes_enabled")
    booleanAdapter.toJson(writer, value.membershipNotesEnabled)
    writer.name("membership_magazines_enabled")
    booleanAdapter.toJson(writer, value.membershipMagazinesEnabled)
    writer.endObject()
  }

  /**
   * The capacity 36 matches the result exactly: 21 characters for the prefix, 14 for
   * MembershipPlan, 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MembershipPlan").append(')')
  }
}
