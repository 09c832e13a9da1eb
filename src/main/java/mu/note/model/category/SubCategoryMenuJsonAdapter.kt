/*
 * Reads and writes SubCategoryMenu as a JSON object with three required string keys and an
 * optional boolean flag, using one string adapter for all three text fields. fromJson collects
 * values into nullable locals while walking the keys and builds the object from the required ones.
 * It then copies the flag onto the object, because the flag is not a constructor parameter. toJson
 * writes all four keys.
 */
package mu.note.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubCategoryMenuJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryMenu>() {

    /**
     * selectName returns the position in this list (0 title, 1 engName, 2 parentDir, 3
     * isInterestedSubCategory) or -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "engName", "parentDir", "isInterestedSubCategory")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isInterestedSubCategory")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SubCategoryMenu {
        var title: String? = null
        var engName: String? = null
        var parentDir: String? = null
        // Stays null when the key is absent, which leaves the object's default of false in place.
        var isInterestedSubCategory: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null for any required field throws at once, naming the
                    // field and the reader path.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    engName = stringAdapter.fromJson(reader)
                    if (engName == null) {
                        throw Util.unexpectedNull("engName", "engName", reader)
                    }
                }
                2 -> {
                    parentDir = stringAdapter.fromJson(reader)
                    if (parentDir == null) {
                        throw Util.unexpectedNull("parentDir", "parentDir", reader)
                    }
                }
                3 -> {
                    isInterestedSubCategory = booleanAdapter.fromJson(reader)
                    if (isInterestedSubCategory == null) {
                        throw Util.unexpectedNull("isInterestedSubCategory",
                                "isInterestedSubCategory", reader)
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
        // Missing fields are checked in the order title, engName, parentDir, so an object lacking
        // all three reports title.
        val result = SubCategoryMenu(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            engName = engName ?: throw Util.missingProperty("engName", "engName", reader),
            parentDir = parentDir ?: throw Util.missingProperty("parentDir", "parentDir", reader)
        )
        // Assigned after construction. For {"title":"a","engName":"b","parentDir":"c"}, the result
        // keeps isInterestedSubCategory false.
        if (isInterestedSubCategory != null) {
            result.isInterestedSubCategory = isInterestedSubCategory
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SubCategoryMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("engName")
        stringAdapter.toJson(writer, value.engName)
        writer.name("parentDir")
        stringAdapter.toJson(writer, value.parentDir)
        writer.name("isInterestedSubCategory")
        // The flag is always written, so a write and read back keeps it even though equals ignores
        // it.
        booleanAdapter.toJson(writer, value.isInterestedSubCategory)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SubCategoryMenu").append(')')
    }
}
