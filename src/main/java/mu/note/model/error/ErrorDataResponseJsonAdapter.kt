/*
 * Converts ErrorDataResponse to and from JSON: fromJson walks the outer object, hands the data
 * value to the ErrorData adapter obtained from Moshi, and then builds the response. toJson writes
 * that single key back, and both the data field and its contents may be null.
 */
package mu.note.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDataResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("data")

    private val nullableErrorDataAdapter: JsonAdapter<ErrorDataResponse.ErrorData?> =
            moshi.adapter(ErrorDataResponse.ErrorData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ErrorDataResponse {
        var data: ErrorDataResponse.ErrorData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent data key both leave data null, and if data appears
                // twice, the last value wins.
                0 -> data = nullableErrorDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorDataResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableErrorDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 for the prefix, 17 for the type name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ErrorDataResponse").append(')')
    }
}
