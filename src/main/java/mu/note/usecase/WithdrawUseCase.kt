package mu.note.usecase

import mu.note.model.api.ApiResponse
import mu.note.model.withdraw.PreCheckWithdrawResponse
import mu.note.model.withdraw.WithdrawResponse

/** Withdrawing the account: the pre-check of sales and points, validation, then the withdrawal itself. */
interface WithdrawUseCase {

    /**
     * Checks sales and points before anything else.
     */
    suspend fun preCheck(): UseCaseResult<ApiResponse<PreCheckWithdrawResponse>>

    /**
     * Only validates; the withdrawal itself is confirmWithdraw.
     */
    suspend fun withdraw(): UseCaseResult<ApiResponse<WithdrawResponse>>

    /**
     * The reason and password are passed on as given.
     */
    suspend fun confirmWithdraw(reason: String?, password: String?): UseCaseResult<ApiResponse<WithdrawResponse>>
}
