/*
 * Converts the whole search response between JSON and SearchResponse. It pairs each of five result
 * sections (notes, notes for sale, magazines, users and hashtags) with a cursor string. All ten
 * keys flow through one pass of fromJson over the object and out again through toJson in the same
 * key order. The magazine, user and hashtag sections reach their own adapters, shown alongside,
 * through Moshi, so this class only routes keys to values.
 */
package mu.note.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {

    /**
     * The order here fixes the branch numbers in fromJson: notes is 0 and hashtag_cursor is 9,
     * with each cursor right after its section.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("notes", "note_cursor", "notes_for_sale", "note_for_sale_cursor", "magazines", "magazine_cursor", "users", "user_cursor", "hashtags", "hashtag_cursor")

    /**
     * Shared by notes and notes_for_sale, which carry the same section type.
     */
    private val nullableSearchNoteContentAdapter: JsonAdapter<SearchNoteContent?> =
            moshi.adapter(SearchNoteContent::class.java, emptySet(), "noteContent")

    /**
     * One String adapter reads all five cursor keys; the noteCursor label only shows up in lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "noteCursor")

    private val nullableSearchMagazineContentAdapter: JsonAdapter<SearchMagazineContent?> =
            moshi.adapter(SearchMagazineContent::class.java, emptySet(), "magazineContent")

    private val nullableSearchUserContentAdapter: JsonAdapter<SearchUserContent?> =
            moshi.adapter(SearchUserContent::class.java, emptySet(), "userContent")

    private val nullableSearchHashTagContentAdapter: JsonAdapter<SearchHashTagContent?> =
            moshi.adapter(SearchHashTagContent::class.java, emptySet(), "hashTagContent")

    override fun fromJson(reader: JsonReader): SearchResponse {
        var noteContent: SearchNoteContent? = null
        var noteCursor: String? = null
        var noteContentForSale: SearchNoteContent? = null
        var noteForSaleCursor: String? = null
        var magazineContent: SearchMagazineContent? = null
        var magazineCursor: String? = null
        var userContent: SearchUserContent? = null
        var userCursor: String? = null
        var hashTagContent: SearchHashTagContent? = null
        var hashTagCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"magazine_cursor":"abc","users":null}, selectName returns 5, then 6;
            // magazineCursor becomes "abc" and userContent stays null, as do the eight keys never
            // seen.
            when (reader.selectName(options)) {
                0 -> noteContent = nullableSearchNoteContentAdapter.fromJson(reader)
                1 -> noteCursor = nullableStringAdapter.fromJson(reader)
                2 -> noteContentForSale = nullableSearchNoteContentAdapter.fromJson(reader)
                3 -> noteForSaleCursor = nullableStringAdapter.fromJson(reader)
                4 -> magazineContent = nullableSearchMagazineContentAdapter.fromJson(reader)
                5 -> magazineCursor = nullableStringAdapter.fromJson(reader)
                6 -> userContent = nullableSearchUserContentAdapter.fromJson(reader)
                7 -> userCursor = nullableStringAdapter.fromJson(reader)
                8 -> hashTagContent = nullableSearchHashTagContentAdapter.fromJson(reader)
                9 -> hashTagCursor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every section and cursor may be null here, so code reading a SearchResponse has to
        // handle a section the JSON left out.
        return SearchResponse(
                noteContent = noteContent,
                noteCursor = noteCursor,
                noteContentForSale = noteContentForSale,
                noteForSaleCursor = noteForSaleCursor,
                magazineContent = magazineContent,
                magazineCursor = magazineCursor,
                userContent = userContent,
                userCursor = userCursor,
                hashTagContent = hashTagContent,
                hashTagCursor = hashTagCursor
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the options order; with the writer's default settings a null section or
        // cursor is dropped rather than written as null, so a round trip of a sparse response
        // stays sparse.
        writer.beginObject()
        writer.name("notes")
        nullableSearchNoteContentAdapter.toJson(writer, value_.noteContent)
        writer.name("note_cursor")
        nullableStringAdapter.toJson(writer, value_.noteCursor)
        writer.name("notes_for_sale")
        nullableSearchNoteContentAdapter.toJson(writer, value_.noteContentForSale)
        writer.name("note_for_sale_cursor")
        nullableStringAdapter.toJson(writer, value_.noteForSaleCursor)
        writer.name("magazines")
        nullableSearchMagazineContentAdapter.toJson(writer, value_.magazineContent)
        writer.name("magazine_cursor")
        nullableStringAdapter.toJson(writer, value_.magazineCursor)
        writer.name("users")
        nullableSearchUserContentAdapter.toJson(writer, value_.userContent)
        writer.name("user_cursor")
        nullableStringAdapter.toJson(writer, value_.userCursor)
        writer.name("hashtags")
        nullableSearchHashTagContentAdapter.toJson(writer, value_.hashTagContent)
        writer.name("hashtag_cursor")
        nullableStringAdapter.toJson(writer, value_.hashTagCursor)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the text: 21 characters of prefix, 14 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }
}
