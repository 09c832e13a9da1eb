/*
 * One suspend call returning the current guest as an ApiResponse of GuestUser.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.guest.GuestUser
import retrofit2.Response

/** The signed-in guest. */
interface CurrentGuestUserRepository {
    suspend fun fetchCurrentGuestUser(): ApiResponse<GuestUser>
}
