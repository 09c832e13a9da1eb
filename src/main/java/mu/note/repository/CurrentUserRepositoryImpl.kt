/*
 * Forwards each of the five CurrentUserRepository calls unchanged to the NoteClient call of the
 * same name, getting the client from NoteClient.builder(context) each time and adding no caching.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.category.Category
import mu.note.model.creator.CurrentUserState
import mu.note.model.creator.User
import mu.note.model.popup.UserPopup
import mu.note.model.setting.UserEmail
import mu.note.net.NoteClient
import retrofit2.Response

/** The signed-in user. Reached through [NoteClient] with this [context]. */
class CurrentUserRepositoryImpl(val context: Context) : CurrentUserRepository {
    /**
     * Each call, this one included, returns whatever ApiResponse the client gives, successful or
     * not, without checking it.
     */
    override suspend fun fetchCurrentUser(): ApiResponse<User> =
        NoteClient.builder(context).fetchCurrentUser()

    /**
     * The keys string reaches NoteClient untouched; any format it needs is up to the caller.
     */
    override suspend fun fetchCurrentUserStates(keys: String): ApiResponse<CurrentUserState> =
        NoteClient.builder(context).fetchCurrentUserStates(keys)

    override suspend fun fetchInterestedCategories(): ApiResponse<List<Category>> =
        NoteClient.builder(context).fetchInterestedCategories()

    override suspend fun fetchUserEmail(): ApiResponse<UserEmail> =
        NoteClient.builder(context).fetchUserEmail()

    override suspend fun fetchUserPopup(): ApiResponse<UserPopup> =
        NoteClient.builder(context).fetchUserPopup()
}
