/*
 * Converts UserPopupContent to and from a JSON object with Moshi. Reading walks the object once
 * and routes each key by its index in the options list into one of three nullable locals, then
 * builds the object from them. One String adapter serves every field. Writing emits url, type and
 * key in that order.
 */
package mu.note.model.popup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPopupContentJsonAdapter(moshi: Moshi) : JsonAdapter<UserPopupContent>() {

    /**
     * These indexes drive fromJson: 0 is url, 1 is type and 2 is key, so reordering this list
     * without changing the branches would swap fields.
     */
    private val options: Options = Options.of("url", "type", "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): UserPopupContent {
        // All three locals start as null, so any key missing from the input leaves its field null.
        var _url: String? = null
        var _type: String? = null
        var _key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key returns -1, and its name
            // and value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    _url = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    _type = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    _key = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserPopupContent(
            url = _url,
            type = _type,
            key = _key
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserPopupContent?) {
        // A null top-level value is refused here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity matches the final text: 21 for the prefix, plus 16 for the class name, plus
        // 1 for the closing parenthesis, which is 38.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("UserPopupContent").append(')')
        }
    }
}
