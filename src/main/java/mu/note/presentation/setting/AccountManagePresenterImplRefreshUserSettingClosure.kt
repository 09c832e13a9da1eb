/*
 * Callback for the user-settings request. An error raises the refresh-failure flag and stops.
 * Otherwise each flag is looked up by its setting type.
 */
package mu.note.presentation.setting

import mu.note.model.setting.UserSetting

// Shows the account's user settings.
class AccountManagePresenterImplRefreshUserSettingClosure(
    private val presenter: AccountManagePresenterImpl,
) : (List<UserSetting>?, Throwable?) -> Unit {
    override fun invoke(settings: List<UserSetting>?, error: Throwable?) {
        if (error != null) {
            presenter.viewModel.refreshFailed.value = true
            return
        }
        // A type missing from the list, or a null list, reads as false. The first matching entry
        // wins over any duplicates.
        fun setting(type: String) = settings?.firstOrNull { it.type == type }?.value ?: false
        presenter.viewModel.isNoticeChecked.value = setting(UserSetting.PROMOTION_ALLOW_SETTING)
        presenter.viewModel.isSettingForPromotion.value = setting(UserSetting.DEFAULT_COMMENT_OFF_SETTING)
        // This one is inverted, so with the setting missing the flag is true.
        presenter.viewModel.isAccountExists.value = !setting(UserSetting.NOTE_COMPONENT_OFF_SETTING)
        presenter.viewModel.isAbleToTransmitting.value = setting(UserSetting.OTHER_RELATED_NOTE_ENABLE_SETTING)
        // True for any non-null list, even an empty one.
        presenter.viewModel.isPrivacyGuideDisplayed.value = settings != null
    }
}
