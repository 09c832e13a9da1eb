/*
 * Converts AppSocialResponse, a set of token, expiry and status strings, between JSON and Kotlin.
 * fromJson reads five keys through one shared String adapter and builds the object from them.
 * toJson writes them back in the same order. Every field is a nullable string, so no key is
 * required.
 */
package mu.note.model.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppSocialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppSocialResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("access_token", "refresh_token", "expires_in", "status", "social_register_key")

    /**
     * All five keys share this adapter; a JSON number is read as its string form, so "expires_in":
     * 3600 gives "3600", and toJson writes it back as the quoted string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): AppSocialResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: String? = null
        var status: String? = null
        var socialRegisterKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                2 -> expiresIn = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> socialRegisterKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed, so the constructor's null defaults for status and
        // socialRegisterKey never apply here; a missing key gives null either way.
        return AppSocialResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
                status = status,
                socialRegisterKey = socialRegisterKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppSocialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key order matches options; with the writer's default settings each null field is left
        // out, so a response without social_register_key writes back without it.
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        nullableStringAdapter.toJson(writer, value_.expiresIn)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("social_register_key")
        nullableStringAdapter.toJson(writer, value_.socialRegisterKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AppSocialResponse").append(')')
    }
}
