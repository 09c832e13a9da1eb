/*
 * Forwards each call to NoteClient, getting the client from NoteClient.builder(context) each time.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.contest.ContestResponse
import mu.note.model.hashTag.HashTag
import mu.note.model.hashTag.HashTagList
import mu.note.model.note.NoteType
import mu.note.net.NoteClient
import retrofit2.Response

/** Hashtags. Reached through [NoteClient] with this [context]. */
class HashtagsRepositoryImpl(val context: Context) : HashtagsRepository {
    /**
     * Maps to NoteClient's fetchHashTag; the hashtag string is passed as given.
     */
    override suspend fun fetchTagSuspend(hashtag: String?): ApiResponse<HashTag> =
        NoteClient.builder(context).fetchHashTag(hashtag)

    override suspend fun fetchOpenContestsList(): ApiResponse<ContestResponse> =
        NoteClient.builder(context).fetchOpenContestsList()

    /**
     * Search goes to fetchHashtagList with the keyword unchanged, null included.
     */
    override suspend fun findHashtag(keyword: String?): ApiResponse<List<HashTag>> =
        NoteClient.builder(context).fetchHashtagList(keyword)

    /**
     * Sends noteType.type rather than the NoteType object, so the endpoint sees only that value.
     */
    override suspend fun suggestHashtag(noteType: NoteType): ApiResponse<HashTagList> =
        NoteClient.builder(context).fetchSuggestedHashtags(noteType.type)
}
