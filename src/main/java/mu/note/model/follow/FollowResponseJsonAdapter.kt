/*
 * Turns a follow record in JSON into FollowResponse and back, mapping snake_case keys such as
 * follower_id and followable_type to the constructor's camelCase parameters. fromJson keeps one
 * nullable local per key and passes all seven to the constructor once the object ends, so every
 * field is optional and may be null. toJson writes all seven names in the same order as options.
 */
package mu.note.model.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FollowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("follower_id", "id", "blocked", "followable_type", "followable_id", "follower_type", "extra_fields")

    /**
     * This one adapter is shared by follower_id, id and followable_id. It is built on the boxed
     * Long type, so a JSON null reads as null instead of failing. Moshi's nextLong also accepts a
     * quoted number such as "42".
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "followerId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

    /**
     * Also reused for follower_type; the label followableType only appears in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "followableType")

    private val nullableFollowExtraFieldsAdapter: JsonAdapter<FollowExtraFields?> =
            moshi.adapter(FollowExtraFields::class.java, emptySet(), "extraFields")

    override fun fromJson(reader: JsonReader): FollowResponse {
        var followerId: Long? = null
        var id: Long? = null
        var blocked: Boolean? = null
        var followableType: String? = null
        var followableId: Long? = null
        var followerType: String? = null
        var extraFields: FollowExtraFields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The case numbers are positions in options, with follower_id at 0 and extra_fields at
            // 6, so adding or reordering a name there means renumbering these branches.
            when (reader.selectName(options)) {
                0 -> followerId = nullableLongAdapter.fromJson(reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> blocked = nullableBooleanAdapter.fromJson(reader)
                3 -> followableType = nullableStringAdapter.fromJson(reader)
                4 -> followableId = nullableLongAdapter.fromJson(reader)
                5 -> followerType = nullableStringAdapter.fromJson(reader)
                6 -> extraFields = nullableFollowExtraFieldsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FollowResponse(
                followerId = followerId,
                id = id,
                blocked = blocked,
                followableType = followableType,
                followableId = followableId,
                followerType = followerType,
                extraFields = extraFields
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null field is written as a JSON null or dropped together with its name depends
        // on the writer's serializeNulls setting.
        writer.name("follower_id")
        nullableLongAdapter.toJson(writer, value_.followerId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("blocked")
        nullableBooleanAdapter.toJson(writer, value_.blocked)
        writer.name("followable_type")
        nullableStringAdapter.toJson(writer, value_.followableType)
        writer.name("followable_id")
        nullableLongAdapter.toJson(writer, value_.followableId)
        writer.name("follower_type")
        nullableStringAdapter.toJson(writer, value_.followerType)
        writer.name("extra_fields")
        nullableFollowExtraFieldsAdapter.toJson(writer, value_.extraFields)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix + 14 for FollowResponse + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FollowResponse").append(')')
    }
}
