/*
 * Maps a TrendHashTagContents record to and from a JSON object with the keys target_name, place
 * and note_key. Two adapters cover the three properties: the String one serves both target_name
 * and note_key, and place goes through a boxed Int adapter. fromJson matches keys by index, skips
 * unknown ones and passes null for any key that is absent.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionLogRecordContents_TrendHashTagContentsJsonAdapter(moshi: Moshi) : JsonAdapter<ActionLogRecordContents.TrendHashTagContents>() {
    /**
     * The index order here (0 target_name, 1 place, 2 note_key) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("target_name", "place", "note_key")
    private val targetNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "targetName")
    /**
     * The adapter uses Integer rather than int, which matches the nullable place local in
     * fromJson.
     */
    private val placeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "place")

    override fun toString(): String = "GeneratedJsonAdapter(ActionLogRecordContents.TrendHashTagContents)"

    override fun toJson(writer: JsonWriter, value: ActionLogRecordContents.TrendHashTagContents?) {
        // A null record throws; use nullSafe() on this adapter to write JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("target_name")
        targetNameAdapter.toJson(writer, value.targetName)

        writer.name("place")
        placeAdapter.toJson(writer, value.place)

        writer.name("note_key")
        targetNameAdapter.toJson(writer, value.noteKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ActionLogRecordContents.TrendHashTagContents {
        reader.beginObject()

        var targetName: String? = null
        var place: Int? = null
        var noteKey: String? = null

        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            // selectName leaves an unmatched name unread, so skipName and skipValue together step
            // over the whole unknown entry.
            if (selectedName == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedName) {
                0 -> targetName = targetNameAdapter.fromJson(reader)
                1 -> place = placeAdapter.fromJson(reader)
                2 -> noteKey = targetNameAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ActionLogRecordContents.TrendHashTagContents(
            targetName = targetName,
            place = place,
            noteKey = noteKey
        )
    }
}
