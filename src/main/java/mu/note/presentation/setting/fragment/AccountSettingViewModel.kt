/*
 * Holds the account-settings screen state as LiveData fields that a view binds to and observes.
 * loadProfile copies display fields from a member or, failing that, a guest into profileIconUrl,
 * displayName, urlName and tmpPassword. syncGuestFlags derives the logout, private-mode and option
 * flags from isGuest and isMember. Those two must be set before it is called, because nothing
 * recomputes the derived values when they change later. Every write uses setValue, so these calls
 * belong on the main thread.
 */
package mu.note.presentation.setting.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.User
import mu.note.model.guest.GuestUser
import mu.note.model.point.PointBalance

class AccountSettingViewModel : ViewModel() {

    // ==================== User 데이터 ====================
    val userId = MutableLiveData<String>()
    val profileIconUrl = MutableLiveData<String>()
    val displayName = MutableLiveData<String>()
    val urlName = MutableLiveData<String>()
    val tmpPassword = MutableLiveData(false)
    val user = MutableLiveData<User>()
    val guestUser = MutableLiveData<GuestUser?>(null)

    val isLoading = MutableLiveData(false)
    val pointBalance = MutableLiveData<PointBalance?>()
    val isGuest = MutableLiveData(false)
    val isMember = MutableLiveData(false)
    val isNotificationOn = MutableLiveData(false)
    val isPushOn = MutableLiveData(false)

    val isEmailVerified = MutableLiveData(false)
    val isLogoutEnabled = MutableLiveData(false)        // !isGuest
    val isWithdrawEnabled = MutableLiveData(false)
    val isPasswordChanged = MutableLiveData(false)
    val isSocialLinked = MutableLiveData(false)
    val isPrivateMode = MutableLiveData(false)          // isGuest || isMember

    // syncGuestFlags()에서 isGuest / isMember 값으로 갱신됨
    var isLocationOn = MutableLiveData(false)
    var isAdsOn = MutableLiveData(false)
    var isBioAuthOn = MutableLiveData(false)
    var isSyncOn = MutableLiveData(false)
    var isDarkMode = MutableLiveData(false)
    var isAutoLogin = MutableLiveData(false)

    var isSearchable = MutableLiveData(false)
    var isFollowable = MutableLiveData(false)
    var isPublic = MutableLiveData(false)
    var isSelected = MutableLiveData(false)
    var isChanged = MutableLiveData(false)
    
    val isEditMode = MutableLiveData<Boolean>(false)
    val isShowTip = MutableLiveData(false)
    val isShowBanner = MutableLiveData(false)
    val isShowDialog = MutableLiveData(false)
    
    val passwordError = MutableLiveData<String>()
    val urlNameError = MutableLiveData<String>()
    
    val emailError = MutableLiveData<String>()
    val nicknameError = MutableLiveData<String>()
    val profileError = MutableLiveData<String>()
    val pinError = MutableLiveData<String>()
    val birthError = MutableLiveData<String>()
    val phoneError = MutableLiveData<String>()
    val addressError = MutableLiveData<String>()
    val genderError = MutableLiveData<String>()
    val zipError = MutableLiveData<String>()
    val nameError = MutableLiveData<String>()
    val ageError = MutableLiveData<String>()
    val countryError = MutableLiveData<String>()
    val languageError = MutableLiveData<String>()
    val timezoneError = MutableLiveData<String>()
    val statusError = MutableLiveData<String>()
    val roleError = MutableLiveData<String>()
    val sessionError = MutableLiveData<String>()
    val tokenError = MutableLiveData<String>()
    val pageError = MutableLiveData<String>()
    
    val sortOrder = MutableLiveData<String>()
    val filterMode = MutableLiveData<String>()
    val viewMode = MutableLiveData<String>()
    val pageIndex = MutableLiveData<Int>()
    val tabIndex = MutableLiveData<Int>()
    val scrollPosition = MutableLiveData<Int>()
    val listSize = MutableLiveData<Int>()
    val cursor = MutableLiveData<String>()
    val retryCount = MutableLiveData<Int>()
    
    val resultCode = MutableLiveData<Int>()
    val errorCode = MutableLiveData<String>()
    val messageCode = MutableLiveData<String>()
    val warningCode = MutableLiveData<String>()
    val noticeCode = MutableLiveData<String>()
    val infoCode = MutableLiveData<String>()
    val debugCode = MutableLiveData<String>()
    val actionCode = MutableLiveData<String>()
    
    val titleText = MutableLiveData<String>()
    val bodyText = MutableLiveData<String>()
    val footerText = MutableLiveData<String>()
    val closeText = MutableLiveData<String>()
    val helpText = MutableLiveData<String>()

    /**
     * 회원 정보(없으면 게스트 정보) 바인딩
     */
    fun loadProfile(user: User?, guestUser: GuestUser?) {
        // A non-null user wins even when guestUser is also given. If both are null, nothing is
        // written and the previous values stay.
        if (user != null) {
            profileIconUrl.value = user.profileIconUrl
            displayName.value = user.displayName
            // An empty urlName becomes null, so observers see null for both missing and blank
            // values; for example "" gives null while "abc" stays "abc".
            urlName.value = user.urlName?.takeIf { it.isNotEmpty() }
            tmpPassword.value = user.isTmpPassword
        } else if (guestUser != null) {
            // Guest nulls for the icon path and nickname fall back to "", but displayKey is passed
            // through as is and may be null.
            profileIconUrl.value = guestUser.userProfileImagePath ?: ""
            displayName.value = guestUser.nickname ?: ""
            urlName.value = guestUser.displayKey
            // A guest never keeps the temporary-password flag, whatever value was set before.
            tmpPassword.value = false
        }
    }
    /**
     * isGuest / isMember 값으로 파생 상태와 옵션 LiveData 값을 갱신
     */
    fun syncGuestFlags() {
        // Compares against false rather than negating, so a null isGuest disables logout instead
        // of enabling it. For example, isGuest=false and isMember=true give logout true and
        // private mode true.
        isLogoutEnabled.value = isGuest.value == false
        isPrivateMode.value = isGuest.value == true || isMember.value == true
        // The option flags below copy isGuest directly, including null if isGuest holds none. Only
        // isChanged follows isMember instead.
        isLocationOn.value = isGuest.value
        isAdsOn.value = isGuest.value
        isBioAuthOn.value = isGuest.value
        isSyncOn.value = isGuest.value
        isDarkMode.value = isGuest.value
        isAutoLogin.value = isGuest.value
        isSearchable.value = isGuest.value
        isFollowable.value = isGuest.value
        isPublic.value = isGuest.value
        isSelected.value = isGuest.value
        isChanged.value = isMember.value
    }

}
