package mu.note.presentation.setting

import mu.note.model.setting.UserSetting

// Shows the account's mail settings.
class AccountManagePresenterImplRefreshUserSettingClosure(
    private val presenter: AccountManagePresenterImpl,
) : (List<UserSetting>?, Throwable?) -> Unit {
    override fun invoke(settings: List<UserSetting>?, error: Throwable?) {
        if (error != null) {
            presenter.viewModel.refreshFailed.value = true
            return
        }
        presenter.viewModel.isSettingForPromotion.value =
            settings?.firstOrNull { it.type == UserSetting.PROMOTION_ALLOW_SETTING }?.value ?: false
    }
}
