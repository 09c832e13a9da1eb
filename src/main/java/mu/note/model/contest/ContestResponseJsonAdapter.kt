/*
 * Converts ContestResponse to and from a JSON object with a single contests array, handing each
 * element to the Contest adapter that Moshi supplies. Unknown members are skipped, so extra fields
 * in a response do not break the read.
 */
package mu.note.model.contest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("contests")

    /**
     * The List<Contest> type is built with Types.newParameterizedType so the element type survives
     * erasure.
     */
    private val nullableListOfContestAdapter: JsonAdapter<List<Contest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Contest::class.java), emptySet(), "contests")

    override fun fromJson(reader: JsonReader): ContestResponse {
        var contests: List<Contest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contests = nullableListOfContestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No member is required: an object without contests, or with contests null, yields
        // contests null rather than an empty list.
        return ContestResponse(
                contests = contests
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contests")
        nullableListOfContestAdapter.toJson(writer, value_.contests)
        writer.endObject()
    }

    /**
     * 37 is 21 for the prefix, 15 for ContestResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContestResponse").append(')')
    }
}
