/*
 * Reads and writes DuplicateNote as a JSON object with the single known name note_key, skipping
 * any other name along with its value.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DuplicateNoteJsonAdapter(moshi: Moshi) : JsonAdapter<DuplicateNote>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("note_key")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "noteKey")

    override fun fromJson(reader: JsonReader): DuplicateNote {
        var noteKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If note_key appears twice, the later value wins, since each match overwrites
                // noteKey.
                0 -> noteKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DuplicateNote(
                noteKey = noteKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: DuplicateNote?) {
        // Null cannot be written directly; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note_key")
        nullableStringAdapter.toJson(writer, value_.noteKey)
        writer.endObject()
    }

    /**
     * The capacity 35 matches the text length: 21 for the prefix with its opening bracket, 13 for
     * DuplicateNote, 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DuplicateNote").append(')')
    }
}
