/*
 * Converts MagazineSection to and from a JSON object with the names contents and is_last_page.
 * fromJson walks the object's names once, matches each against options and hands the value to the
 * adapter for that field's type, then builds the section only after the object closes. toJson
 * writes both names in a fixed order. Both adapters come from the Moshi instance passed in, so
 * each Note in the list is read by whatever Note adapter that instance holds.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import mu.note.model.note.Note

class MagazineSectionJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineSection>() {

    /**
     * Positions 0 and 1 here are the branch numbers fromJson switches on, so the names must stay
     * in this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("contents", "is_last_page")

    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(), "contentList")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): MagazineSection {
        var contentList: List<Note>? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentList = nullableListOfNoteAdapter.fromJson(reader)
                1 -> isLastPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastPage", "is_last_page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing is_last_page fails only here, with a JsonDataException after the whole object
        // is read; a missing contents just stays null.
        return MagazineSection(
                contentList = contentList,
                isLastPage = isLastPage ?: throw Util.missingProperty("isLastPage", "is_last_page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagazineSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        nullableListOfNoteAdapter.toJson(writer, value_.contentList)
        writer.name("is_last_page")
        booleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MagazineSection").append(')')
    }
}
