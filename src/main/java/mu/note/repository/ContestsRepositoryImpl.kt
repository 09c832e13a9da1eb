/*
 * Forwards the open and closed contest calls unchanged to NoteClient, getting the client from
 * NoteClient.builder(context) on each call; both answer with a ContestResponse, so callers tell
 * the lists apart only by which method they called.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.contest.ContestResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Contests and themes. Reached through [NoteClient] with this [context]. */
class ContestsRepositoryImpl(val context: Context) : ContestsRepository {
    override suspend fun fetchOpenContestsList(): ApiResponse<ContestResponse> =
        NoteClient.builder(context).fetchOpenContestsList()

    override suspend fun fetchClosedContestList(): ApiResponse<ContestResponse> =
        NoteClient.builder(context).fetchClosedContestList()
}
