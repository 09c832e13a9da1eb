/*
 * Reads and writes `RecommendedUser` as a JSON object for Moshi. `fromJson` matches each key
 * against a fixed list of names and sends the value to an adapter shared by every field of that
 * type. It collects the values in locals and builds the object once the whole JSON object has been
 * read. `toJson` writes all fifteen keys back in the same fixed order.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import mu.note.model.customDomain.CustomDomain

class RecommendedUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedUser>() {
    /**
     * The position of each name is the index that `selectName` returns, so this order must match
     * cases 0 to 14 in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("custom_domain", "follower_count",
            "following_count", "id", "key", "is_following", "is_followed",
            "is_twitter_followee", "name", "nickname", "profile", "recommend_source", "urlname",
            "user_profile_image_path", "withdrawal")

    /**
     * Each adapter serves every field of its type. The last argument is passed to Moshi as the
     * property name.
     */
    private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> =
            moshi.adapter(CustomDomain::class.java, emptySet(), "customDomain")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "followerCount")
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * `Boolean::class.java` is the primitive type, so this adapter handles the two required flags.
     * The boxed adapter below handles the optional ones.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isFollowing")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTwitterFollowee")

    /**
     * Every local starts as null so that a key absent from the JSON can be told apart from one
     * that was read. A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RecommendedUser {
        var customDomain: CustomDomain? = null
        var followerCount: Int? = null
        var followingCount: Int? = null
        var id: Long? = null
        var key: String? = null
        var isFollowing: Boolean? = null
        var isFollowed: Boolean? = null
        var isTwitterFollowee: Boolean? = null
        var name: String? = null
        var nickname: String? = null
        var profile: String? = null
        var recommendSource: String? = null
        var urlName: String? = null
        var userProfileImagePath: String? = null
        var withdrawal: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                0 -> customDomain = nullableCustomDomainAdapter.fromJson(reader)
                1 -> followerCount = nullableIntAdapter.fromJson(reader)
                2 -> followingCount = nullableIntAdapter.fromJson(reader)
                3 -> id = nullableLongAdapter.fromJson(reader)
                4 -> key = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required flag fails at once with `unexpectedNull`.
                // It is never kept as null.
                5 -> isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFollowing", "is_following", reader)
                6 -> isFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFollowed", "is_followed", reader)
                7 -> isTwitterFollowee = nullableBooleanAdapter.fromJson(reader)
                8 -> name = nullableStringAdapter.fromJson(reader)
                9 -> nickname = nullableStringAdapter.fromJson(reader)
                10 -> profile = nullableStringAdapter.fromJson(reader)
                11 -> recommendSource = nullableStringAdapter.fromJson(reader)
                12 -> urlName = nullableStringAdapter.fromJson(reader)
                13 -> userProfileImagePath = nullableStringAdapter.fromJson(reader)
                14 -> withdrawal = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then the value must both be skipped, or the reader would lose
                    // its place in the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required flag that never appeared fails here with `missingProperty`. For example,
        // `{"is_following":true}` passes the loop, then throws for `isFollowed`. Every absent
        // optional key becomes null.
        return RecommendedUser(
                customDomain = customDomain,
                followerCount = followerCount,
                followingCount = followingCount,
                id = id,
                key = key,
                isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing",
                "is_following", reader),
                isFollowed = isFollowed ?: throw Util.missingProperty("isFollowed",
                "is_followed", reader),
                isTwitterFollowee = isTwitterFollowee,
                name = name,
                nickname = nickname,
                profile = profile,
                recommendSource = recommendSource,
                urlName = urlName,
                userProfileImagePath = userProfileImagePath,
                withdrawal = withdrawal
        )
    }

    /**
     * Only a non-null value can be written, and wrapping the adapter with `nullSafe()` lets
     * callers write a null.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendedUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written, including the nulls, which are handed to the nullable adapters.
        // The key order follows `options`.
        writer.beginObject()
        writer.name("custom_domain")
        nullableCustomDomainAdapter.toJson(writer, value_.customDomain)
        writer.name("follower_count")
        nullableIntAdapter.toJson(writer, value_.followerCount)
        writer.name("following_count")
        nullableIntAdapter.toJson(writer, value_.followingCount)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("is_following")
        booleanAdapter.toJson(writer, value_.isFollowing)
        writer.name("is_followed")
        booleanAdapter.toJson(writer, value_.isFollowed)
        writer.name("is_twitter_followee")
        nullableBooleanAdapter.toJson(writer, value_.isTwitterFollowee)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("profile")
        nullableStringAdapter.toJson(writer, value_.profile)
        writer.name("recommend_source")
        nullableStringAdapter.toJson(writer, value_.recommendSource)
        writer.name("urlname")
        nullableStringAdapter.toJson(writer, value_.urlName)
        writer.name("user_profile_image_path")
        nullableStringAdapter.toJson(writer, value_.userProfileImagePath)
        writer.name("withdrawal")
        nullableBooleanAdapter.toJson(writer, value_.withdrawal)
        writer.endObject()
    }

    /**
     * Gives a fixed label used when the adapter is printed.
     */
    override fun toString(): String =
            buildString(37) {
                append("GeneratedJsonAdapter(").append("RecommendedUser").append(')')
            }
}
