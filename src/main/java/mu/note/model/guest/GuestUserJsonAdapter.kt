/*
 * Builds a GuestUser from JSON with strict checks: six fields are required and non-null, while
 * nickname and user_profile_image_path may be absent or null. fromJson reads every key into a
 * nullable local and fails at once if a required value is null. After endObject it fails again for
 * any required key that never appeared. toJson writes all eight keys in the order of options.
 */
package mu.note.model.guest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuestUserJsonAdapter(moshi: Moshi) : JsonAdapter<GuestUser>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "key", "nickname", "user_profile_image_path", "is_me", "registered_at", "can_purchase_google_point", "can_purchase_note_with_point")

    /**
     * This is the primitive long adapter, so a JSON null for id ends in an exception, either from
     * this adapter or from the unexpectedNull check below.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by key and registered_at, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nickname")

    /**
     * Shared by is_me and both can_purchase flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMe")

    override fun fromJson(reader: JsonReader): GuestUser {
        var id: Long? = null
        var key: String? = null
        var nickname: String? = null
        var userProfileImagePath: String? = null
        var isMe: Boolean? = null
        var registeredAt: String? = null
        var canPurchaseGooglePoint: Boolean? = null
        var canPurchaseNoteWithPoint: Boolean? = null
        // Key order in the input does not matter, and a repeated key keeps its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The ?: throw guard turns a null read into a data exception that names both the
                // property and its JSON key, for example isMe and is_me. Reading stops at that
                // point.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> nickname = nullableStringAdapter.fromJson(reader)
                // Only nickname and this path use the nullable adapter, so they are the only two
                // fields a client may omit or set to null.
                3 -> userProfileImagePath = nullableStringAdapter.fromJson(reader)
                4 -> isMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMe", "is_me", reader)
                5 -> registeredAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registeredAt", "registered_at", reader)
                6 -> canPurchaseGooglePoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPurchaseGooglePoint", "can_purchase_google_point", reader)
                7 -> canPurchaseNoteWithPoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPurchaseNoteWithPoint", "can_purchase_note_with_point", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so only the first missing key is reported. For
        // {"id":1,"key":"k","is_me":true} the error names registeredAt, even though both
        // can_purchase flags are missing too.
        return GuestUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                nickname = nickname,
                userProfileImagePath = userProfileImagePath,
                isMe = isMe ?: throw Util.missingProperty("isMe", "is_me", reader),
                registeredAt = registeredAt ?: throw Util.missingProperty("registeredAt", "registered_at", reader),
                canPurchaseGooglePoint = canPurchaseGooglePoint ?: throw Util.missingProperty("canPurchaseGooglePoint", "can_purchase_google_point", reader),
                canPurchaseNoteWithPoint = canPurchaseNoteWithPoint ?: throw Util.missingProperty("canPurchaseNoteWithPoint", "can_purchase_note_with_point", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuestUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("user_profile_image_path")
        nullableStringAdapter.toJson(writer, value_.userProfileImagePath)
        writer.name("is_me")
        booleanAdapter.toJson(writer, value_.isMe)
        writer.name("registered_at")
        stringAdapter.toJson(writer, value_.registeredAt)
        writer.name("can_purchase_google_point")
        booleanAdapter.toJson(writer, value_.canPurchaseGooglePoint)
        writer.name("can_purchase_note_with_point")
        booleanAdapter.toJson(writer, value_.canPurchaseNoteWithPoint)
        writer.endObject()
    }

    /**
     * 31 = 21 + 9 for GuestUser + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GuestUser").append(')')
    }
}
