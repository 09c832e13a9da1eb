/*
 * Converts PureeActionLogRecord to and from a JSON object with snake_case keys. fromJson reads
 * each key into the array slot matching its position in options, then builds the record, failing
 * when a required key is missing. user_id and contents go through their own adapters, and every
 * other key is read with nextString. toJson writes all nine keys in a fixed order.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import mu.note.moshi.JsonStringify

/** Moshi's generated adapter for [PureeActionLogRecord]. */
class PureeActionLogRecordJsonAdapter(moshi: Moshi) : JsonAdapter<PureeActionLogRecord>() {
    /**
     * The order here fixes the indices 0 to 8 that fromJson uses both as array slots and when
     * building the record, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "kind", "tid", "user_id", "prev_uuid", "uuid", "referrer", "url", "acted_at", "contents"
    )
    /**
     * Used only by toJson; fromJson reads these strings straight from the reader.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")
    /**
     * javaObjectType asks for the boxed Long, so userId can be null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")
    /**
     * Requested with the JsonStringify qualifier, so whichever adapter this Moshi instance has for
     * that qualifier handles contents in both directions.
     */
    private val contentsAdapter: JsonAdapter<ActionLogRecordContents> =
        moshi.adapter(ActionLogRecordContents::class.java, setOf(JsonStringify()), "contents")

    override fun toString(): String = "GeneratedJsonAdapter(PureeActionLogRecord)"

    override fun fromJson(reader: JsonReader): PureeActionLogRecord {
        // Nine slots, one per option. A key that never appears leaves its slot null, and a
        // repeated key overwrites its earlier value.
        val values = arrayOfNulls<Any>(9)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // skipped together with its value.
            when (val index = reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                2 -> values[2] = longAdapter.fromJson(reader)
                8 -> values[8] = contentsAdapter.fromJson(reader)
                else -> values[index] = reader.nextString()
            }
        }
        reader.endObject()
        // Util.missingProperty throws with the JSON path when a required slot is still null. For
        // example, an object without "tid" fails at tid. userId and prevUuid may stay null.
        return PureeActionLogRecord(
            kind = values[0] as String? ?: throw Util.missingProperty("kind", "kind", reader),
            tid = values[1] as String? ?: throw Util.missingProperty("tid", "tid", reader),
            userId = values[2] as Long?,
            prevUuid = values[3] as String?,
            uuid = values[4] as String? ?: throw Util.missingProperty("uuid", "uuid", reader),
            referrer = values[5] as String? ?: throw Util.missingProperty("referrer", "referrer", reader),
            url = values[6] as String? ?: throw Util.missingProperty("url", "url", reader),
            actedAt = values[7] as String? ?: throw Util.missingProperty("actedAt", "acted_at", reader),
            contents = values[8] as ActionLogRecordContents?
                ?: throw Util.missingProperty("contents", "contents", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PureeActionLogRecord?) {
        // A null record is refused here rather than written as JSON null.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("kind"); stringAdapter.toJson(writer, value.kind)
        writer.name("tid"); stringAdapter.toJson(writer, value.tid)
        writer.name("user_id"); longAdapter.toJson(writer, value.userId)
        // Written with writer.value, which emits JSON null when prevUuid is null.
        writer.name("prev_uuid"); writer.value(value.prevUuid)
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("referrer"); stringAdapter.toJson(writer, value.referrer)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("acted_at"); stringAdapter.toJson(writer, value.actedAt)
        writer.name("contents"); contentsAdapter.toJson(writer, value.contents)
        writer.endObject()
    }
}
