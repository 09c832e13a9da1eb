/*
 * Reads and writes WordWarningResponse with Moshi and handles only the word_warnings key. Each
 * list element is passed to Moshi's adapter for WordWarningContent. Any other key in the input is
 * skipped, and the output always holds just that one key.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WordWarningResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WordWarningResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("word_warnings")

    /**
     * A parameterized List type lets Moshi build a list adapter that converts each element with
     * the WordWarningContent adapter.
     */
    private val nullableListOfWordWarningContentAdapter: JsonAdapter<List<WordWarningContent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WordWarningContent::class.java),
            emptySet(), "wordWarningList")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WordWarningResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WordWarningResponse {
        // Stays null when word_warnings is absent or null in the JSON.
        var wordWarningList: List<WordWarningContent>? = null
        reader.beginObject()
        while (reader.hasNext())  when (reader.selectName(options)) {
            // Parses the whole array, calling the content adapter once for each element.
            0 -> wordWarningList = nullableListOfWordWarningContentAdapter.fromJson(reader)
            -1 -> {
                // Both the name and the value must be skipped so the reader stays on the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return WordWarningResponse(
            wordWarningList = wordWarningList
        )
    }

    override fun toJson(writer: JsonWriter, value: WordWarningResponse?) {
        // Rejects a null response object outright instead of writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes the JSON name word_warnings, not the property name wordWarningList.
        writer.name("word_warnings")
        nullableListOfWordWarningContentAdapter.toJson(writer, value.wordWarningList)
        writer.endObject()
    }
}
