/*
 * Wraps recommended notes and returns them as a new list marked as recommended.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendNoteResponse(
    @Json(name = "recommended_notes")
    val recommendedNotes: List<Note>?
) {
    /**
     * Marks the same Note objects in place rather than copies of them; a null list returns null.
     */
    fun noteList(): List<Note>? {
        val tempList = recommendedNotes ?: return null
        val noteList = ArrayList<Note>(tempList.size)

        for (note in tempList) {
            note.isRecommend = true
            noteList.add(note)
        }

        return noteList
    }
}
