/*
 * Holds three nullable strings, all null by default, that both Moshi and kotlinx.serialization map
 * to and from JSON; watchesJson returns the third.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ContentsUpdatesStore(
    var fetchedAt: String? = null,
    var contentsUpdatesJson: String? = null,
    var contentsUpdatesWatchJson: String? = null,
) {
    /** The watched contents, as JSON. */
    val watchesJson: String?
        get() = contentsUpdatesWatchJson
}
