/*
 * Converts SearchNoteContent to and from a JSON object with Moshi's streaming reader and writer.
 * Keys are matched by index against a fixed options table, values go through nested list and count
 * adapters built once from the Moshi instance, and unknown keys are skipped. Writing always emits
 * all four keys in the same order, nulls included.
 */
package mu.note.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.note.Note

class SearchNoteContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchNoteContent>() {

    /**
     * This order fixes the indices 0 to 3 used by fromJson's when branches, so reordering it
     * breaks the mapping.
     */
    private val options = JsonReader.Options.of(
        "contents",
        "top_search_contents",
        "total_count",
        "rounded_total_count",
    )

    private val nullableListOfNoteAdapter = moshi.adapter<List<Note>?>(
        Types.newParameterizedType(List::class.java, Note::class.java),
        emptySet(),
        "contents",
    )

    /**
     * Shared by both count fields; the boxed Integer type lets the value be nullable.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "totalCount",
    )

    override fun fromJson(
        reader: JsonReader,
    ): SearchNoteContent {
        // A field whose key never appears in the object keeps this null.
        var contents: List<Note>? = null
        var topSearchContents: List<Note>? = null
        var totalCount: Int? = null
        var roundedTotalCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contents = nullableListOfNoteAdapter.fromJson(reader)
                1 -> topSearchContents = nullableListOfNoteAdapter.fromJson(reader)
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
                3 -> roundedTotalCount = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // The key is not in the options table, so both its name and its value are
                    // consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SearchNoteContent(
            contents = contents,
            topSearchContents = topSearchContents,
            totalCount = totalCount,
            roundedTotalCount = roundedTotalCount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SearchNoteContent?,
    ) {
        // A null value cannot be written here; the adapter must be wrapped with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        nullableListOfNoteAdapter.toJson(
            writer,
            value_.contents,
        )
        writer.name("top_search_contents")
        nullableListOfNoteAdapter.toJson(
            writer,
            value_.topSearchContents,
        )
        writer.name("total_count")
        nullableIntAdapter.toJson(
            writer,
            value_.totalCount,
        )
        writer.name("rounded_total_count")
        nullableIntAdapter.toJson(
            writer,
            value_.roundedTotalCount,
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
            .append("SearchNoteContent") // class name
        append(')')
    }
}
