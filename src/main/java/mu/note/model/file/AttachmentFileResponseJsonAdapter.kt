/*
 * Converts AttachmentFileResponse to and from a JSON object keyed "filename", using Moshi.
 * fromJson skips every other key and calls the constructor directly, since fileName has no
 * default. toJson writes that one key and throws on a null value.
 */
package mu.note.model.file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentFileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentFileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filename")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fileName",
        )

    override fun fromJson(reader: JsonReader): AttachmentFileResponse {
        var fileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Calling skipName before skipValue discards both halves of an unrecognised
                    // entry, so the loop resumes at the next name.
                    reader.skipValue()
                }
                // A missing key leaves fileName null, and a repeated key keeps the last value
                // read.
                0 -> fileName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AttachmentFileResponse(
            fileName = fileName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AttachmentFileResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(AttachmentFileResponse)")
    }
}
