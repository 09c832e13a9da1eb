/*
 * Holds the password change screen's state as LiveData fields and derives the validation message
 * and submit flag from the two password inputs. validateInput reads both inputs through getters
 * that strip every whitespace character. It publishes validationError before isSubmitEnabled
 * because the submit flag reads that error back. Loading, success, error message, dialog and
 * screen state are written by the change-click coroutine.
 */
package mu.note.presentation.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.NoteApp
import mu.note.R
import mu.note.compose.model.ComposeDialogEntity
import mu.note.tracking.EventTracker
import mu.note.usecase.PasswordSettingsUseCase
import mu.note.util.MessageGenerator
import mu.note.validation.ValidationResult
import mu.note.validation.user.UserPasswordValidation

/**
 * ユーザパスワード変更のViewModel（UI State等を保持する）。
 */
class UserPasswordChangeViewModel(
    val passwordSettingsUseCase: PasswordSettingsUseCase? = null,
    val eventTracker: EventTracker? = null,
    val messageGenerator: MessageGenerator? = null,
) : ViewModel() {
    /** 画面遷移（ライブデータ）
     */
    val screenState: MutableLiveData<UserPasswordChangeScreenState> =
        MutableLiveData(UserPasswordChangeScreenState.None)

    val currentPasswordInput: MutableLiveData<String?> = MutableLiveData(null)

    val newPasswordInput: MutableLiveData<String?> = MutableLiveData(null)

    val validationError: MutableLiveData<String?> = MutableLiveData(null)

    /** ローディングフラグ（ライブデータ）
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 成功フラグ（ライブデータ）
     */
    val isSuccess: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 送信可能フラグ（ライブデータ）
     */
    val isSubmitEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)

    /** エラーメッセージ（ライブデータ）
     */
    val changeErrorMessage: MutableLiveData<String?> = MutableLiveData(null)

    /** ダイアログ表示用Entity（ライブデータ）
     */
    val dialogEntity: MutableLiveData<ComposeDialogEntity?> = MutableLiveData(null)

    /** 入力バリデーションをチェックする
     */
    fun validateInput() {
        // Stays null, meaning no error, when the use case is absent or either stripped input is
        // blank, so an empty form shows no message.
        var errorMessage: String? = null
        if (passwordSettingsUseCase != null) {
            val currentPassword: String = getCurrentPassword()
            val newPassword: String = getNewPassword()

            if (currentPassword.isNotBlank() && newPassword.isNotBlank()) {
                val newPasswordValidatorResult: ValidationResult = UserPasswordValidation.validatePassword(newPassword)
                // 現在と同じパスワードは不可
                val differentPasswordValidatorResult: ValidationResult = if (newPassword == currentPassword) {
                    ValidationResult.ofError(
                        NoteApp.getApplicationInstance()
                            .getString(R.string.validation_error_message_please_input_different_password)
                    )
                } else {
                    ValidationResult.ofValid()
                }

                // The strength message wins when both checks fail. Example: new " abc1 " strips to
                // "abc1"; if that passes validatePassword but the current password is also "abc1",
                // the different-password message is published.
                if (!newPasswordValidatorResult.isValid) {
                    errorMessage = newPasswordValidatorResult.errorMessage
                } else if (!differentPasswordValidatorResult.isValid) {
                    errorMessage = differentPasswordValidatorResult.errorMessage
                }
            }
        }
        validationError.value = errorMessage

        var submitEnabled: Boolean? = null
        if (passwordSettingsUseCase != null) {
            val currentPassword: String = getCurrentPassword()
            val newPassword: String = getNewPassword()
            // True only when both stripped inputs are non-blank and the message just published is
            // null or empty. It is null, not false, when the use case is missing.
            submitEnabled = currentPassword.isNotBlank() &&
                newPassword.isNotBlank() &&
                validationError.value.isNullOrEmpty()
        }
        isSubmitEnabled.value = submitEnabled
    }

    /** 現在のパスワードを取得する
     * @return  現在のパスワード
     */
    fun getCurrentPassword(): String {
        // Removes every whitespace character, not just the ends, so " a b " becomes "ab". A null
        // input yields an empty string.
        return currentPasswordInput.value?.filterNot { it.isWhitespace() } ?: ""
    }

    /** 新しいパスワードを取得する
     * @return  新しいパスワード
     */
    fun getNewPassword(): String {
        return newPasswordInput.value?.filterNot { it.isWhitespace() } ?: ""
    }
}
