/*
 * Reads and writes the API envelope with Moshi. The data adapter is built from the one type
 * argument given, and the error object goes through ErrorResponseField's adapter. Absent keys stay
 * null, so a body with neither key gives ApiResponse(null, null), and nothing here checks that one
 * of them is set.
 */
package mu.note.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import mu.note.model.error.ErrorResponseField

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {

    init {
        // Exactly one type argument is required, e.g. String for ApiResponse<String>.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Index 0 is data and index 1 is error, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "error")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "data")

    private val nullableErrorResponseFieldAdapter: JsonAdapter<ErrorResponseField?> =
            moshi.adapter(ErrorResponseField::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var data: T? = null
        var error: ErrorResponseField? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                // If both keys are present, both are kept; neither is dropped in favour of the
                // other.
                1 -> error = nullableErrorResponseFieldAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips an unknown key together with its whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResponse(
                data = data,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        if (value_ == null) {
            // A null envelope is refused here; wrap the adapter in nullSafe() to write it as JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableErrorResponseFieldAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * 33 is just the starting capacity, equal to the finished text's length.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
    }
}
