/*
 * Maps CategoryMenu with Moshi, and both fields are required. A JSON null for either throws at
 * once via Util.unexpectedNull. A key still missing when the object ends throws via
 * Util.missingProperty. So a CategoryMenu is never built with a missing value.
 */
package mu.note.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryMenuJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMenu>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "engName")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CategoryMenu {
        // Nullable locals only mark "not yet seen"; they are checked before the object is built.
        var title: String? = null
        var engName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"title":null} fails here with a JsonDataException naming title.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> engName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("engName", "engName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"title":"A"} with no engName reaches this point and fails on engName.
        return CategoryMenu(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                engName = engName ?: throw Util.missingProperty("engName", "engName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("engName")
        stringAdapter.toJson(writer, value_.engName)
        writer.endObject()
    }

    /**
     * 34 is the builder's starting size, the text's exact length.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryMenu").append(')')
    }
}
