package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

// On-device state used to decide whether to show the update modal on launch
@Serializable
@JsonClass(generateAdapter = true)
data class UpdateModalStore(
    var lastOrganicLaunchVersion: String? = null,
    var alreadyAnnouncedVersion: String? = null
)
