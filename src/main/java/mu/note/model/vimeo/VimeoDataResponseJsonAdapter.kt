/*
 * Reads and writes a VimeoDataResponse as a JSON object with one thumbnail_large field, handing
 * the string value to a nullable String adapter obtained from the Moshi instance. fromJson walks
 * every name in the object, keeps the last value seen for thumbnail_large and skips all others, so
 * a missing field yields null.
 */
package mu.note.model.vimeo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VimeoDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VimeoDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail_large")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnailLarge")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VimeoDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VimeoDataResponse {
        var thumbnailLarge: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, 0 for thumbnail_large, or -1 for any
            // other name.
            when (reader.selectName(options)) {
                0 -> thumbnailLarge = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VimeoDataResponse(
            thumbnailLarge = thumbnailLarge
        )
    }

    /**
     * A null value throws, while a null thumbnailLarge is passed on to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: VimeoDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail_large")
        nullableStringAdapter.toJson(writer, value_.thumbnailLarge)
        writer.endObject()
    }
}
