/*
 * Reads and writes ProfileIconPresetResponse as an object with a presets array, passing each
 * element to the ProfileIconPreset adapter Moshi resolves for that class. Members other than
 * presets are skipped on read.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileIconPresetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileIconPresetResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("presets")

    /**
     * The parameterized List<ProfileIconPreset> type lets Moshi pick the element adapter; a JSON
     * null array decodes to null.
     */
    private val nullableListOfProfileIconPresetAdapter: JsonAdapter<List<ProfileIconPreset>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProfileIconPreset::class.java), emptySet(), "presets")

    override fun fromJson(reader: JsonReader): ProfileIconPresetResponse {
        var presets: List<ProfileIconPreset>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> presets = nullableListOfProfileIconPresetAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays and objects included, so
                    // the loop resumes at the next member name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileIconPresetResponse(
                presets = presets
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileIconPresetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("presets")
        nullableListOfProfileIconPresetAdapter.toJson(writer, value_.presets)
        writer.endObject()
    }

    /**
     * 47 is 21 for the prefix, 25 for ProfileIconPresetResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ProfileIconPresetResponse").append(')')
    }
}
