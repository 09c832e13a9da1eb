/*
 * A serializable comment filled from JSON by Moshi, with helpers for its display date, authorship
 * and like state.
 */
package mu.note.model.comment

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User
import mu.note.util.DateFormatter

@JsonClass(generateAdapter = true)
class Comment : Serializable {

    @Json(name = "id")
    var id: Long? = null

    @Json(name = "key")
    var key: String? = null

    @Json(name = "comment")
    var message: String? = null

    @Json(name = "like_count")
    var likeCount: Int = 0

    @Json(name = "created_at")
    var createdAt: String? = null

    @Json(name = "is_liked")
    var isLiked: Boolean = false

    @Json(name = "user")
    var user: User? = null

    @Json(name = "is_edited")
    var isEdited: Boolean = false

    fun displayDate(context: Context): String =
        DateFormatter.format(context, createdAt)

    /**
     * If this comment has no user, the result is false unless user.id is itself null.
     */
    fun isOwner(user: User): Boolean =
        this.user?.id == user.id

    /**
     * Only a real change moves the count: from likeCount 3 and not liked, setIsLiked(true) gives
     * 4, and a repeated call leaves it at 4.
     */
    fun setIsLiked(like: Boolean) {
        if (isLiked != like) {
            isLiked = like
            likeCount += if (like) 1 else -1
        }
    }
}
