/*
 * Maps NoteLikeResponse's sibling NoteLimitedMessage to and from a JSON object with keys userName,
 * magazines and suffix. One nullable String adapter serves both string fields, and a
 * List<Magazine> adapter handles the list. fromJson gathers each field into a local and builds the
 * object only after the JSON object ends. toJson always writes the three keys in the same order.
 */
package mu.note.model.note

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.magazine.Magazine

@StabilityInferred(parameters = 0)
class NoteLimitedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NoteLimitedMessage>() {
    /**
     * selectName returns a position in this list, so the 0, 1 and 2 branches in fromJson must stay
     * aligned with userName, magazines and suffix.
     */
    private val options =
        JsonReader.Options.of(
            "userName",
            "magazines",
            "suffix",
        )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userName")

    /**
     * Types.newParameterizedType builds the generic List<Magazine> type, which a plain Class
     * cannot express, so Moshi can pick the element adapter for Magazine.
     */
    private val nullableListOfMagazineAdapter =
        moshi.adapter<List<Magazine>?>(
            Types.newParameterizedType(
                List::class.java,
                Magazine::class.java,
            ),
            emptySet(),
            "magazineList",
        )

    override fun fromJson(reader: JsonReader): NoteLimitedMessage {
        var userName: String? = null
        var magazineList: List<Magazine>? = null
        var suffix: String? = null
        reader.beginObject()
        // Unknown keys give -1 and are skipped, and an absent key leaves its local null. A key
        // that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userName = nullableStringAdapter.fromJson(reader)
                1 -> magazineList = nullableListOfMagazineAdapter.fromJson(reader)
                2 -> suffix = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteLimitedMessage(
            userName = userName,
            magazineList = magazineList,
            suffix = suffix,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteLimitedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("magazines")
        nullableListOfMagazineAdapter.toJson(writer, value_.magazineList)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value_.suffix)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(NoteLimitedMessage)") }
    }
}
