/*
 * Converts UserReviewedNoteResponse to and from a JSON object with the keys notes, is_last_page,
 * next_page and total_count. Every property is nullable, so fromJson never throws over a missing
 * or null key. Unmatched keys leave their local null, and unknown keys are skipped. toJson writes
 * the four keys in the order of the options table and passes nulls on to each adapter.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserReviewedNoteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReviewedNoteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notes",
            "is_last_page", "next_page", "total_count")

    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java),
            emptySet(), "noteList")

    /**
     * The boxed Boolean type lets JSON null map to a null flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastPage")

    /**
     * Shared by next_page and total_count, which both map to nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "nextPage")

    /**
     * Locals start null and are overwritten each time their key appears, so a repeated key keeps
     * its last value, e.g. {"next_page":2,"next_page":3} gives nextPage 3.
     */
    override fun fromJson(reader: JsonReader): UserReviewedNoteResponse {
        var noteList: List<Note>? = null
        var isLastPage: Boolean? = null
        var nextPage: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> noteList = nullableListOfNoteAdapter.fromJson(reader)
                1 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                2 -> nextPage = nullableIntAdapter.fromJson(reader)
                3 -> totalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missing-property checks here, so {} yields a response with all four fields
        // null.
        return UserReviewedNoteResponse(
            noteList = noteList,
            isLastPage = isLastPage,
            nextPage = nextPage,
            totalCount = totalCount
        )
    }

    /**
     * Throws on a null value rather than emitting JSON null, like the other adapters in this
     * package.
     */
    override fun toJson(writer: JsonWriter, value: UserReviewedNoteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        nullableListOfNoteAdapter.toJson(writer, value.noteList)
        writer.name("is_last_page")
        nullableBooleanAdapter.toJson(writer, value.isLastPage)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value.nextPage)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UserReviewedNoteResponse").append(')')
    }
}
