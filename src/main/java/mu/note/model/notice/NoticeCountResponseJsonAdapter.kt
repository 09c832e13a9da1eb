package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoticeCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeCountResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("unread_notice_count", "unread_info_notice_count")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadNoticeCount")

    override fun fromJson(reader: JsonReader): NoticeCountResponse {
        var unreadNoticeCount: Int? = null
        var unreadInfoNoticeCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unreadNoticeCount = nullableIntAdapter.fromJson(reader)
                1 -> unreadInfoNoticeCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoticeCountResponse(
                unreadNoticeCount = unreadNoticeCount,
                unreadInfoNoticeCount = unreadInfoNoticeCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoticeCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unread_notice_count")
        nullableIntAdapter.toJson(writer, value_.unreadNoticeCount)
        writer.name("unread_info_notice_count")
        nullableIntAdapter.toJson(writer, value_.unreadInfoNoticeCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NoticeCountResponse").append(')')
    }
}
