/*
 * Reads and writes NoteDraft as a JSON object of seven optional names: id, type, name,
 * description, body, peek_body and updated_at. fromJson makes one pass, sending id to a Long
 * adapter and the six others to one shared String adapter, skipping unknown names, then passes
 * every value, nulls included, to the constructor. toJson writes the same seven names in the same
 * order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteDraftJsonAdapter(moshi: Moshi) : JsonAdapter<NoteDraft>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "type", "name", "description", "body", "peek_body", "updated_at")

    /**
     * The boxed Long lets id be null; a number that is fractional or beyond Long's range fails
     * with a JsonDataException.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): NoteDraft {
        var id: Long? = null
        var type: String? = null
        var name: String? = null
        var description: String? = null
        var body: String? = null
        var peekBody: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each index matches its position in options: 5 is peek_body and 6 is updated_at,
                // the two names that differ from their property names.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> body = nullableStringAdapter.fromJson(reader)
                5 -> peekBody = nullableStringAdapter.fromJson(reader)
                // updated_at is kept as the raw string; no date parsing happens here.
                6 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteDraft(
                id = id,
                type = type,
                name = name,
                description = description,
                body = body,
                peekBody = peekBody,
                updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteDraft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("peek_body")
        nullableStringAdapter.toJson(writer, value_.peekBody)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Capacity 31: 21 for the prefix with its opening bracket, 9 for NoteDraft, 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NoteDraft").append(')')
    }
}
