/*
 * Reads and writes SocialContentResponse as a JSON object whose only known key is social_links,
 * and hands the list itself to Moshi's adapter for List<SocialContent>. fromJson walks the object
 * key by key and skips every other key together with its value. toJson always emits the
 * social_links key, even when the list is null.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SocialContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SocialContentResponse>() {

    /**
     * selectName returns 0 for social_links and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("social_links")

    private val nullableListOfSocialContentAdapter: JsonAdapter<List<SocialContent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SocialContent::class.java), emptySet(), "socialLinks")

    override fun fromJson(reader: JsonReader): SocialContentResponse {
        // Stays null if the key never appears. If the key appears twice, the later value
        // overwrites the earlier one.
        var socialLinks: List<SocialContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socialLinks = nullableListOfSocialContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a reader nested in a larger document continues at the
        // token after this object.
        reader.endObject()
        return SocialContentResponse(
                socialLinks = socialLinks
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("social_links")
        nullableListOfSocialContentAdapter.toJson(writer, value_.socialLinks)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
     * for "SocialContentResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SocialContentResponse").append(')')
    }
}
