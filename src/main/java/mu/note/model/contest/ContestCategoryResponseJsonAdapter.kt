/*
 * Maps ContestCategoryResponse with Moshi. Reading keeps only the name key and skips any other, so
 * {} or {"name":null} gives name = null without an error. Writing emits the single name key.
 */
package mu.note.model.contest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContestCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestCategoryResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ContestCategoryResponse {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name key overwrites the earlier value.
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are skipped, so the loop stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContestCategoryResponse(
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContestCategoryResponse?) {
        // Refuses null; wrap the adapter in nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 45 is only the starting capacity, the finished text's length.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ContestCategoryResponse").append(')')
    }
}
