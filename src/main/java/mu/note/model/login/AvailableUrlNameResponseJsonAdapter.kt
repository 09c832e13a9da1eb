/*
 * Converts AvailableUrlNameResponse to and from JSON, mapping the key urlname to the property
 * suggestion in both directions. fromJson reads one optional string and skips any other name, so
 * {} or {"urlname": null} gives a null suggestion. toJson always writes the urlname name.
 */
package mu.note.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailableUrlNameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableUrlNameResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("urlname")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "suggestion")

    override fun fromJson(reader: JsonReader): AvailableUrlNameResponse {
        // Stays null unless urlname appears with a string value.
        var suggestion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> suggestion = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, so the next iteration reads a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No check here: a missing urlname is not an error.
        return AvailableUrlNameResponse(
                suggestion = suggestion
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailableUrlNameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlname")
        nullableStringAdapter.toJson(writer, value_.suggestion)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 + 24 ("AvailableUrlNameResponse") + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AvailableUrlNameResponse").append(')')
    }
}
