/*
 * Reads and writes Like as a JSON object with a single user field. fromJson leaves user null when
 * the name is missing or null, and skips every other name. toJson always writes the user name and
 * passes a null user to the nested adapter, so the writer's null settings decide how it appears.
 */
package mu.note.model.like

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.creator.User

class LikeJsonAdapter(moshi: Moshi) : JsonAdapter<Like>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("user")

    /**
     * Decodes through whatever adapter this Moshi instance resolves for User.
     */
    private val nullableUserAdapter: JsonAdapter<User?> =
            moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): Like {
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Like(
                user = user
        )
    }

    override fun toJson(writer: JsonWriter, value_: Like?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(Like)": 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Like").append(')')
    }
}
