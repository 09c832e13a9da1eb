/*
 * Converts RelationCreatorResponse to and from an object whose related_users array holds User
 * values, decoded element by element through the User adapter from Moshi. It reads the same JSON
 * key as RecommendCreatorResponseJsonAdapter but produces plain User elements instead of
 * RecommendedUser.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RelationCreatorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RelationCreatorResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("related_users")

    /**
     * The element type is User, so each array item is decoded as a full User.
     */
    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "relationUserList")

    override fun fromJson(reader: JsonReader): RelationCreatorResponse {
        var relationUserList: List<User>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> relationUserList = nullableListOfUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no related_users member, or with it null, relationUserList is null rather than
        // empty.
        return RelationCreatorResponse(
                relationUserList = relationUserList
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelationCreatorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("related_users")
        nullableListOfUserAdapter.toJson(writer, value_.relationUserList)
        writer.endObject()
    }

    /**
     * 45 is 21 for the prefix, 23 for RelationCreatorResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RelationCreatorResponse").append(')')
    }
}
