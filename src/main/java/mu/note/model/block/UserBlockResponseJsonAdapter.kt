/*
 * Maps UserBlockResponse with Moshi. Reading walks every key, keeps is_blocking and skips the
 * rest. A missing or null is_blocking gives isBlocking = null rather than an error, so {} reads as
 * UserBlockResponse(null). Writing emits the one key.
 */
package mu.note.model.block

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserBlockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserBlockResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("is_blocking")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocking")

    override fun fromJson(reader: JsonReader): UserBlockResponse {
        var isBlocking: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isBlocking = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the reader stays on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserBlockResponse(
                isBlocking = isBlocking
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserBlockResponse?) {
        // Refuses a null object; nullSafe() writes it as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_blocking")
        nullableBooleanAdapter.toJson(writer, value_.isBlocking)
        writer.endObject()
    }

    /**
     * 39 is the starting capacity, the length of the text built.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserBlockResponse").append(')')
    }
}
