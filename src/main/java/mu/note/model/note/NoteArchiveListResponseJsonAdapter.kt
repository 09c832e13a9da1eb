/*
 * Reads and writes NoteArchiveListResponse as a JSON object with year_month and note_count.
 * fromJson matches each name by its position in options, keeps the last value seen for each, and
 * ignores unknown names; toJson writes both names in the same order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteArchiveListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoteArchiveListResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("year_month", "note_count")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "yearMonth")

    /**
     * The boxed Int type lets note_count be null; a number that does not fit in an Int fails to
     * parse with a JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "noteCount")

    override fun fromJson(reader: JsonReader): NoteArchiveListResponse {
        var yearMonth: String? = null
        var noteCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> yearMonth = nullableStringAdapter.fromJson(reader)
                // A fractional count such as 2.5 cannot be read exactly as an Int, so it fails
                // rather than being rounded.
                1 -> noteCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteArchiveListResponse(
                yearMonth = yearMonth,
                noteCount = noteCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteArchiveListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year_month")
        nullableStringAdapter.toJson(writer, value_.yearMonth)
        writer.name("note_count")
        nullableIntAdapter.toJson(writer, value_.noteCount)
        writer.endObject()
    }

    /**
     * Capacity 45 is the text length: 21 for the prefix with its opening bracket, 23 for the class
     * name, 1 for the closing bracket.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NoteArchiveListResponse").append(')')
    }
}
