package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.creator.User
import mu.note.net.NoteClient
import retrofit2.Response

/** Sign-in, sign-up and the activation mail. Reached through [NoteClient] with this [context]. */
class SessionsRepositoryImpl(val context: Context) : SessionsRepository {
    val instanceHost: Context
        get() = context

    override suspend fun signIn(login: String?, password: String?): ApiResponse<User> =
        NoteClient.service(context).signIn(login, password)
}
