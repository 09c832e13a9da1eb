/*
 * Reads and writes RssFeed as an object with one optional url string; unknown members are skipped
 * on read, and url is written under the same key.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RssFeedJsonAdapter(moshi: Moshi) : JsonAdapter<RssFeed>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): RssFeed {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The url is stored as read, with no check that it is well formed, and a null
                // stays null.
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RssFeed(
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: RssFeed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 29 is 21 for the prefix, 7 for RssFeed and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RssFeed").append(')')
    }
}
