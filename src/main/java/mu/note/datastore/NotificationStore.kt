/*
 * Holds one persisted flag, false by default, for Moshi and kotlinx.serialization.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class NotificationStore(
    var isHideNotificationSuggestion: Boolean = false
)
