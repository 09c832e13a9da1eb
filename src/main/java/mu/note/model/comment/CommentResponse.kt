/*
 * Holds the comments list and rest_comment_count from a response; each is null when absent or null
 * in the JSON.
 */
package mu.note.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommentResponse(
    @Json(name = "comments")
    val comments: List<Comment>?,

    @Json(name = "rest_comment_count")
    val restCommentCount: Int?
) : Serializable
