/*
 * Declares the password change, whose result holds either the API response or the failure.
 */
package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserSettingSyncResponse

/** Changing the user's password. */
interface PasswordSettingsUseCase {

    suspend fun changePassword(currentPassword: String?, newPassword: String?): UseCaseResult<ApiResponse<UserSettingSyncResponse>>
}
