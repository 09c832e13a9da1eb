/*
 * Reads and writes CategoryResponse as a JSON object with one optional "categories" key, using a
 * Moshi list adapter for the Category elements. Unlike the menu response, a missing or null key
 * leaves categoryList null instead of throwing. Any other key is skipped.
 */
package mu.note.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("categories")

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, Category::class.java),
                    emptySet(), "categoryList")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CategoryResponse {
        var categoryList: List<Category>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, and a repeated key overwrites the earlier value, so
                // {"categories": [], "categories": null} ends with null.
                0 -> categoryList = nullableListOfCategoryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Nothing is validated after the loop, so an empty object {} yields a CategoryResponse
        // whose list is null.
        reader.endObject()
        return CategoryResponse(
                categoryList = categoryList
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        // The name is always emitted. How a null list is then written is left to the list adapter
        // and the writer.
        nullableListOfCategoryAdapter.toJson(writer, value.categoryList)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
