/*
 * Converts HashTagArticleResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the names of one object and matches each against options by index. It hands each
 * value to the typed adapter for that field and keeps the results in locals until the object
 * closes, then builds the instance. count and is_last_page must be present and non-null, while
 * notes and next_page may be absent or null. toJson writes all four names in a fixed order.
 */
package mu.note.model.hashTag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.note.Note
import com.squareup.moshi.internal.Util

class HashTagArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagArticleResponse>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("notes", "count", "next_page", "is_last_page")

    /**
     * Element values go through whatever adapter this Moshi instance resolves for Note.
     */
    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(), "noteList")

    /**
     * The count property is non-null in Kotlin, so fromJson turns a null result from this adapter
     * into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    /**
     * Boxed Int, so next_page can be JSON null or missing without failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "nextPage")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): HashTagArticleResponse {
        // All four start null. After the loop, a null count or isLastPage means the name never
        // appeared.
        var noteList: List<Note>? = null
        var count: Int? = null
        var nextPage: Int? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> noteList = nullableListOfNoteAdapter.fromJson(reader)
                // An explicit null throws here, naming both the Kotlin property and the JSON key.
                // A missing key is caught after the loop instead.
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                2 -> nextPage = nullableIntAdapter.fromJson(reader)
                3 -> isLastPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastPage", "is_last_page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, or the next selectName would
                    // land on a value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required names throw here. For example, {"count": 3} fails because is_last_page
        // is absent, while {"count": 3, "is_last_page": true} yields null notes and a null
        // nextPage.
        return HashTagArticleResponse(
                noteList = noteList,
                count = count ?: throw Util.missingProperty("count", "count", reader),
                nextPage = nextPage,
                isLastPage = isLastPage ?: throw Util.missingProperty("isLastPage", "is_last_page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HashTagArticleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        nullableListOfNoteAdapter.toJson(writer, value_.noteList)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.name("is_last_page")
        booleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }

    /**
     * 44 is the exact length: "GeneratedJsonAdapter(" is 21 characters, "HashTagArticleResponse"
     * is 22, and ")" is 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HashTagArticleResponse").append(')')
    }
}
