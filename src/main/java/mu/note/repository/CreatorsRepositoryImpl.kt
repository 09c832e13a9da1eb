/*
 * Forwards each call to NoteClient, getting the client from NoteClient.builder(context) on every
 * call.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.creator.SocialContentResponse
import mu.note.model.creator.User
import mu.note.net.NoteClient
import retrofit2.Response

/** Creator pages. Reached through [NoteClient] with this [context]. */
class CreatorsRepositoryImpl(val context: Context) : CreatorsRepository {
    /**
     * Calls NoteClient's fetchCreators, whose name differs from this method's, and passes a null
     * urlName through unchanged.
     */
    override suspend fun fetchCreator(urlName: String?): ApiResponse<User> =
        NoteClient.builder(context).fetchCreators(urlName)

    override suspend fun fetchSocialLinks(urlName: String): ApiResponse<SocialContentResponse> =
        NoteClient.builder(context).fetchSocialLinks(urlName)
}
