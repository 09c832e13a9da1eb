/*
 * Reads and writes PagerContentResponse as a JSON object with the keys sections, page and isLast.
 * Each value goes through a delegate adapter fetched from the given Moshi when this adapter is
 * built. fromJson fills local variables while scanning names in any order, then builds the
 * response only after endObject succeeds. toJson writes the same three keys in a fixed order. The
 * nested sections list relies on whatever adapter Moshi holds for AllTimelineContentSection.
 */
package mu.note.model.pager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.timeline.AllTimelineContentSection

class PagerContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagerContentResponse>() {
    /**
     * Indices 0, 1 and 2 here are the branch numbers selectName yields in fromJson, so the two
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sections", "page", "isLast")

    private val nullableListOfAllTimelineContentSectionAdapter:
            JsonAdapter<List<AllTimelineContentSection>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, AllTimelineContentSection::class.java), emptySet(),
            "contentSectionList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "page")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLast")

    override fun toString(): String = "GeneratedJsonAdapter(PagerContentResponse)"

    override fun fromJson(reader: JsonReader): PagerContentResponse {
        // Each property stays null unless its key appears; a repeated key keeps its last value.
        var contentSectionList: List<AllTimelineContentSection>? = null
        var page: Int? = null
        var isLast: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentSectionList = nullableListOfAllTimelineContentSectionAdapter.fromJson(
                        reader)
                1 -> page = nullableIntAdapter.fromJson(reader)
                2 -> isLast = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the value too leaves the reader at the next name or at the object's
                    // end.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PagerContentResponse(contentSectionList = contentSectionList,
                page = page,
                isLast = isLast)
    }

    override fun toJson(writer: JsonWriter, value_: PagerContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        nullableListOfAllTimelineContentSectionAdapter.toJson(writer, value_.contentSectionList)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("isLast")
        nullableBooleanAdapter.toJson(writer, value_.isLast)
        writer.endObject()
    }
}
