/*
 * Maps ProfileIconPreset to and from an object with key, title and image_url, all optional strings
 * read through one shared adapter. The selected flag is outside the mapping: it is neither read
 * nor written, so parsed presets always start unselected and written JSON carries no selection.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileIconPresetJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileIconPreset>() {

    /**
     * Indexes 0, 1 and 2 line up with key, title and imageUrl in fromJson; "image_url" in JSON
     * becomes imageUrl.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("key", "title", "image_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): ProfileIconPreset {
        var key: String? = null
        var title: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go positionally to the Java constructor in key, title, imageUrl order, and
        // since all three are String the compiler cannot catch a swap.
        return ProfileIconPreset(
                key,
                title,
                imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileIconPreset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * 39 is 21 for the prefix, 17 for ProfileIconPreset and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfileIconPreset").append(')')
    }
}
