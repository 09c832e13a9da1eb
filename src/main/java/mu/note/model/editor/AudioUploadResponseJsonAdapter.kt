/*
 * Converts AudioUploadResponse to and from a JSON object with the names key, url, duration and
 * size. fromJson gathers values into locals, skips unknown names and hands the locals to the
 * constructor, so any missing name becomes null. toJson writes all four names in a fixed order.
 */
package mu.note.model.editor

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class AudioUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudioUploadResponse>() {
    /**
     * selectName indexes follow this order (key=0, url=1, duration=2, size=3), which the when
     * branches below depend on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("key", "url", "duration", "size")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "key")

    /**
     * This boxed Long adapter is shared by duration and size, so a JSON null reads as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "duration")

    override fun fromJson(reader: JsonReader): AudioUploadResponse {
        // No presence flags are needed because every constructor parameter is nullable and a
        // missing name simply stays null.
        var key: String? = null
        var url: String? = null
        var duration: Long? = null
        var size: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 marks a name that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    size = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, so nested objects under unknown names are
                    // fully consumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AudioUploadResponse(
                key = key,
                url = url,
                duration = duration,
                size = size)
    }

    override fun toJson(writer: JsonWriter, value_: AudioUploadResponse?) {
        // A null response object cannot be written directly and throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("size")
        nullableLongAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 41 matches the length of the fixed text.
        return buildString(41) { append("GeneratedJsonAdapter(AudioUploadResponse)") }
    }
}
