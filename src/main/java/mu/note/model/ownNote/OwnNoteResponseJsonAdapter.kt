/*
 * Converts OwnNoteResponse to and from a JSON object with the keys notes, total_count and
 * is_last_page. Three delegate adapters, fetched from the supplied Moshi when this adapter is
 * built, handle the list, integer and boolean values. fromJson accepts the keys in any order and
 * tolerates missing or extra ones. toJson always writes the same three keys in a fixed order.
 */
package mu.note.model.ownNote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.note.Note

class OwnNoteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OwnNoteResponse>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so reordering
     * these strings must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notes",
            "total_count",
            "is_last_page")

    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(),
            "notes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastPage")

    override fun toString(): String = "GeneratedJsonAdapter(OwnNoteResponse)"

    override fun fromJson(reader: JsonReader): OwnNoteResponse {
        // Each property starts as null so that a key absent from the object leaves it null instead
        // of failing.
        var notes: List<Note>? = null
        var totalCount: Int? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> notes = nullableListOfNoteAdapter.fromJson(reader)
                1 -> totalCount = nullableIntAdapter.fromJson(reader)
                2 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OwnNoteResponse(
                notes = notes,
                totalCount = totalCount,
                isLastPage = isLastPage
                )
    }

    override fun toJson(writer: JsonWriter, value_: OwnNoteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        nullableListOfNoteAdapter.toJson(writer, value_.notes)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("is_last_page")
        nullableBooleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }
}
