/*
 * Converts SubCategoryMenuResponse to and from a JSON object holding one required "subCategories"
 * array, handling each element through the SubCategoryMenu list adapter that Moshi resolves.
 * fromJson skips unknown keys and rejects a null array at once. It fails after the object closes
 * if the key never appeared. toJson writes the single key.
 */
package mu.note.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubCategoryMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryMenuResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("subCategories")

    /**
     * Any exception thrown while reading an element propagates out of fromJson, and no partial
     * list is returned.
     */
    private val listOfSubCategoryMenuAdapter: JsonAdapter<List<SubCategoryMenu>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            SubCategoryMenu::class.java),
                    emptySet(), "subCategories")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SubCategoryMenuResponse {
        var subCategories: List<SubCategoryMenu>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subCategories = listOfSubCategoryMenuAdapter.fromJson(reader)
                    // A repeated key replaces the earlier list; only a null value throws.
                    if (subCategories == null) {
                        throw Util.unexpectedNull("subCategories", "subCategories", reader)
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
        // An empty array is accepted. Only an absent key throws here, as with {"other": 1}.
        return SubCategoryMenuResponse(
                subCategories = subCategories ?: throw
                Util.missingProperty("subCategories", "subCategories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubCategoryMenuResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subCategories")
        listOfSubCategoryMenuAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SubCategoryMenuResponse").append(')')
    }
}
