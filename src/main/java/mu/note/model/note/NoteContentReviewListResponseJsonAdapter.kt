/*
 * Converts a NoteContentReviewListResponse to and from a JSON object with the keys contents,
 * total_count and is_last_page, using Moshi. The three delegate adapters are built once from the
 * Moshi instance at construction and reused on every call. fromJson reads fields in any order,
 * matches each name to an index through options, keeps each value in a nullable local, and builds
 * the response only after the object is closed. toJson writes the same three keys in a fixed
 * order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import mu.note.model.creator.User

class NoteContentReviewListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteContentReviewListResponse>() {

    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents", "total_count",
            "is_last_page")

    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java),
            emptySet(), "contentList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): NoteContentReviewListResponse {
        var contentList: List<User>? = null
        var totalCount: Int? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent contents value is allowed and stays null in the response.
                0 -> contentList = nullableListOfUserAdapter.fromJson(reader)
                // An explicit JSON null for total_count fails at once; a key that never appears is
                // caught later, when the response is built.
                1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                        "total_count", reader)
                2 -> isLastPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastPage",
                        "is_last_page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their whole value, so extra server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins; a missing total_count or is_last_page
        // throws here.
        return NoteContentReviewListResponse(
                contentList = contentList,
                totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count",
                        reader),
                isLastPage = isLastPage ?: throw Util.missingProperty("isLastPage", "is_last_page",
                        reader)
        )
    }

    /**
     * The value must not be null; writing null needs the nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: NoteContentReviewListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        nullableListOfUserAdapter.toJson(writer, value_.contentList)
        writer.name("total_count")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("is_last_page")
        booleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("NoteContentReviewListResponse").append(')')
    }
}
