/*
 * Converts GuestTokenResponse to and from a JSON object keyed "access_token", "expires_in" and
 * "refresh_token". One nullable String adapter from Moshi is shared by all three fields in both
 * directions. fromJson fills local variables as names arrive in any order and builds the response
 * once the object ends. toJson always writes the three keys in the same order.
 */
package mu.note.model.guest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GuestTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestTokenResponse>() {
    /**
     * Each name's index is its branch number in fromJson, so 2 means "refresh_token"; reordering
     * these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
            "refresh_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): GuestTokenResponse {
        var accessToken: String? = null
        var expiresIn: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> expiresIn = nullableStringAdapter.fromJson(reader)
                2 -> refreshToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuestTokenResponse(
                accessToken = accessToken,
                expiresIn = expiresIn,
                refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: GuestTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_in")
        nullableStringAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * 40 matches the output length: 21 for the prefix, 18 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GuestTokenResponse").append(')')
    }
}
