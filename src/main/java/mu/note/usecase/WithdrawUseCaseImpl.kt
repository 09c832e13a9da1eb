/*
 * Maps each withdrawal step to one UsersRepository call wrapped in useCaseResult, so a failure
 * returns as UseCaseResult.Error.
 */
package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.withdraw.PreCheckWithdrawResponse
import mu.note.model.withdraw.WithdrawResponse
import mu.note.repository.UsersRepository

class WithdrawUseCaseImpl(private val usersRepository: UsersRepository) : WithdrawUseCase {

    override suspend fun preCheck(): UseCaseResult<ApiResponse<PreCheckWithdrawResponse>> =
        useCaseResult { usersRepository.preCheckWithdraw() }

    /**
     * withdraw() calls validateWithdraw. registerWithdraw is reached only through confirmWithdraw,
     * with the reason and password.
     */
    override suspend fun withdraw(): UseCaseResult<ApiResponse<WithdrawResponse>> =
        useCaseResult { usersRepository.validateWithdraw() }

    override suspend fun confirmWithdraw(reason: String?, password: String?): UseCaseResult<ApiResponse<WithdrawResponse>> =
        useCaseResult { usersRepository.registerWithdraw(reason, password) }
}
