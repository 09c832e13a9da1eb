/*
 * Reads a JSON object into SearchHistoryResponse by matching each name against the one-entry
 * options, keeping only words and skipping every other key; toJson writes words back as the sole
 * key.
 */
package mu.note.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("words")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "words")

    override fun fromJson(reader: JsonReader): SearchHistoryResponse {
        var words: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists, so words is the one field ever filled; a repeated words key
                // keeps the last list.
                0 -> words = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchHistoryResponse(
                words = words
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        // With the writer's default settings, a null list drops the words name entirely, giving {}
        // rather than a null value.
        nullableListOfStringAdapter.toJson(writer, value_.words)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the text built: 21 characters of prefix, 21 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchHistoryResponse").append(')')
    }
}
