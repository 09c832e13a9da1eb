/*
 * Reads and writes MFAStatusResponse as a JSON object whose only known name is enabled. fromJson
 * skips any other name with its value and leaves isEnabled null when enabled is missing or null;
 * toJson writes enabled back.
 */
package mu.note.model.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MFAStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MFAStatusResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("enabled")

    /**
     * Asking for the boxed Boolean type gives an adapter that reads and writes JSON null, which
     * isEnabled relies on.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): MFAStatusResponse {
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MFAStatusResponse(
                isEnabled = isEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: MFAStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }

    /**
     * The capacity 39 is the built text's length: 21 for the prefix with its opening bracket, 17
     * for MFAStatusResponse, 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MFAStatusResponse").append(')')
    }
}
