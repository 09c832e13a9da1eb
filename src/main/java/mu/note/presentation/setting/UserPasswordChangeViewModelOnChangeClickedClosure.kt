/*
 * Sends the password change request with the view model's whitespace-stripped inputs and maps the
 * outcome onto its LiveData fields. Loading is cleared once the use case returns. A successful
 * response then sets the success flag and shows a completion dialog, while a failed response or an
 * error sets changeErrorMessage. Every write goes through LiveData.value, so this block must run
 * on the main thread.
 */
package mu.note.presentation.setting

import kotlinx.coroutines.CoroutineScope
import mu.note.R
import mu.note.compose.model.ComposeDialogEntity
import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserSettingSyncResponse
import mu.note.usecase.PasswordSettingsUseCaseImpl
import mu.note.usecase.UseCaseResult

// 変更ボタン押下（コルーチンでAPI呼び出し）
internal class UserPasswordChangeViewModelOnChangeClickedClosure(
    private val viewModel: UserPasswordChangeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (viewModel.passwordSettingsUseCase as PasswordSettingsUseCaseImpl).changePassword(
            viewModel.getCurrentPassword(),
            viewModel.getNewPassword()
        )
        viewModel.isLoading.value = false

        when (result) {
            is UseCaseResult.Success<*> -> {
                val userSettingResponse =
                    (result.data as ApiResponse<*>).data as UserSettingSyncResponse?
                if (userSettingResponse != null && userSettingResponse.isSuccess()) {
                    viewModel.isSuccess.value = true

                    viewModel.dialogEntity.value = ComposeDialogEntity(
                        {
                            viewModel.screenState.value = UserPasswordChangeScreenState.Close
                            viewModel.dialogEntity.value = null
                        },
                        viewModel.messageGenerator?.formatResource(R.string.PasswordChangeActivity_complete_change_password)
                    )
                } else {
                    viewModel.changeErrorMessage.value =
                        viewModel.messageGenerator?.formatResource(R.string.PasswordChangeActivity_error_change_password)
                }
            }
            is UseCaseResult.Error<*> -> {
                val messageGenerator = viewModel.messageGenerator
                // Without a message generator, an error leaves changeErrorMessage at its previous
                // value.
                if (messageGenerator != null) {
                    viewModel.changeErrorMessage.value = messageGenerator.getErrorMessage(
                        R.string.PasswordChangeActivity_error_change_password,
                        result.throwable as Throwable
                    )
                }
            }
        }
    }
}
