/*
 * Converts between a paged note-list JSON object and NoteListResponse, handing each value to a
 * per-type adapter built once from the given Moshi instance. fromJson walks the object's keys,
 * matches each against a fixed list of ten names by position, and keeps the decoded value in a
 * local variable; toJson writes all ten keys back under the same names. Every field is nullable,
 * so a missing key and a JSON null both leave that field null.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.hashTag.HashTag

class NoteListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteListResponse>() {
    /**
     * selectName returns a position in this list, so reordering or inserting a name shifts every
     * branch in fromJson; moving "notes" away from position 4 would send its array to a different
     * adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_page",
        "last_page",
        "next_page",
        "next_since_created_at",
        "notes",
        "liked_note_ids",
        "read_history_ids",
        "total_count",
        "count",
        "hashtag"
    )

    /**
     * The boxed Boolean type lets a JSON null decode to null; first_page and last_page share this
     * adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstPage")
    /**
     * Shared by next_page, total_count and count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "nextPage")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextSinceCreatedAt")
    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Note::class.java
            ),
            emptySet(),
            "noteList"
        )
    /**
     * Shared by liked_note_ids and read_history_ids; elements use the boxed Long type so the list
     * holds Long objects.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Long::class.javaObjectType
            ),
            emptySet(),
            "likedNoteIdList"
        )
    private val nullableHashTagAdapter: JsonAdapter<HashTag?> =
        moshi.adapter(HashTag::class.java, emptySet(), "hashTag")

    override fun fromJson(reader: JsonReader): NoteListResponse {
        reader.beginObject()

        var isFirstPage: Boolean? = null
        var isLastPage: Boolean? = null
        var nextPage: Int? = null
        var nextSinceCreatedAt: String? = null
        var noteList: List<Note>? = null
        var likedNoteIdList: List<Long>? = null
        var readHistoryIdList: List<Long>? = null
        var totalCount: Int? = null
        var count: Int? = null
        var hashTag: HashTag? = null

        while (reader.hasNext()) {
            // Yields the matching option's position, or -1 when the key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its whole value, nested or not, are discarded, so
                    // extra server fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> isFirstPage = nullableBooleanAdapter.fromJson(reader)
                1 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                2 -> nextPage = nullableIntAdapter.fromJson(reader)
                3 -> nextSinceCreatedAt = nullableStringAdapter.fromJson(reader)
                4 -> noteList = nullableListOfNoteAdapter.fromJson(reader)
                5 -> likedNoteIdList = nullableListOfLongAdapter.fromJson(reader)
                6 -> readHistoryIdList = nullableListOfLongAdapter.fromJson(reader)
                7 -> totalCount = nullableIntAdapter.fromJson(reader)
                8 -> count = nullableIntAdapter.fromJson(reader)
                9 -> hashTag = nullableHashTagAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Arguments are positional, so their order must match NoteListResponse's parameters; keys
        // never seen arrive as null.
        return NoteListResponse(
            isFirstPage,
            isLastPage,
            nextPage,
            nextSinceCreatedAt,
            noteList,
            likedNoteIdList,
            readHistoryIdList,
            totalCount,
            count,
            hashTag
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteListResponse?) {
        // A null response cannot be written as an object, so it is rejected here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Null properties go to the nullable adapters, which emit a JSON null; whether the key
        // then appears depends on the writer's serializeNulls setting.
        writer.name("first_page")
        nullableBooleanAdapter.toJson(writer, value_.isFirstPage)
        writer.name("last_page")
        nullableBooleanAdapter.toJson(writer, value_.isLastPage)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.name("next_since_created_at")
        nullableStringAdapter.toJson(writer, value_.nextSinceCreatedAt)
        writer.name("notes")
        nullableListOfNoteAdapter.toJson(writer, value_.noteList)
        writer.name("liked_note_ids")
        nullableListOfLongAdapter.toJson(writer, value_.likedNoteIdList)
        writer.name("read_history_ids")
        nullableListOfLongAdapter.toJson(writer, value_.readHistoryIdList)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("hashtag")
        nullableHashTagAdapter.toJson(writer, value_.hashTag)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the result: 21 characters for the prefix, 16 for the type name
        // and 1 for the parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("NoteListResponse")
            append(')')
        }
    }
}
