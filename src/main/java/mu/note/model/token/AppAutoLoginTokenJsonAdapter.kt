/*
 * Converts AppAutoLoginToken to and from a JSON object with a single token field, and passes the
 * string value itself to a nullable String adapter obtained from Moshi. Reading matches each key
 * against a prebuilt option list, skips keys it does not know, and builds the object once the
 * closing brace is consumed. Writing emits the token key and hands its value to the same string
 * adapter.
 */
package mu.note.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppAutoLoginTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppAutoLoginToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token"
        )

    override fun fromJson(reader: JsonReader): AppAutoLoginToken {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and leaves token null; if the key repeats, the
                    // last value wins, and a missing key also leaves token null.
                    token = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys other than token are skipped along with their values, so extra fields
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AppAutoLoginToken(token = token)
    }

    override fun toJson(writer: JsonWriter, value_: AppAutoLoginToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(AppAutoLoginToken)")
        }
}
