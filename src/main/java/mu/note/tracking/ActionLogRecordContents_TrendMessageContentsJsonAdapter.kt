/*
 * Maps a TrendMessageContents record to and from a JSON object with the string keys content_key,
 * link_url and text. A single String adapter reads and writes all three values. toJson writes the
 * keys in that order. fromJson accepts them in any order, skips keys it does not know and leaves
 * missing ones null.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionLogRecordContents_TrendMessageContentsJsonAdapter(moshi: Moshi) : JsonAdapter<ActionLogRecordContents.TrendMessageContents>() {
    /**
     * Indices 0, 1 and 2 here select contentKey, linkUrl and text in fromJson, so this order and
     * those branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content_key", "link_url", "text")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetId")

    override fun toString(): String = "GeneratedJsonAdapter(ActionLogRecordContents.TrendMessageContents)"

    override fun toJson(writer: JsonWriter, value: ActionLogRecordContents.TrendMessageContents?) {
        // A null record throws; use nullSafe() on this adapter to write JSON null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("content_key")
        stringAdapter.toJson(writer, value.contentKey)

        writer.name("link_url")
        stringAdapter.toJson(writer, value.linkUrl)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ActionLogRecordContents.TrendMessageContents {
        reader.beginObject()

        var contentKey: String? = null
        var linkUrl: String? = null
        var text: String? = null

        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            // For an unknown name, selectName has consumed nothing, so the name is skipped first
            // and then its value.
            if (selectedName == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedName) {
                0 -> contentKey = stringAdapter.fromJson(reader)
                1 -> linkUrl = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ActionLogRecordContents.TrendMessageContents(
            contentKey = contentKey,
            linkUrl = linkUrl,
            text = text
        )
    }
}
