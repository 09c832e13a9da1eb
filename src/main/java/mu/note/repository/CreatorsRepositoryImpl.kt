package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.creator.SocialContentResponse
import mu.note.model.creator.User
import mu.note.net.NoteClient
import retrofit2.Response

/** Creator pages. Reached through [NoteClient] with this [context]. */
class CreatorsRepositoryImpl(val context: Context) : CreatorsRepository {
    val api: Context
        get() = context

    val client: Context
        get() = context

    val retrofit: Context
        get() = context

    val location: Context
        get() = context

    override suspend fun fetchCreator(urlName: String?): ApiResponse<User> =
        NoteClient.builder(context).fetchCreators(urlName)

    override suspend fun fetchSocialLinks(urlName: String): ApiResponse<SocialContentResponse> =
        NoteClient.builder(context).fetchSocialLinks(urlName)
}
