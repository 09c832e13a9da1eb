/*
 * Reads and writes the paged envelope with Moshi. The payload adapter comes from the single type
 * argument, and each of the three fields uses its own nullable adapter. Reading accepts keys in
 * any order, skips unknown keys and leaves absent ones null. Writing goes through data, next_page
 * and is_last_page in that order; whether null values appear depends on the writer's
 * serializeNulls setting.
 */
package mu.note.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ApiPageResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiPageResponse<T>>() {

    init {
        // types holds the actual type arguments. For ApiPageResponse<List<String>> it has one
        // entry, List<String>, and that entry decides how data is parsed.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson, so this order must not change
     * on its own.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "next_page", "is_last_page")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
            moshi.adapter(types[0], emptySet(), "data")

    /**
     * Boxed Integer type, so a JSON null comes back as null instead of failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "nextPage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): ApiPageResponse<T> {
        var data: T? = null
        var nextPage: Int? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                1 -> nextPage = nullableIntAdapter.fromJson(reader)
                2 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPageResponse(
                data = data,
                nextPage = nextPage,
                isLastPage = isLastPage
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPageResponse<T>?) {
        if (value_ == null) {
            // A null page can't be written; nullSafe() writes it as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.name("is_last_page")
        nullableBooleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }

    /**
     * 37 is only the builder's starting size, the length of the finished text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiPageResponse").append(')')
    }
}
