package mu.note.presentation.setting

import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserEmail
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.repository.CurrentUserRepository
import mu.note.repository.UserSettingRepository
import mu.note.usecase.UseCaseResult

/** Changing the user's email address: the present address, then the change. */
class UserEmailChangeUseCaseImpl(
    private val currentUserRepository: CurrentUserRepository,
    private val userSettingRepository: UserSettingRepository,
) {

    suspend fun fetchUserEmail(): UseCaseResult<ApiResponse<UserEmail>> =
        try {
            UseCaseResult.Success(currentUserRepository.fetchUserEmail())
        } catch (e: Throwable) {
            UseCaseResult.Error(e)
        }

    suspend fun changeUserEmail(email: String?): UseCaseResult<ApiResponse<UserSettingSyncResponse>> =
        try {
            UseCaseResult.Success(userSettingRepository.changeUserEmail(email))
        } catch (e: Throwable) {
            UseCaseResult.Error(e)
        }
}
