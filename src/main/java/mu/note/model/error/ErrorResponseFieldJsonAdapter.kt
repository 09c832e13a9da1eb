/*
 * Maps the three string fields of an error object by their JSON names. fromJson collects each
 * value into a local, in whatever key order the input uses, and then builds one
 * ErrorResponseField. toJson writes code, type and message in that fixed order.
 */
package mu.note.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseFieldJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseField>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("code", "type", "message")

    /**
     * One adapter instance serves all three fields; the label code only names it in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorResponseField {
        var code: String? = null
        var type: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, so 0, 1 and 2 must stay in step
            // with the order code, type, message given there. A result of -1 means the name is not
            // listed.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorResponseField(
                code = code,
                type = type,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ErrorResponseField").append(')')
    }
}
