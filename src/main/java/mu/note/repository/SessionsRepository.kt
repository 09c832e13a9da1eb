package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.creator.User
import retrofit2.Response

/** Sign-in, sign-up and the activation mail. */
interface SessionsRepository {
    suspend fun signIn(login: String?, password: String?): ApiResponse<User>
}
