/*
 * Holds three optional device strings, serializable by both kotlinx.serialization and a Moshi
 * adapter.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DeviceStore(
     var id: String? = null,
     var deviceToken: String? = null,
     var screenUIState: String? = null,
)
