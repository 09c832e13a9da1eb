/*
 * Maps a TopNoticeContents record to and from a JSON object whose only key is target_id, read and
 * written through a boxed Long adapter. Unknown keys are skipped, and a missing target_id leaves
 * targetId null.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionLogRecordContents_TopNoticeContentsJsonAdapter(moshi: Moshi) : JsonAdapter<ActionLogRecordContents.TopNoticeContents>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("target_id")
    private val targetIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "targetId")

    override fun toString(): String = "GeneratedJsonAdapter(ActionLogRecordContents.TopNoticeContents)"

    override fun toJson(writer: JsonWriter, value: ActionLogRecordContents.TopNoticeContents?) {
        // A null record throws; wrap the adapter with nullSafe() to write JSON null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("target_id")
        targetIdAdapter.toJson(writer, value.targetId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ActionLogRecordContents.TopNoticeContents {
        reader.beginObject()

        var targetId: Long? = null
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            // -1 means the name did not match and was not consumed, so both the name and its value
            // are skipped before the loop continues.
            if (selectedName == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedName) {
                0 -> targetId = targetIdAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // If target_id appears twice, the later value is the one passed here.
        return ActionLogRecordContents.TopNoticeContents(
            targetId = targetId
        )
    }
}
