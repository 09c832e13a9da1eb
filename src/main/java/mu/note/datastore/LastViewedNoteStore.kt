/*
 * Holds the last viewed note's details plus an enable flag, defaulting to enabled with no note,
 * and is serializable by both Moshi and kotlinx.serialization.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class LastViewedNoteStore(
    var isLastViewedEnabled: Boolean = true,
    var lastViewedNoteImageUrl: String? = null,
    var lastViewedNoteTitle: String? = null,
    var lastViewedNoteKey: String? = null,
    var lastViewedNoteType: String? = null,
    var lastCreatedActivityName: String? = null,
)
