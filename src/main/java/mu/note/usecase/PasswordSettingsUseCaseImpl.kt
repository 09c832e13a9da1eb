/*
 * Passes both passwords, either of which may be null, unchanged to changeUserPassword. Any thrown
 * failure is caught by useCaseResult and returned as UseCaseResult.Error.
 */
package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.repository.UserSettingRepository

class PasswordSettingsUseCaseImpl(private val userSettingRepository: UserSettingRepository) : PasswordSettingsUseCase {

    override suspend fun changePassword(currentPassword: String?, newPassword: String?): UseCaseResult<ApiResponse<UserSettingSyncResponse>> =
        useCaseResult { userSettingRepository.changeUserPassword(currentPassword, newPassword) }
}
