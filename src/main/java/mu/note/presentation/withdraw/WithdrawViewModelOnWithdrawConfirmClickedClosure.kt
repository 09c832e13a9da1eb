/*
 * Performs the final withdrawal by sending the current reason and the given password to the use
 * case. On success it calls clear on the app object, logs a completion event carrying the reason,
 * and sets screenState to Complete. Every failure path leaves screenState unchanged and writes
 * errorMessage, falling back to the register-failed resource when no server message is available.
 */
package mu.note.presentation.withdraw

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import mu.note.NoteApp
import mu.note.R
import mu.note.extension.extractErrorMessage
import mu.note.net.ApiResponseException
import mu.note.usecase.UseCaseResult

class WithdrawViewModelOnWithdrawConfirmClickedClosure(
    private val model: WithdrawViewModel,
    private val password: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loading.value = true
        // The reason is read when the click is handled, so later edits to it do not affect this
        // request. A null useCase leads to the else branch.
        val responses = model.useCase?.confirmWithdraw(model.reason.value, password)
        model.loading.value = false
        when (responses) {
            is UseCaseResult.Success -> {
                // Null data returns silently, leaving screenState and errorMessage as they were.
                val response = responses.value.data ?: return
                if (response.isError()) {
                    // エラー
                    model.errorMessage.value = if (response.messages != null) {
                        response.messages?.joinToString("\n")
                    } else {
                        model.messageGenerator?.formatResource(R.string.WithdrawActivity_register_failed)
                    }
                    return
                }
                // 成功
                NoteApp.fromContext(NoteApp.getApplicationInstance()).clear()
                // The reason is cut to 200 characters for the event, and a null reason is sent as
                // an empty string.
                model.eventTracker?.sendEvent(
                    Bundle().apply { putString("reason", model.reason.value?.take(200) ?: "") },
                    "withdraw_completed",
                )
                model.screenState.value = WithdrawScreenState.Complete
            }

            is UseCaseResult.Error -> {
                val message = (responses.value as? ApiResponseException)?.extractErrorMessage()
                model.errorMessage.value = message
                    ?: model.messageGenerator?.formatResource(R.string.WithdrawActivity_register_failed)
            }

            else -> {
                model.errorMessage.value = model.messageGenerator?.formatResource(R.string.WithdrawActivity_register_failed)
            }
        }
    }
}
