/*
 * Describes one page of a note list: first and last page flags, the next page number and
 * next_since_created_at value, and the notes. It also carries the liked and read-history id lists,
 * the counts and a hashtag. Every field is nullable.
 */
package mu.note.model.note

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.hashTag.HashTag

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class NoteListResponse(

    @Json(name = "first_page")
    val isFirstPage: Boolean?,

    @Json(name = "last_page")
    val isLastPage: Boolean?,

    @Json(name = "next_page")
    val nextPage: Int?,

    @Json(name = "next_since_created_at")
    val nextSinceCreatedAt: String?,

    @Json(name = "notes")
    val noteList: List<Note>?,

    @Json(name = "liked_note_ids")
    val likedNoteIdList: List<Long>?,

    @Json(name = "read_history_ids")
    val readHistoryIdList: List<Long>?,

    @Json(name = "total_count")
    val totalCount: Int?,

    @Json(name = "count")
    val count: Int?,

    @Json(name = "hashtag")
    val hashTag: HashTag?,
) : Serializable
