package mu.note.presentation.setting

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Account management: note ID, mail address, linked X and Google accounts, mail settings, logout and withdrawal.
class AccountManageViewModel : ViewModel() {
    val noteId = MutableLiveData<String?>()
    val userUrlName: MutableLiveData<String?> = noteId
    val urlNameEnabled = MutableLiveData(false)
    val isNoteIdChanged = MutableLiveData(false)
    val email = MutableLiveData<String?>()
    val isEmailChanged = MutableLiveData(false)
    val isMailAccountConnected = MutableLiveData(false)
    val isAccountExists = MutableLiveData(false)

    val googleLoginEnabled = MutableLiveData(false)
    val isGoogleContainerVisible: MutableLiveData<Boolean> = googleLoginEnabled
    val isGoogleAccountConnected = MutableLiveData(false)
    val googleEmailAddress = MutableLiveData<String?>()
    val twitterLoginEnabled = MutableLiveData(false)
    val hasToDisplayXTwitterAccountConnectionUI: MutableLiveData<Boolean> = twitterLoginEnabled
    val anySocialLoginEnabled = MutableLiveData(false)
    val isSocialConnectEnabled: MutableLiveData<Boolean> = anySocialLoginEnabled

    val purchaseAvailable = MutableLiveData(false)
    val isDashboardVisibility: MutableLiveData<Boolean> = purchaseAvailable
    val isNoticeChecked = MutableLiveData(false)
    val isSettingForPromotion = MutableLiveData(false)
    val promotionSummary = MutableLiveData<String?>()
    val isAbleToTransmitting = MutableLiveData(false)
    val isSupputanSetting = MutableLiveData(false)
    val isPrivacyGuideDisplayed = MutableLiveData(false)

    val refreshFailed = MutableLiveData(false)
    val logoutFailed = MutableLiveData(false)

    val onClickNoteIdChance = MutableLiveData<View.OnClickListener>()
    val onClickNoteIdExplain = MutableLiveData<View.OnClickListener>()
    val onClickEmailChance = MutableLiveData<View.OnClickListener>()
    val onClickGoogleAccountContainer = MutableLiveData<View.OnClickListener>()
    val onClickAgreeDialogYes = MutableLiveData<View.OnClickListener>()
    val onClickAllowPromotion = MutableLiveData<View.OnClickListener>()
    val onClickPlaisePromotionExplain = MutableLiveData<View.OnClickListener>()
    val onClickServiceContractLink = MutableLiveData<View.OnClickListener>()
    val onClickVersionInfoButton = MutableLiveData<View.OnClickListener>()
    val onClickLogoutButton = MutableLiveData<View.OnClickListener>()
    val onClickDeleteAccount = MutableLiveData<View.OnClickListener>()
}
