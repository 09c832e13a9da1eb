/*
 * Converts MagazineList to and from JSON through named constructor arguments. It uses the key
 * last_page, not the is_last_page key used by the other list adapters. fromJson reads an optional
 * flag, an optional magazine array and an optional next page number. It skips unknown names, and
 * none of the three is required. toJson writes last_page, magazines and next_page in that order.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MagazineListJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineList>() {

    /**
     * Positions 0 to 2 are the branch numbers in fromJson, so reordering this list means
     * renumbering them.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("last_page", "magazines", "next_page")

    /**
     * Boxed Boolean, so a missing or null last_page is allowed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lastPage")

    /**
     * Elements are decoded by the adapter this Moshi instance resolves for Magazine.
     */
    private val nullableListOfMagazineAdapter: JsonAdapter<List<Magazine>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Magazine::class.java), emptySet(), "magazines")

    /**
     * Boxed Int, so next_page may be null, for example on a final page.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "nextPage")

    override fun fromJson(reader: JsonReader): MagazineList {
        var lastPage: Boolean? = null
        var magazines: List<Magazine>? = null
        var nextPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites its earlier value.
                0 -> lastPage = nullableBooleanAdapter.fromJson(reader)
                1 -> magazines = nullableListOfMagazineAdapter.fromJson(reader)
                2 -> nextPage = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With nothing required, {} gives all three values null.
        return MagazineList(
                lastPage = lastPage,
                magazines = magazines,
                nextPage = nextPage
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagazineList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_page")
        nullableBooleanAdapter.toJson(writer, value_.lastPage)
        writer.name("magazines")
        nullableListOfMagazineAdapter.toJson(writer, value_.magazines)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 + 12 ("MagazineList") + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MagazineList").append(')')
    }
}
