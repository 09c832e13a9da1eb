/*
 * Looks up creator data by URL name; fetchCreator accepts a null name, while fetchSocialLinks
 * needs a non-null one.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.creator.SocialContentResponse
import mu.note.model.creator.User
import retrofit2.Response

/** Creator pages. */
interface CreatorsRepository {
    suspend fun fetchCreator(urlName: String?): ApiResponse<User>

    suspend fun fetchSocialLinks(urlName: String): ApiResponse<SocialContentResponse>
}
