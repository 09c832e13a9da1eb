/*
 * Reads and writes NoticeCategory as a JSON object with the keys category_label and notice_items,
 * using a String adapter and a List<NoticeItem> adapter obtained from the given Moshi. fromJson
 * accepts the keys in any order, skips unknown keys and requires the label, while the item list
 * may be null. toJson always writes both keys.
 */
package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NoticeCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeCategory>() {

    /**
     * The order matters: selectName returns 0 for category_label and 1 for notice_items, which
     * must match the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("category_label", "notice_items")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "categoryLabel")

    private val nullableListOfNoticeItemAdapter: JsonAdapter<List<NoticeItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NoticeItem::class.java), emptySet(), "noticeItemList")

    override fun fromJson(reader: JsonReader): NoticeCategory {
        // Both start as null so that a key missing from the JSON can be detected after the loop.
        var categoryLabel: String? = null
        var noticeItemList: List<NoticeItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null label fails here, while an absent label fails only after the loop.
                0 -> categoryLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryLabel", "category_label", reader)
                1 -> noticeItemList = nullableListOfNoticeItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list stays null when notice_items is absent or null.
        return NoticeCategory(
                categoryLabel = categoryLabel ?: throw Util.missingProperty("categoryLabel", "category_label", reader),
                noticeItemList = noticeItemList
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoticeCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_label")
        stringAdapter.toJson(writer, value_.categoryLabel)
        writer.name("notice_items")
        // A null list is still written under its key, through the list adapter, rather than being
        // left out.
        nullableListOfNoticeItemAdapter.toJson(writer, value_.noticeItemList)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NoticeCategory").append(')')
    }
}
