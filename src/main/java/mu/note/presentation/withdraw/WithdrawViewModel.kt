/*
 * Holds the LiveData state for the withdrawal screen and runs a pre-withdrawal check as soon as
 * the model is constructed. The init block logs a show event, loads the current user and launches
 * preCheckWithdraw, which sets loading around the use case call and then derives hasRestriction
 * and withdrawable from three check flags. The closure classes in this package read reason,
 * useCase, messageGenerator and eventTracker from this model and write loading, errorMessage,
 * withdrawSucceeded and screenState back to it.
 */
package mu.note.presentation.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.note.model.creator.User
import mu.note.service.AccountService
import mu.note.service.PurchaseService
import mu.note.tracking.EventTracker
import mu.note.usecase.UseCaseResult
import mu.note.usecase.WithdrawUseCase
import mu.note.util.MessageGenerator

/**
 * Every dependency may be null. A null useCase skips the server check and leaves hasRestriction
 * false, so withdrawable ends up true.
 */
class WithdrawViewModel(
    val useCase: WithdrawUseCase? = null,
    val messageGenerator: MessageGenerator? = null,
    val eventTracker: EventTracker? = null
) : ViewModel() {
    // 画面状態
    val screenState = MutableLiveData<WithdrawScreenState>(WithdrawScreenState.None)

    // ローディング状態
    val loading = MutableLiveData(false)

    // アカウント情報
    val accountInfo = MutableLiveData<User?>(null)

    // 退会理由
    val reason = MutableLiveData("")

    // エラーメッセージ
    val errorMessage = MutableLiveData("")

    // 退会前チェック：今月分の売上
    val currentMonthSalesExisted = MutableLiveData(false)
    // 退会前チェック：未払いの売上
    val unpaidSalesExisted = MutableLiveData(false)
    // 退会前チェック：残ポイント
    val remainingPointExisted = MutableLiveData(false)
    // 退会前チェック：いずれかに該当
    val hasRestriction = MutableLiveData(false)
    // 退会前チェック：退会可否
    val withdrawable = MutableLiveData(false)
    // 入力チェック成功（確認画面へ）
    val withdrawSucceeded = MutableLiveData(false)

    init {
        eventTracker?.let { EventTracker.logEvent(it, "show_withdraw") }
        // accountInfo にユーザー情報を設定
        accountInfo.value = AccountService.getCurrentUser()
        // The check runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            preCheckWithdraw()
        }
    }

    private suspend fun preCheckWithdraw() {
        loading.value = true
        // With a null useCase the result is null, and the success branch below is skipped.
        val result = useCase?.preCheck()
        loading.value = false

        // For any other result, or null data, the three flags keep their current values, which
        // start as false. For example, if only unpaid sales exist, hasRestriction becomes true and
        // withdrawable becomes false.
        if (result is UseCaseResult.Success) {
            val response = result.value.data
            if (response != null) {
                currentMonthSalesExisted.value  = response.isCurrentMonthSalesExisted
                unpaidSalesExisted.value        = response.isUnpaidSalesExisted
                // Remaining points count only while purchasing is enabled. With purchasing
                // disabled, leftover points do not block withdrawal.
                remainingPointExisted.value     = PurchaseService.isPurchaseEnabled && response.isRemainingPointExisted
            }
        }
        // チェック（useCase === null の場合は、チェックOK とみなす）
        hasRestriction.value = (useCase != null) && (
            currentMonthSalesExisted.value == true ||
            unpaidSalesExisted.value == true ||
            remainingPointExisted.value == true
        )
        // チェック（問題なし == 退会可能）
        withdrawable.value = !(hasRestriction.value == true)
    }
}
