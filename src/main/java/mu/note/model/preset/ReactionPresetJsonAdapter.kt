/*
 * Converts ReactionPreset to and from JSON with Moshi. fromJson reads the four constructor values
 * and builds the object. It then overwrites isPreset and isSelected only when the JSON carried
 * them, so absent flags keep the class's initial values. toJson writes all six keys, flags
 * included, so an object written out and read back keeps its flags.
 */
package mu.note.model.preset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactionPresetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionPreset>() {
    /**
     * Indices 0 to 5 here match the when branches in fromJson; the two flag keys are camelCase,
     * unlike image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "kind", "image_url",
        "title", "isPreset", "isSelected"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isPreset"
    )

    override fun fromJson(reader: JsonReader): ReactionPreset {
        var key: String? = null
        var kind: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var isPreset: Boolean? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> kind = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                // A JSON null for either flag throws unexpectedNull; only an absent key falls back
                // to the initial value.
                4 -> isPreset = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPreset", "isPreset", reader
                )
                5 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSelected", "isSelected", reader
                )
            }
        }
        reader.endObject()
        // The flags are not constructor parameters, so they are applied after construction; for
        // {"key":"a"} the result has isPreset true and isSelected false, straight from
        // ReactionPreset's initialisers.
        return ReactionPreset(
            key = key,
            kind = kind,
            imageUrl = imageUrl,
            title = title
        ).apply {
            this.isPreset = isPreset ?: this.isPreset
            this.isSelected = isSelected ?: this.isSelected
        }
    }

    /**
     * A null value is refused instead of written; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ReactionPreset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("isPreset")
        booleanAdapter.toJson(writer, value_.isPreset)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${("ReactionPreset")})"
}
