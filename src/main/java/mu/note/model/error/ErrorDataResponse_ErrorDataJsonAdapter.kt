/*
 * Reads and writes the inner ErrorData object, keeping only the error key as a nullable string.
 * Any other key is skipped together with its whole value, nested objects included, so extra fields
 * never break parsing.
 */
package mu.note.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorDataResponse_ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDataResponse.ErrorData>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("error")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorDataResponse.ErrorData {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit JSON null both end as error = null, so callers
                // cannot tell the two cases apart.
                0 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorDataResponse.ErrorData(
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDataResponse.ErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * 31 = 21 for the prefix + 9 for ErrorData + 1 for the bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ErrorData").append(')')
    }
}
