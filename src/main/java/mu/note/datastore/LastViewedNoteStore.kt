package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class LastViewedNoteStore(
    val isLastViewedEnabled: Boolean = true,
    val lastViewedNoteImageUrl: String? = null,
    val lastViewedNoteTitle: String? = null,
    val lastViewedNoteKey: String? = null,
    val lastViewedNoteType: String? = null,
    val lastCreatedActivityName: String? = null,
)
