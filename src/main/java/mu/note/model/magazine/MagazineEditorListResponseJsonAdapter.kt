/*
 * Converts MagazineEditorListResponse to and from JSON. fromJson reads an optional editors array
 * of users and an optional is_last_page flag, matching names by their position in options and
 * skipping unknown ones. Neither name is required, so {} yields both values null. toJson writes
 * editors, then is_last_page.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.creator.User

class MagazineEditorListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineEditorListResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("editors", "is_last_page")

    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "editorList")

    /**
     * Boxed Boolean, so here is_last_page may be absent or null, unlike the primitive flag in
     * MagazineContentListResponseJsonAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): MagazineEditorListResponse {
        var editorList: List<User>? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> editorList = nullableListOfUserAdapter.fromJson(reader)
                // A null is accepted and stored, and a repeated name keeps its last value.
                1 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, keeping the reader on names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field checks follow, since both properties are nullable.
        return MagazineEditorListResponse(
                editorList = editorList,
                isLastPage = isLastPage
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagazineEditorListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("editors")
        nullableListOfUserAdapter.toJson(writer, value_.editorList)
        writer.name("is_last_page")
        nullableBooleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }

    /**
     * 48 is the exact length: 21 + 26 ("MagazineEditorListResponse") + 1 characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MagazineEditorListResponse").append(')')
    }
}
