package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoticeCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeCountResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("unread_notice_count")

    /**
     * The boxed Integer type reads a JSON null as null, where the primitive int adapter would
     * reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadCount")

    /**
     * A missing key leaves unreadCount null. If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): NoticeCountResponse {
        var unreadCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unreadCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoticeCountResponse(
                unreadCount = unreadCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoticeCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unread_notice_count")
        nullableIntAdapter.toJson(writer, value_.unreadCount)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the name, 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NoticeCountResponse").append(')')
    }
}
