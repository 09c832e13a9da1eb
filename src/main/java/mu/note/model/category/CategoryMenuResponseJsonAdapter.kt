/*
 * Converts between JSON objects and CategoryMenuResponse values using one "categories" key, whose
 * list elements are handled by the CategoryMenu list adapter obtained from Moshi. fromJson walks
 * the object's keys, keeps the last list seen and skips every other key. It fails if the key is
 * null or absent. toJson writes the same single key back.
 */
package mu.note.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMenuResponse>() {

    /**
     * selectName returns index 0 for "categories" and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("categories")

    private val listOfCategoryMenuAdapter: JsonAdapter<List<CategoryMenu>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, CategoryMenu::class.java),
                    emptySet(), "categories")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CategoryMenuResponse {
        var categories: List<CategoryMenu>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categories = listOfCategoryMenuAdapter.fromJson(reader)
                    // An explicit null is rejected at once, so {"categories": null} fails here
                    // rather than at the missing-property check.
                    if (categories == null) {
                        throw Util.unexpectedNull("categories", "categories", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so an absent key throws here with the reader's path.
        return CategoryMenuResponse(
                categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryMenuResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryMenuAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CategoryMenuResponse").append(')')
    }
}
