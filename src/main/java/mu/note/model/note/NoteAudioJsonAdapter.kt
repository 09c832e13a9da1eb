/*
 * Reads and writes NoteAudio as a JSON object with five optional names. fromJson reads the object
 * once, routing each known name by its position in options to the String or Boolean adapter and
 * skipping unknown names, then builds NoteAudio from whatever was found. toJson writes all five
 * names in the order of options.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteAudioJsonAdapter(moshi: Moshi) : JsonAdapter<NoteAudio>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("key", "artist_name", "cover", "cover_key", "downloadable")

    /**
     * This one String adapter reads key, artist_name, cover and cover_key; the key label only
     * names it in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "downloadable")

    override fun fromJson(reader: JsonReader): NoteAudio {
        var key: String? = null
        var artistName: String? = null
        var cover: String? = null
        var coverKey: String? = null
        var downloadable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 4 follow the order of options, so reordering either one without the
            // other would swap fields.
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> artistName = nullableStringAdapter.fromJson(reader)
                2 -> cover = nullableStringAdapter.fromJson(reader)
                3 -> coverKey = nullableStringAdapter.fromJson(reader)
                // downloadable stays null when missing: null here is distinct from false, and no
                // default is filled in.
                4 -> downloadable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteAudio(
                key = key,
                artistName = artistName,
                cover = cover,
                coverKey = coverKey,
                downloadable = downloadable
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteAudio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("artist_name")
        nullableStringAdapter.toJson(writer, value_.artistName)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("cover_key")
        nullableStringAdapter.toJson(writer, value_.coverKey)
        writer.name("downloadable")
        nullableBooleanAdapter.toJson(writer, value_.downloadable)
        writer.endObject()
    }

    /**
     * Capacity 31: 21 for the prefix with its opening bracket, 9 for NoteAudio, 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NoteAudio").append(')')
    }
}
