/*
 * Converts TwitterStatus to and from a JSON object with five keys. fromJson collects each
 * recognised value into a nullable local, then builds the status. key, url, status_id and
 * status_text must each be present and non-null, while html_for_embed may be absent or null.
 * toJson writes the same keys in the order of the options table.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TwitterStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwitterStatus>() {
    /**
     * Positions here give the indices 0 to 4 matched in fromJson, so reordering must change both
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "url",
            "status_id", "status_text", "html_for_embed")

    /**
     * One adapter serves all four required string keys, although it is requested under the name
     * key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "htmlForEmbed")

    override fun fromJson(reader: JsonReader): TwitterStatus {
        var key: String? = null
        var url: String? = null
        var statusId: String? = null
        var statusText: String? = null
        var htmlForEmbed: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; an absent key is caught only after the loop, by
                // missingProperty.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> statusId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusId", "status_id", reader)
                3 -> statusText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusText", "status_text", reader)
                // Null is accepted, and a missing key leaves htmlForEmbed null.
                4 -> htmlForEmbed = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value lets unknown keys pass without breaking
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so {"url":"u"} reports key as missing
        // before statusId or statusText.
        return TwitterStatus(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            statusId = statusId ?: throw Util.missingProperty("statusId", "status_id", reader),
            statusText = statusText ?: throw Util.missingProperty("statusText", "status_text", reader),
            htmlForEmbed = htmlForEmbed
        )
    }

    /**
     * Rejects null instead of writing JSON null; callers needing null output wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TwitterStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("status_id")
        stringAdapter.toJson(writer, value.statusId)
        writer.name("status_text")
        stringAdapter.toJson(writer, value.statusText)
        writer.name("html_for_embed")
        nullableStringAdapter.toJson(writer, value.htmlForEmbed)
        writer.endObject()
    }

    /**
     * 35 equals the finished text length: 21 for the prefix, 13 for TwitterStatus, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TwitterStatus").append(')')
    }
}
