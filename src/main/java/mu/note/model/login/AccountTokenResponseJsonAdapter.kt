/*
 * Converts AccountTokenResponse to and from a JSON object with three string fields. fromJson
 * matches each name by its index in options and reads the value with one shared string adapter.
 * Names it does not know are skipped. No field is required, so missing or null values simply stay
 * null. toJson writes access_token, refresh_token and expires_in in that order.
 */
package mu.note.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountTokenResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("access_token", "refresh_token", "expires_in")

    /**
     * One adapter serves all three fields, since every one is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): AccountTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0, 1 and 2 follow the order of options, and -1 marks an unlisted name.
            when (reader.selectName(options)) {
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                2 -> expiresIn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With nothing required, {} produces an instance whose three tokens are all null, and a
        // repeated name keeps its last value.
        return AccountTokenResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        nullableStringAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 + 20 ("AccountTokenResponse") + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AccountTokenResponse").append(')')
    }
}
