/*
 * Reads and writes NoteExtra as a JSON object whose only known name is tweet_text; any other name
 * is skipped along with its value. toJson writes tweet_text even when it is null, and whether that
 * null shows up in the output is up to the writer's serializeNulls setting.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteExtraJsonAdapter(moshi: Moshi) : JsonAdapter<NoteExtra>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("tweet_text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tweetText")

    override fun fromJson(reader: JsonReader): NoteExtra {
        var tweetText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated tweet_text keeps only its last value.
                0 -> tweetText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteExtra(
                tweetText = tweetText
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteExtra?) {
        // Writing null throws; wrap with nullSafe() to allow a null NoteExtra.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tweet_text")
        nullableStringAdapter.toJson(writer, value_.tweetText)
        writer.endObject()
    }

    /**
     * Capacity 31 is the text length: 21 for the prefix with its opening bracket, 9 for NoteExtra,
     * 1 for the closing bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NoteExtra").append(')')
    }
}
