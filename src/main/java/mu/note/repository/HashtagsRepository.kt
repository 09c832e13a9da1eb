/*
 * Suspend calls to fetch one tag, search tags, get suggestions for a note type and list open
 * contests.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.contest.ContestResponse
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagList
import mu.note.model.note.NoteType
import retrofit2.Response

/** Hashtags. */
interface HashtagsRepository {
    suspend fun fetchTagSuspend(hashtag: String?): ApiResponse<HashTag>

    suspend fun fetchOpenContestsList(): ApiResponse<ContestResponse>

    suspend fun findHashtag(keyword: String?): ApiResponse<List<HashTag>>

    /**
     * Takes the NoteType itself; the implementation sends only its type value.
     */
    suspend fun suggestHashtag(noteType: NoteType): ApiResponse<HashTagList>
}
