/*
 * Converts a page of followed users: users becomes a list of RecommendedUser through a list
 * adapter that Moshi builds, and is_last_page becomes a nullable flag. Either key may be absent,
 * which leaves that field null.
 */
package mu.note.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.creator.RecommendedUser

class FollowUserListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowUserListResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("users", "is_last_page")

    /**
     * Types.newParameterizedType gives the full List<RecommendedUser> type, so Moshi pairs its
     * collection adapter with the RecommendedUser element adapter. An empty array yields an empty
     * list, while a missing key or a JSON null yields null.
     */
    private val nullableListOfRecommendedUserAdapter: JsonAdapter<List<RecommendedUser>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecommendedUser::class.java), emptySet(), "followUserList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): FollowUserListResponse {
        var followUserList: List<RecommendedUser>? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If users appears twice, only the last list is kept.
                0 -> followUserList = nullableListOfRecommendedUserAdapter.fromJson(reader)
                1 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FollowUserListResponse(
                followUserList = followUserList,
                isLastPage = isLastPage
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowUserListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, users then is_last_page, whatever order they had on
        // input.
        writer.name("users")
        nullableListOfRecommendedUserAdapter.toJson(writer, value_.followUserList)
        writer.name("is_last_page")
        nullableBooleanAdapter.toJson(writer, value_.isLastPage)
        writer.endObject()
    }

    /**
     * 44 = 21 + 22 for FollowUserListResponse + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FollowUserListResponse").append(')')
    }
}
