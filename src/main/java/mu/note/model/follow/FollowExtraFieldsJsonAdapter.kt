/*
 * Converts FollowExtraFields to and from JSON with Moshi, mapping reaction_text and
 * reaction_image_url onto the two properties. fromJson fills both from one shared nullable string
 * adapter, skips unknown keys and calls the constructor directly, so absent keys leave nulls.
 * toJson writes both keys in the same order and throws on a null value.
 */
package mu.note.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FollowExtraFieldsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowExtraFields>() {
    /**
     * The option order fixes the selectName indices: 0 is reaction_text and 1 is
     * reaction_image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reaction_text", "reaction_image_url")

    /**
     * One nullable string adapter serves both fields because they share the String? type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "reactionText",
        )

    override fun fromJson(reader: JsonReader): FollowExtraFields {
        var reactionText: String? = null
        var reactionImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"reaction_text":"hi","x":1} yields index 0 and then -1, giving
            // reactionText "hi" and reactionImageUrl null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reactionText = nullableStringAdapter.fromJson(reader)
                1 -> reactionImageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FollowExtraFields(
            reactionText = reactionText,
            reactionImageUrl = reactionImageUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FollowExtraFields?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reaction_text")
        nullableStringAdapter.toJson(writer, value_.reactionText)
        writer.name("reaction_image_url")
        nullableStringAdapter.toJson(writer, value_.reactionImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(FollowExtraFields)")
    }
}
