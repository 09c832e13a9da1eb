/*
 * Reads and writes SuperFollowResponse as a JSON object with a single "status" key, passing the
 * value to a nullable String adapter taken from Moshi. Other keys in the input are skipped. A
 * missing or null status yields a response whose status is null.
 */
package mu.note.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuperFollowResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuperFollowResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): SuperFollowResponse {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuperFollowResponse(
                status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: SuperFollowResponse?) {
        // A null response is refused here; wrapping this adapter with nullSafe() is the way to
        // write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 41 is the exact output length: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SuperFollowResponse").append(')')
    }
}
