/*
 * Maps Reaction to and from a JSON object whose keys are "reaction_text" and "reaction_image_url",
 * not the property names. Reading ignores other keys and leaves a missing field null. Writing uses
 * the same two keys, so output can be read back.
 */
package mu.note.model.reaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Reaction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reaction_text", "reaction_image_url")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): Reaction {
        var text: String? = null
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 fills text and 1 fills imageUrl, following the order in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Reaction(
            text = text,
            imageUrl = imageUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Reaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reaction_text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("reaction_image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * The capacity matches the 30 characters of the resulting text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Reaction").append(')')
    }
}
