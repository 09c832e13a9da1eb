/*
 * Converts CommentResponse to and from JSON with Moshi. The list goes to the adapter Moshi
 * resolves for List<Comment>, which reads each element as a Comment, and the count goes to a boxed
 * Int adapter. Unlike CommentJsonAdapter, it keeps no per-key flags, since the constructor takes
 * both values and a missing key simply leaves null.
 */
package mu.note.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class CommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentResponse>() {

    private val options = JsonReader.Options.of(
        "comments",
        "rest_comment_count"
    )

    /**
     * Types.newParameterizedType builds the List<Comment> type at runtime, because a class literal
     * cannot carry the element type after erasure.
     */
    private val nullableListOfCommentAdapter =
        moshi.adapter<List<Comment>?>(
            Types.newParameterizedType(
                List::class.java,
                Comment::class.java
            ),
            emptySet(),
            "comments"
        )

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "restCommentCount")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CommentResponse {
        reader.beginObject()

        // Both values start as null, so a response with neither key gives CommentResponse(null,
        // null), and a repeated key keeps the last value read.
        var list: List<Comment>? = null
        var integer: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = nullableListOfCommentAdapter.fromJson(reader)
                }

                1 -> {
                    integer = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CommentResponse(list, integer)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CommentResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("comments")
        nullableListOfCommentAdapter.toJson(writer, value.comments)
        writer.name("rest_comment_count")
        nullableIntAdapter.toJson(writer, value.restCommentCount)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 37) { // length of "GeneratedJsonAdapter(CommentResponse)".
            append("GeneratedJsonAdapter(CommentResponse)")
        }
    }
}
