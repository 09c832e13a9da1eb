/*
 * Reads and writes NoteDraftData as a JSON object whose one known name is draft, handing the
 * nested object to the NoteDraft adapter that the given Moshi supplies.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteDraftDataJsonAdapter(moshi: Moshi) : JsonAdapter<NoteDraftData>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("draft")

    private val nullableNoteDraftAdapter: JsonAdapter<NoteDraft?> =
            moshi.adapter(NoteDraft::class.java, emptySet(), "draft")

    override fun fromJson(reader: JsonReader): NoteDraftData {
        var draft: NoteDraft? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A draft that is JSON null gives a null draft; a nested object that does not
                // match NoteDraft fails inside the NoteDraft adapter, not here.
                0 -> draft = nullableNoteDraftAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteDraftData(
                draft = draft
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteDraftData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draft")
        nullableNoteDraftAdapter.toJson(writer, value_.draft)
        writer.endObject()
    }

    /**
     * Capacity 35 is the text length: 21 for the prefix with its opening bracket, 13 for
     * NoteDraftData, 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NoteDraftData").append(')')
    }
}
