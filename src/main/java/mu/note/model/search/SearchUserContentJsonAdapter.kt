/*
 * Converts SearchUserContent to and from a JSON object with four keys. A list adapter for User and
 * an Int adapter are looked up once, at construction, and reused by both fromJson and toJson.
 * Building an instance pays for the lookups, and no parse after that repeats them.
 */
package mu.note.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.creator.User

class SearchUserContentJsonAdapter(moshi: Moshi) : JsonAdapter<SearchUserContent>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("contents", "top_search_contents", "total_count", "rounded_total_count")

    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "contents")

    /**
     * Reads total_count and rounded_total_count alike; JSON null yields null, while a fraction or
     * a value beyond the Int range fails with JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): SearchUserContent {
        var contents: List<User>? = null
        var topSearchContents: List<User>? = null
        var totalCount: Int? = null
        var roundedTotalCount: Int? = null
        // beginObject fails on anything other than a JSON object, such as an array or a bare
        // string.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contents = nullableListOfUserAdapter.fromJson(reader)
                1 -> topSearchContents = nullableListOfUserAdapter.fromJson(reader)
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
                3 -> roundedTotalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so an enclosing reader, like the one in
        // SearchResponseJsonAdapter, can go on to its next key.
        reader.endObject()
        return SearchUserContent(
                contents = contents,
                topSearchContents = topSearchContents,
                totalCount = totalCount,
                roundedTotalCount = roundedTotalCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchUserContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        nullableListOfUserAdapter.toJson(writer, value_.contents)
        writer.name("top_search_contents")
        nullableListOfUserAdapter.toJson(writer, value_.topSearchContents)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("rounded_total_count")
        nullableIntAdapter.toJson(writer, value_.roundedTotalCount)
        writer.endObject()
    }

    /**
     * 39 matches the text length: 21 prefix characters, 17 for SearchUserContent and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchUserContent").append(')')
    }
}
