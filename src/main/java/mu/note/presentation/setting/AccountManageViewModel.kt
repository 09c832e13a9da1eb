package mu.note.presentation.setting

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Account management: note ID, mail address, linked X and Google accounts, mail settings, logout and withdrawal.
class AccountManageViewModel : ViewModel() {
    @JvmField val noteId = MutableLiveData<String?>()
    /**
     * Alias, not a copy: userUrlName and noteId are one LiveData.
     */
    val userUrlName: MutableLiveData<String?> = noteId
    val urlNameEnabled = MutableLiveData(false)
    @JvmField val email = MutableLiveData<String?>()
    // A Google (mail) account is linked: its address shows, else "Not linked".
    @JvmField val isMailAccountConnected = MutableLiveData(false)
    @JvmField val isAccountExists = MutableLiveData(false)

    val googleLoginEnabled = MutableLiveData(false)
    /**
     * Alias of googleLoginEnabled, as isDashboardVisibility is of purchaseAvailable and
     * hasToDisplayXTwitterAccountConnectionUI of twitterLoginEnabled.
     */
    @JvmField val isGoogleContainerVisible: MutableLiveData<Boolean> = googleLoginEnabled
    /**
     * isNoteIdChanged below is this same LiveData; the refresh sets both at once.
     */
    @JvmField val isGoogleAccountConnected = MutableLiveData(false)
    // The linked-account switches: Google's and X's.
    @JvmField val isNoteIdChanged: MutableLiveData<Boolean> = isGoogleAccountConnected
    val isTwitterAccountConnected = MutableLiveData(false)
    /**
     * Alias of isTwitterAccountConnected, as is isSupputanSetting; one write updates all three
     * names.
     */
    @JvmField val isEmailChanged: MutableLiveData<Boolean> = isTwitterAccountConnected
    @JvmField val googleEmailAddress = MutableLiveData<String?>()
    val twitterLoginEnabled = MutableLiveData(false)
    @JvmField val hasToDisplayXTwitterAccountConnectionUI: MutableLiveData<Boolean> = twitterLoginEnabled
    val anySocialLoginEnabled = MutableLiveData(false)
    // The switch that links a Google account while none is linked.
    @JvmField val isSocialConnectEnabled = MutableLiveData(false)

    val purchaseAvailable = MutableLiveData(false)
    @JvmField val isDashboardVisibility: MutableLiveData<Boolean> = purchaseAvailable
    // The user settings: comments off on new notes (its switch shows the opposite), promotion,
    // the related notes under notes (shown while their part is on) and others' notes among them.
    @JvmField val isSettingForPromotion = MutableLiveData(false)
    @JvmField val isNoticeChecked = MutableLiveData(false)
    @JvmField val promotionSummary = MutableLiveData<String?>()
    @JvmField val isAbleToTransmitting = MutableLiveData(false)
    // X's row shows while an X account is linked.
    @JvmField val isSupputanSetting: MutableLiveData<Boolean> = isTwitterAccountConnected
    @JvmField val isPrivacyGuideDisplayed = MutableLiveData(false)

    /**
     * Set to true by the refresh closures when a request fails; their successful runs never reset
     * it.
     */
    val refreshFailed = MutableLiveData(false)
    val logoutFailed = MutableLiveData(false)

    @JvmField val onClickNoteIdChance = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickNoteIdExplain = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickEmailChance = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickGoogleAccountContainer = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickAgreeDialogYes = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickAllowPromotion = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickPlaisePromotionExplain = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickServiceContractLink = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickVersionInfoButton = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickLogoutButton = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickDeleteAccount = MutableLiveData<View.OnClickListener>()
}
