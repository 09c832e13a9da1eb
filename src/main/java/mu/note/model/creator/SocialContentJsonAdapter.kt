/*
 * Converts SocialContent to and from an object with id, type and url. id is optional and read as a
 * boxed Long, while type and url are required strings. A null for either fails as soon as it is
 * read, and a missing one fails after the closing brace when the object is built.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialContentJsonAdapter(moshi: Moshi) : JsonAdapter<SocialContent>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "type", "url")

    /**
     * javaObjectType gives a boxed Long, allowing a null id, unlike the primitive long used for
     * Contest.id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by type and url; the non-null rule for both comes from the ?: throw checks, not from
     * this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SocialContent {
        var id: Long? = null
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                // For example, {"type": null, "url": "x"} stops here with unexpectedNull for type,
                // before url is read.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id": 1, "type": "a"} the loop ends with url still null, so missingProperty for url
        // is thrown here.
        return SocialContent(
                id = id,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 35 is 21 for the prefix, 13 for SocialContent and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SocialContent").append(')')
    }
}
