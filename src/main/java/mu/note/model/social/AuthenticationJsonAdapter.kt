/*
 * Reads and writes Authentication as a two-key JSON object: fromJson keeps provider and email and
 * skips every other key, and toJson writes both through one shared String adapter.
 */
package mu.note.model.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationJsonAdapter(moshi: Moshi) : JsonAdapter<Authentication>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("provider", "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "provider")

    override fun fromJson(reader: JsonReader): Authentication {
        var provider: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is provider and 1 is email, as listed in options; swapping them there
                // without swapping here would cross the two values.
                0 -> provider = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, so an object with only provider yields email =
        // null.
        return Authentication(
                provider = provider,
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: Authentication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * 36 is the text's length: 21 prefix characters plus 14 for Authentication plus the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Authentication").append(')')
    }
}
