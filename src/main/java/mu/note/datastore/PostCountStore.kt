/*
 * Holds the persisted count of posts, which is zero when nothing is stored.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class PostCountStore(
    var postedCount: Int = 0,
)
