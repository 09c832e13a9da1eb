/*
 * Converts CategoryNoteCounter to and from a JSON object with the keys hashtag_id, name,
 * short_name and num. fromJson matches each key by its position in options and decodes it with a
 * boxed-number or string adapter. It skips keys it does not know and builds the object through
 * named constructor arguments once the object closes. No key is required. toJson writes all four
 * keys in the same order.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryNoteCounterJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryNoteCounter>() {

    /**
     * Indexes 0 to 3 here are the branch numbers in fromJson, so reordering this list means
     * renumbering them.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("hashtag_id", "name", "short_name", "num")

    /**
     * Boxed Long, so a missing or null hashtag_id yields null rather than an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "hashtagId")

    /**
     * Shared by name and short_name, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Int, so num may be null or missing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "num")

    override fun fromJson(reader: JsonReader): CategoryNoteCounter {
        var hashtagId: Long? = null
        var name: String? = null
        var shortName: String? = null
        var num: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> hashtagId = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> shortName = nullableStringAdapter.fromJson(reader)
                3 -> num = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is optional, so {} gives an instance with all four values null.
        return CategoryNoteCounter(
                hashtagId = hashtagId,
                name = name,
                shortName = shortName,
                num = num
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryNoteCounter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtag_id")
        nullableLongAdapter.toJson(writer, value_.hashtagId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("num")
        nullableIntAdapter.toJson(writer, value_.num)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 + 19 ("CategoryNoteCounter") + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CategoryNoteCounter").append(')')
    }
}
