/*
 * Reads Following by creating an empty instance with its no-argument constructor and then setting
 * only the properties whose keys appeared in the input. toJson writes both flags back in a fixed
 * order.
 */
package mu.note.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FollowingJsonAdapter(moshi: Moshi) : JsonAdapter<Following>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("actively", "passively")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "actively")

    override fun fromJson(reader: JsonReader): Following {
        var actively: Boolean? = null
        var passively: Boolean? = null
        // These flags tell an absent key from an explicit null: {"actively":null} sets actively to
        // null, while {} leaves the property at its own default.
        var activelySet = false
        var passivelySet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actively = nullableBooleanAdapter.fromJson(reader)
                    activelySet = true
                }
                1 -> {
                    passively = nullableBooleanAdapter.fromJson(reader)
                    passivelySet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Assigning after construction keeps the class's own default for any absent key. With both
        // defaults null, the result matches a plain assignment, but a non-null default would
        // survive only because of these checks.
        return Following().apply {
            if (activelySet) this.actively = actively
            if (passivelySet) this.passively = passively
        }
    }

    override fun toJson(writer: JsonWriter, value_: Following?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actively")
        nullableBooleanAdapter.toJson(writer, value_.actively)
        writer.name("passively")
        nullableBooleanAdapter.toJson(writer, value_.passively)
        writer.endObject()
    }

    /**
     * 31 = 21 + 9 for Following + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Following").append(')')
    }
}
