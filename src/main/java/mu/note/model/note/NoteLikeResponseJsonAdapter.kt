/*
 * Converts NoteLikeResponse to and from a JSON object through Moshi. It reads and writes the
 * reaction under the key "extra_fields", using a Reaction adapter obtained from the given Moshi.
 * toJson throws on a null value, so nullable use needs nullSafe().
 */
package mu.note.model.note

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.reaction.Reaction

@StabilityInferred(parameters = 0)
class NoteLikeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoteLikeResponse>() {
    private val options =
        JsonReader.Options.of(
            "extra_fields",
        )

    private val nullableReactionAdapter = moshi.adapter<Reaction?>(Reaction::class.java, emptySet(), "reaction")

    override fun fromJson(reader: JsonReader): NoteLikeResponse {
        var reaction: Reaction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "extra_fields" and -1 for any other key, whose name and value
            // are then skipped. If the key never appears, reaction stays null and NoteLikeResponse
            // is built with null.
            when (reader.selectName(options)) {
                0 -> reaction = nullableReactionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteLikeResponse(reaction)
    }

    override fun toJson(writer: JsonWriter, value_: NoteLikeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extra_fields")
        nullableReactionAdapter.toJson(writer, value_.reaction)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(NoteLikeResponse)") }
    }
}
