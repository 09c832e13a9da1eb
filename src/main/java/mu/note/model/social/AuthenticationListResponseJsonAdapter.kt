/*
 * Converts AuthenticationListResponse to and from a JSON object with one field, "authentications".
 * Reading walks the object's names and hands the matching value to a list adapter that Moshi
 * builds for List<Authentication>. It skips any other name. Writing always emits that single
 * field. The list adapter is created once per adapter instance and is reused in both directions.
 */
package mu.note.model.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AuthenticationListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authentications")

    private val nullableListOfAuthenticationAdapter: JsonAdapter<List<Authentication>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Authentication::class.java),
            emptySet(),
            "authenticationList",
        )

    override fun fromJson(reader: JsonReader): AuthenticationListResponse {
        // Stays null if the field is absent, so a missing key and an explicit JSON null give the
        // same result.
        var authenticationList: List<Authentication>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> authenticationList = nullableListOfAuthenticationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationListResponse(
            authenticationList = authenticationList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthenticationListResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentications")
        nullableListOfAuthenticationAdapter.toJson(writer, value.authenticationList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationListResponse)"
}
