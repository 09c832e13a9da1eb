/*
 * Maps a NoteContents record to and from a JSON object with twelve snake_case keys. toJson writes
 * every key in a fixed order and hands each property to the adapter for its type: Long, String,
 * Int or the nested contents type. fromJson accepts the keys in any order by matching them against
 * the options list. It keeps each value in a nullable local until the object closes, then builds
 * the record in one call. Unknown keys are skipped, and a key that never appears leaves its
 * property null.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.timeline.AllTimelineContentLogCamelCase

class ActionLogRecordContents_NoteContentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActionLogRecordContents.NoteContents>() {
    /**
     * Each key's position here is the index that selectName returns and that fromJson's when
     * branches on, so inserting or reordering a key would send values into the wrong property; for
     * example "keyword" is 10 and "contents" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "target_id", "target_key", "creator_user_id", "source_id",
        "place", "source_type", "sort", "model",
        "vertical_index", "horizontal_index", "keyword", "contents"
    )

    /**
     * Each adapter is built once and reused for every property of its type; this Long adapter also
     * serves creator_user_id and source_id.
     */
    private val targetIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "targetId")
    private val targetKeyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetKey")
    /**
     * This Int adapter serves both vertical_index and horizontal_index.
     */
    private val verticalIndexAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "vertical_index")
    private val contentsAdapter: JsonAdapter<AllTimelineContentLogCamelCase> =
        moshi.adapter(AllTimelineContentLogCamelCase::class.java, emptySet(), "contents")

    override fun toString(): String = "GeneratedJsonAdapter(ActionLogRecordContents.NoteContents)"

    override fun toJson(writer: JsonWriter, value: ActionLogRecordContents.NoteContents?) {
        // A null record throws here instead of writing JSON null; callers that need null must wrap
        // this adapter with nullSafe(), as the message says.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name call must come directly before its value's toJson, or the writer would get a
        // value with no key; output follows this order whatever order fromJson read.
        writer.beginObject()
        writer.name("target_id")
        targetIdAdapter.toJson(writer, value.targetId)

        writer.name("target_key")
        targetKeyAdapter.toJson(writer, value.targetKey)

        writer.name("creator_user_id")
        targetIdAdapter.toJson(writer, value.creatorUserId)

        writer.name("source_id")
        targetIdAdapter.toJson(writer, value.sourceId)

        writer.name("place")
        targetKeyAdapter.toJson(writer, value.place)

        writer.name("source_type")
        targetKeyAdapter.toJson(writer, value.sourceType)

        writer.name("sort")
        targetKeyAdapter.toJson(writer, value.sort)

        writer.name("model")
        targetKeyAdapter.toJson(writer, value.model)

        writer.name("vertical_index")
        verticalIndexAdapter.toJson(writer, value.verticalIndex)

        writer.name("horizontal_index")
        verticalIndexAdapter.toJson(writer, value.horizontalIndex)

        writer.name("keyword")
        targetKeyAdapter.toJson(writer, value.keyword)

        writer.name("contents")
        contentsAdapter.toJson(writer, value.contents)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ActionLogRecordContents.NoteContents {
        reader.beginObject()

        // The locals start null, so any key absent from the input stays null in the record; a key
        // repeated in the input overwrites the earlier value, so the last one wins.
        var targetId: Long? = null
        var targetKey: String? = null
        var creatorUserId: Long? = null
        var sourceId: Long? = null
        var place: String? = null
        var sourceType: String? = null
        var sort: String? = null
        var model: String? = null
        var verticalIndex: Int? = null
        var horizontalIndex: Int? = null
        var keyword: String? = null
        var contents: AllTimelineContentLogCamelCase? = null

        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index; on -1 it consumes
            // nothing, which is why that branch calls skipName before skipValue to step past both
            // the name and the value.
            when (reader.selectName(options)) {
                0 -> targetId = targetIdAdapter.fromJson(reader)
                1 -> targetKey = targetKeyAdapter.fromJson(reader)
                2 -> creatorUserId = targetIdAdapter.fromJson(reader)
                3 -> sourceId = targetIdAdapter.fromJson(reader)
                4 -> place = targetKeyAdapter.fromJson(reader)
                5 -> sourceType = targetKeyAdapter.fromJson(reader)
                6 -> sort = targetKeyAdapter.fromJson(reader)
                7 -> model = targetKeyAdapter.fromJson(reader)
                8 -> verticalIndex = verticalIndexAdapter.fromJson(reader)
                9 -> horizontalIndex = verticalIndexAdapter.fromJson(reader)
                10 -> keyword = targetKeyAdapter.fromJson(reader)
                11 -> contents = contentsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject consumes the closing brace, leaving the reader just past this object for any
        // enclosing adapter.
        reader.endObject()
        return ActionLogRecordContents.NoteContents(
            targetId = targetId,
            targetKey = targetKey,
            creatorUserId = creatorUserId,
            sourceId = sourceId,
            place = place,
            sourceType = sourceType,
            sort = sort,
            model = model,
            verticalIndex = verticalIndex,
            horizontalIndex = horizontalIndex,
            keyword = keyword,
            contents = contents
        )
    }
}
