/*
 * Reads and writes AppealContent as a JSON object with the keys "image" and "text". Reading walks
 * the object key by key and fills local variables. It then builds the data class from them.
 * Writing emits both keys in a fixed order.
 */
package mu.note.model.reaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppealContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppealContent>() {
    /**
     * The positions here are the numbers that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

    /**
     * One adapter serves both properties; the label names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): AppealContent {
        var image: String? = null

        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. A missing key leaves
            // its property null.
            when (reader.selectName(options)) {
                0 -> image = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppealContent(
            image = image,
            text = text,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppealContent?,
    ) {
        // A null object throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AppealContent").append(')')
    }
}
