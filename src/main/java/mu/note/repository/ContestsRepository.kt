/*
 * Two suspend calls, for open and closed contests, that both return the same ContestResponse type.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.contest.ContestResponse
import retrofit2.Response

/** Contests and themes. */
interface ContestsRepository {
    suspend fun fetchOpenContestsList(): ApiResponse<ContestResponse>

    suspend fun fetchClosedContestList(): ApiResponse<ContestResponse>
}
