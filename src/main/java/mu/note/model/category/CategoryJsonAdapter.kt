/*
 * Maps Category with Moshi. Both keys are optional and nullable, so {"name":"A"} reads as
 * Category("A", null). Unknown keys are skipped, and writing emits name then eng_name.
 */
package mu.note.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "eng_name")

    /**
     * One String adapter serves both keys; the field name given here only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Category {
        var name: String? = null
        var engName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                // A repeated eng_name key replaces the earlier value.
                1 -> engName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category(
                name = name,
                engName = engName
        )
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        // A null Category is refused here, unless the adapter is wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("eng_name")
        nullableStringAdapter.toJson(writer, value_.engName)
        writer.endObject()
    }

    /**
     * 30 is the starting capacity, the same as the finished text's length.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
