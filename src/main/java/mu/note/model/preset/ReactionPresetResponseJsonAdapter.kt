/*
 * Converts ReactionPresetResponse to and from a JSON object whose one recognised key, images,
 * holds an array of presets. Each element is handled by whichever adapter Moshi resolves for
 * ReactionPreset, and all other keys are skipped.
 */
package mu.note.model.preset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReactionPresetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionPresetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    /**
     * Types.newParameterizedType builds the List<ReactionPreset> type, so Moshi supplies a list
     * adapter that reads each element as a ReactionPreset rather than as a raw value.
     */
    private val nullableListOfReactionPresetAdapter: JsonAdapter<List<ReactionPreset>?> = moshi
        .adapter(
            Types.newParameterizedType(
                List::class.java,
                ReactionPreset::class.java
            ), emptySet(),
            "presetList"
        )

    override fun fromJson(reader: JsonReader): ReactionPresetResponse {
        var presetList: List<ReactionPreset>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If images is absent, presetList stays null; if the key repeats, the last array read
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> presetList = nullableListOfReactionPresetAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReactionPresetResponse(
            presetList = presetList
        )
    }

    /**
     * Writes only the images key, and refuses a null response itself rather than writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ReactionPresetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        nullableListOfReactionPresetAdapter.toJson(writer, value_.presetList)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${("ReactionPresetResponse")})"
}
