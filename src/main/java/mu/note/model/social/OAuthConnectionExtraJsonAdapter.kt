/*
 * Reads and writes OAuthConnectionExtra as a JSON object with four fixed keys. fromJson collects
 * each recognised value into a nullable local and skips unknown keys. It builds the object only
 * after endObject, so the presence of both booleans can be checked at the end. One string adapter
 * serves both name fields and one boolean adapter serves both flags. toJson writes all four keys
 * in a fixed order, including null strings.
 */
package mu.note.model.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OAuthConnectionExtraJsonAdapter(
    moshi: Moshi,
): JsonAdapter<OAuthConnectionExtra>() {

    /**
     * Indexes here match the when branches in fromJson: 0 name, 1 nickname, 2
     * is_reconnection_needed, 3 posting_permission_flag; reordering this list requires renumbering
     * them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "nickname", "is_reconnection_needed", "posting_permission_flag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isReconnectionNeeded"
    )

    override fun fromJson(reader: JsonReader): OAuthConnectionExtra {
        var name: String? = null
        var nickname: String? = null
        // Boxed Boolean so that null can mean the key was never seen, which missingProperty
        // reports below.
        var isReconnectionNeeded: Boolean? = null
        var postingPermissionFlag: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null fails here rather than being treated as an absent key.
                2 -> isReconnectionNeeded = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isReconnectionNeeded", "is_reconnection_needed", reader)
                3 -> postingPermissionFlag = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postingPermissionFlag", "posting_permission_flag", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"a","is_reconnection_needed":true} fails on the missing
        // posting_permission_flag, while an omitted name or nickname simply stays null.
        return OAuthConnectionExtra(
            name = name,
            nickname = nickname,
            isReconnectionNeeded = isReconnectionNeeded
                ?: throw Util.missingProperty("isReconnectionNeeded", "is_reconnection_needed", reader),
            postingPermissionFlag = postingPermissionFlag
                ?: throw Util.missingProperty("postingPermissionFlag", "posting_permission_flag", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OAuthConnectionExtra?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("is_reconnection_needed")
        booleanAdapter.toJson(writer, value.isReconnectionNeeded)
        writer.name("posting_permission_flag")
        booleanAdapter.toJson(writer, value.postingPermissionFlag)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OAuthConnectionExtra)"
}
