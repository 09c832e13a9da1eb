/*
 * Fills userEmail from the use case when the ViewModel starts.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserEmail
import mu.note.usecase.UseCaseResult

// Loads the address the account has now.
internal class UserEmailChangeViewModelFetchEmailClosure(
    private val viewModel: UserEmailChangeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a use case nothing is fetched, and an Error result leaves userEmail as it was,
        // which is null at start.
        val result = viewModel.userEmailChangeUseCase?.fetchEmail() ?: return
        if (result is UseCaseResult.Success<*>) {
            viewModel.userEmail.value = (result.data as ApiResponse<*>).data as UserEmail?
        }
    }
}
