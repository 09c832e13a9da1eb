/*
 * Converts UserSettingSyncResponse to and from a JSON object with a single status key, skipping
 * unknown keys and writing status even when null.
 */
package mu.note.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserSettingSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingSyncResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(UserSettingSyncResponse)"

    override fun fromJson(reader: JsonReader): UserSettingSyncResponse {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only status is recognized; other keys are skipped, and if status appears twice the
            // later value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = this.nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // An object without status still parses, producing a response whose status checks both
        // return false.
        return UserSettingSyncResponse(
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSettingSyncResponse?) {
        // Callers writing a possibly null response must use nullSafe instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
