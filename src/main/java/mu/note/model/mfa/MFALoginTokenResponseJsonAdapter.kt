/*
 * Reads and writes MFALoginTokenResponse as a JSON object with mfa_login_token, auth_type and
 * user, none of which is required. fromJson keeps the last value seen for each name, skips unknown
 * names together with their values, and passes whatever it collected, nulls included, to the
 * constructor. toJson writes the three names back in that same order.
 */
package mu.note.model.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.creator.User

class MFALoginTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MFALoginTokenResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("mfa_login_token", "auth_type", "user")

    /**
     * One String adapter serves both mfa_login_token and auth_type; the label mfaLoginToken only
     * names it in Moshi's error messages, not a JSON name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mfaLoginToken")

    private val nullableUserAdapter: JsonAdapter<User?> =
            moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): MFALoginTokenResponse {
        var mfaLoginToken: String? = null
        var authType: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent name and an explicit null both leave the variable null, so the result
                // cannot tell the two apart.
                0 -> mfaLoginToken = nullableStringAdapter.fromJson(reader)
                1 -> authType = nullableStringAdapter.fromJson(reader)
                2 -> user = nullableUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MFALoginTokenResponse(
                mfaLoginToken = mfaLoginToken,
                authType = authType,
                user = user
        )
    }

    override fun toJson(writer: JsonWriter, value_: MFALoginTokenResponse?) {
        // A null response throws here; a caller that may hold null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mfa_login_token")
        nullableStringAdapter.toJson(writer, value_.mfaLoginToken)
        writer.name("auth_type")
        nullableStringAdapter.toJson(writer, value_.authType)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MFALoginTokenResponse").append(')')
    }
}
