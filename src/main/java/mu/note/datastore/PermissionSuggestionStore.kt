/*
 * Holds one mutable flag, isNotificationSuggested, which defaults to false, and carries
 * annotations for both Moshi and kotlinx.serialization.
 */
package mu.note.datastore

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Serializable
public data class PermissionSuggestionStore(
    public var isNotificationSuggested: Boolean = false,
)
