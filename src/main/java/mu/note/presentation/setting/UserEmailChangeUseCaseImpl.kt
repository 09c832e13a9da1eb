/*
 * Runs the email fetch and the email change on the repositories. Any throwable becomes
 * UseCaseResult.Error, so callers get a result instead of an exception.
 */
package mu.note.presentation.setting

import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserEmail
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.repository.CurrentUserRepository
import mu.note.repository.UserSettingRepository
import mu.note.usecase.UseCaseResult
import mu.note.usecase.UserEmailChangeUseCase

/** [UserEmailChangeUseCase] on the current user's and the settings' repositories. */
class UserEmailChangeUseCaseImpl(
    private val currentUserRepository: CurrentUserRepository,
    private val userSettingRepository: UserSettingRepository,
) : UserEmailChangeUseCase {

    override suspend fun fetchEmail(): UseCaseResult<ApiResponse<UserEmail>> =
        try {
            // The repository's ApiResponse is wrapped whole; callers unwrap its data part.
            UseCaseResult.Success(currentUserRepository.fetchUserEmail())
        } catch (e: Throwable) {
            UseCaseResult.Error(e)
        }

    /**
     * The email is passed on unchanged, null included; the ViewModel sends its whitespace-free
     * newEmail.
     */
    override suspend fun changeEmail(email: String?): UseCaseResult<ApiResponse<UserSettingSyncResponse>> =
        try {
            UseCaseResult.Success(userSettingRepository.changeUserEmail(email))
        } catch (e: Throwable) {
            UseCaseResult.Error(e)
        }
}
