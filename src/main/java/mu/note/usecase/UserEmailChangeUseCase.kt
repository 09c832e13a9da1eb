package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserEmail
import mu.note.model.setting.UserSettingSyncResponse

/** Changing the user's email address: the present address, then the change. */
interface UserEmailChangeUseCase {

    /**
     * The current address, shown before the change.
     */
    suspend fun fetchEmail(): UseCaseResult<ApiResponse<UserEmail>>

    /**
     * The address is passed on as given, null included.
     */
    suspend fun changeEmail(email: String?): UseCaseResult<ApiResponse<UserSettingSyncResponse>>
}
