/*
 * Handles the first withdraw step. It calls the use case's withdraw check and, on success, sets
 * withdrawSucceeded so the screen can move to confirmation; otherwise it fills errorMessage.
 */
package mu.note.presentation.withdraw

import mu.note.tracking.EventTracker
import kotlinx.coroutines.CoroutineScope
import mu.note.R
import mu.note.extension.extractErrorMessage
import mu.note.net.ApiResponseException
import mu.note.usecase.UseCaseResult

/**
 * 退会リクエスト
 * 入力チェックのみを行う。入力チェックNGの場合はエラーメッセージを設定する。
 * 入力チェックOKの場合は、確認画面へ
 */
class WithdrawViewModelOnWithdrawClickedClosure(private val model: WithdrawViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loading.value = true
        // A null useCase gives a null result, which falls to the else branch and shows the
        // validation-failed message.
        val results = model.useCase?.withdraw()
        model.loading.value = false

        when (results) {
            is UseCaseResult.Success -> {
                // Success with null data returns without touching errorMessage or
                // withdrawSucceeded.
                val response = results.value.data ?: return
                if (response.isError()) {
                    // エラー
                    model.errorMessage.value = if (response.messages != null) {
                        // Server messages are shown one per line. The resource text is used only
                        // when messages is null.
                        response.messages?.joinToString("\n")
                    } else {
                        model.messageGenerator?.formatResource(R.string.WithdrawActivity_validation_failed)
                    }
                    return
                }
                // 成功
                // 確認画面へ。
                model.withdrawSucceeded.value = true
                model.eventTracker?.let { EventTracker.logEvent(it, "confirm_withdraw") }
            }

            is UseCaseResult.Error -> {
                // A non-ApiResponseException error, or one that yields no message, falls back to
                // the validation-failed resource.
                val message = (results.value as? ApiResponseException)?.extractErrorMessage()
                model.errorMessage.value = message
                    ?: model.messageGenerator?.formatResource(R.string.WithdrawActivity_validation_failed)
            }

            else -> {
                model.errorMessage.value = model.messageGenerator?.formatResource(R.string.WithdrawActivity_validation_failed)
            }
        }
    }
}
