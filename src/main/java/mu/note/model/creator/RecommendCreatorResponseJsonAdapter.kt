/*
 * Converts RecommendCreatorResponse to and from an object with one related_users array of
 * RecommendedUser elements, each handled by the adapter Moshi resolves for that class. On read,
 * the value under related_users goes to relatedUserList and any other member is skipped. On write,
 * the same key is used, so fromJson can read the output back.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendCreatorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendCreatorResponse>() {

    /**
     * Only related_users matches, so a member spelled relatedUserList in JSON counts as unknown
     * and is skipped.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("related_users")

    private val nullableListOfRecommendedUserAdapter: JsonAdapter<List<RecommendedUser>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedUser::class.java), emptySet(), "relatedUserList")

    override fun fromJson(reader: JsonReader): RecommendCreatorResponse {
        var relatedUserList: List<RecommendedUser>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> relatedUserList = nullableListOfRecommendedUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendCreatorResponse(
                relatedUserList = relatedUserList
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendCreatorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("related_users")
        // Writes under related_users rather than the property name, keeping the output readable by
        // fromJson.
        nullableListOfRecommendedUserAdapter.toJson(writer, value_.relatedUserList)
        writer.endObject()
    }

    /**
     * 46 is 21 for the prefix, 24 for RecommendCreatorResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RecommendCreatorResponse").append(')')
    }
}
