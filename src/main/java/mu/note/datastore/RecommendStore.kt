/*
 * Holds the stored recommendCreatorClosedTime text, which is null when never set.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RecommendStore(
    var recommendCreatorClosedTime: String? = null,
)
