/*
 * Converts Comment objects to and from JSON with Moshi, matching the eight snake_case keys by
 * their index in options. fromJson stores each key in a local value plus a flag saying the key
 * appeared. It then copies only the keys that appeared onto a new Comment, so absent keys keep
 * Comment's defaults. toJson writes all eight keys in a fixed order. The delegate adapters are
 * fetched from the Moshi instance once, at construction, and serve both directions.
 */
package mu.note.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import mu.note.model.creator.User

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson are numbered
     * to match, so reordering these names without renumbering the branches sends values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "key",
        "comment",
        "like_count",
        "created_at",
        "is_liked",
        "user",
        "is_edited"
    )

    /**
     * This uses the boxed Long type so that a JSON null reads as null; the last argument names the
     * property for error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "likeCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLiked")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): Comment {

        reader.beginObject()
        // The flag records that the key appeared even when its value was null, so "id": null
        // overwrites the default while a missing id leaves it unchanged.
        var id: Long? = null
        var idSet = false

        var key: String? = null
        var keySet = false

        var message: String? = null
        var messageSet = false

        var likeCount: Int? = null
        var likeCountSet = false

        var createdAt: String? = null
        var createdAtSet = false

        var liked: Boolean? = null
        var likedSet = false

        var user: User? = null
        var userSet = false

        var edited: Boolean? = null
        var editedSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    keySet = true
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                3 -> {
                    likeCount = intAdapter.fromJson(reader)
                    likeCountSet = true
                    // A null like_count fails the whole comment with the exception from
                    // Util.unexpectedNull, which names both the property and the JSON key.
                    if (likeCount == null) {
                        throw Util.unexpectedNull("likeCount", "like_count", reader)
                    }
                }
                4 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAtSet = true
                }
                5 -> {
                    liked = booleanAdapter.fromJson(reader)
                    likedSet = true
                    if (liked == null) {
                        throw Util.unexpectedNull("isLiked", "is_liked", reader)
                    }
                }
                6 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    userSet = true
                }
                7 -> {
                    edited = booleanAdapter.fromJson(reader)
                    editedSet = true
                    if (edited == null) {
                        throw Util.unexpectedNull("isEdited", "is_edited", reader)
                    }
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name and value are
                    // both skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep the constructor defaults: JSON without like_count or is_liked yields
        // likeCount 0 and isLiked false.
        return Comment().apply {
            if (idSet) {
                this.id = id
            }
            if (keySet) {
                this.key = key
            }
            if (messageSet) {
                this.message = message
            }
            if (likeCountSet) {
                // A null was already rejected while reading, so the fallback only satisfies the
                // non-null property type.
                this.likeCount = likeCount ?: this.likeCount
            }
            if (createdAtSet) {
                this.createdAt = createdAt
            }
            if (likedSet) {
                this.isLiked = liked ?: this.isLiked
            }
            if (userSet) {
                this.user = user
            }
            if (editedSet) {
                this.isEdited = edited ?: this.isEdited
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Comment?) {
        // Null input is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null fields are passed to the delegates as they are; whether they appear as a JSON null
        // or are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("is_liked")
        booleanAdapter.toJson(writer, value.isLiked)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("is_edited")
        booleanAdapter.toJson(writer, value.isEdited)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 29) { // length of "GeneratedJsonAdapter(Comment)"
            append("GeneratedJsonAdapter(Comment)")
        }
}
