/*
 * Suspend calls for the current user's profile, states, interested categories, email and popup,
 * each returning a parsed ApiResponse.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.category.Category
import mu.note.model.creator.CurrentUserState
import mu.note.model.creator.User
import mu.note.model.popup.UserPopup
import mu.note.model.setting.UserEmail
import retrofit2.Response

/** The signed-in user. */
interface CurrentUserRepository {
    suspend fun fetchCurrentUser(): ApiResponse<User>

    /**
     * keys is a single String sent as given; nothing here splits or joins it.
     */
    suspend fun fetchCurrentUserStates(keys: String): ApiResponse<CurrentUserState>

    suspend fun fetchInterestedCategories(): ApiResponse<List<Category>>

    suspend fun fetchUserEmail(): ApiResponse<UserEmail>

    suspend fun fetchUserPopup(): ApiResponse<UserPopup>
}
