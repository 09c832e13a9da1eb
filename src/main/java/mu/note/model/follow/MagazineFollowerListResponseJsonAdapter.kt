/*
 * Converts MagazineFollowerListResponse to and from a JSON object with the keys "followers" and
 * "last_page". Both fields go through adapters taken from the Moshi instance at construction: a
 * list adapter for the follower entries and a boxed Boolean adapter. fromJson and toJson both use
 * these adapters. Reading leaves absent keys null, and writing emits both keys in a fixed order.
 */
package mu.note.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MagazineFollowerListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazineFollowerListResponse>() {
    /**
     * Each name's position is its branch number in fromJson (0 is "followers", 1 is "last_page"),
     * so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followers", "last_page")

    private val nullableListOfMagazineFollowerAdapter:
            JsonAdapter<List<MagazineFollower>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MagazineFollower::class.java), emptySet(), "followerList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isLastPage")

    override fun fromJson(reader: JsonReader): MagazineFollowerListResponse {
        var followerList: List<MagazineFollower>? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> followerList = nullableListOfMagazineFollowerAdapter.fromJson(reader)
                1 -> isLastPage = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagazineFollowerListResponse(
                followerList = followerList,
                isLastPage = isLastPage
        )
    }

    override fun toJson(writer: JsonWriter, value: MagazineFollowerListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followers")
        nullableListOfMagazineFollowerAdapter.toJson(writer, value.followerList)
        writer.name("last_page")
        nullableBooleanAdapter.toJson(writer, value.isLastPage)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact output length: 21 for the prefix, 28 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MagazineFollowerListResponse").append(')')
    }
}
