/*
 * Runs the account management screen: init puts click listeners into the view model, fills the
 * social login flags and then loads the screen through refresh. Setting switches and account
 * unlinks run in main-dispatcher coroutines and report back through the Init closures. On failure
 * those closures show the error and either revert the switch or set a failure flag; after a
 * successful unlink they call refresh again. refresh starts three network fetches whose results go
 * to the Refresh closures. init must run first, since it sets eventTracker and every listener.
 */
package mu.note.presentation.setting

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import mu.note.notification.GlobalRelay
import mu.note.presentation.withdraw.WithdrawActivity
import mu.note.presentation.login.GoogleOAuthActivity
import mu.note.model.login.SocialLoginMode
import mu.note.model.help.HelpPage
import mu.note.util.HelpURLGenerator
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.api.ApiResponse
import mu.note.model.setting.UserEmail
import mu.note.model.setting.UserSetting
import mu.note.model.setting.UserSettingList
import mu.note.model.social.Authentication
import mu.note.model.social.AuthenticationListResponse
import mu.note.net.NoteClient
import mu.note.repository.CurrentUserRepository
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.OAuthRepository
import mu.note.repository.OAuthRepositoryImpl
import mu.note.repository.UserSettingRepository
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.LogoutService
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.start.StartActivity
import mu.note.service.PurchaseService
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

class AccountManagePresenterImpl(
  view: AccountManageActivity,
  val viewModel: AccountManageViewModel,
  currentUserRepository: CurrentUserRepositoryImpl,
  userSettingRepository: UserSettingRepositoryImpl,
  oAuthRepository: OAuthRepositoryImpl,
  val messageGenerator: MessageGenerator
) : AccountManagePresenter {
  /**
   * These are stored under their interface types, but init and the fetch methods cast them back to
   * AccountManageActivity and the Impl classes to reach the activity and each repository's
   * context, so the concrete types must stay.
   */
  val view: AccountManageView = view
  val currentUserRepository: CurrentUserRepository = currentUserRepository
  val userSettingRepository: UserSettingRepository = userSettingRepository
  val oAuthRepository: OAuthRepository = oAuthRepository
  val disposables = CompositeDisposable()
  /**
   * Set only by init; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var eventTracker: EventTracker

  override fun init(eventTracker: EventTracker) {
    this.eventTracker = eventTracker
    val activity = view as AccountManageActivity
    viewModel.onClickServiceContractLink.value = View.OnClickListener {
      activity.startActivity(Intent(activity, NoteIdChangeActivity::class.java))
    }
    viewModel.onClickEmailChance.value = View.OnClickListener {
      activity.startActivity(Intent(activity, UserEmailChangeActivity::class.java))
    }
    viewModel.onClickAllowPromotion.value = View.OnClickListener {
      activity.startActivity(Intent(activity, WithdrawActivity::class.java))
    }
    // Sends the switch's new state unchanged; on failure AccountManagePresenterImplInitClosure6x1
    // flips the switch back.
    viewModel.onClickNoteIdExplain.value = View.OnClickListener { v ->
      val switch = v as SwitchCompat
      updateUserSetting(AccountManagePresenterImplInitClosure6x1(this, switch), UserSetting.PROMOTION_ALLOW_SETTING, switch.isChecked)
    }
    viewModel.promotionSummary.value = HelpURLGenerator.getHelpUrl(HelpPage.ROOT)
    // The switches of the settings that are shown on when their setting is off send the opposite.
    viewModel.onClickDeleteAccount.value = View.OnClickListener { v ->
      val switch = v as SwitchCompat
      // Example: turning this switch on makes isChecked true, so false is sent for
      // DEFAULT_COMMENT_OFF_SETTING.
      updateUserSetting(AccountManagePresenterImplInitClosure7x1(this, switch), UserSetting.DEFAULT_COMMENT_OFF_SETTING, !switch.isChecked)
    }
    viewModel.onClickPlaisePromotionExplain.value = View.OnClickListener { v ->
      val switch = v as SwitchCompat
      // isAccountExists follows the switch before the request; on failure
      // AccountManagePresenterImplInitClosure10x1 reverts only the switch.
      viewModel.isAccountExists.value = switch.isChecked
      updateUserSetting(AccountManagePresenterImplInitClosure10x1(this, switch), UserSetting.NOTE_COMPONENT_OFF_SETTING, !switch.isChecked)
    }
    viewModel.onClickNoteIdChance.value = View.OnClickListener { v ->
      val switch = v as SwitchCompat
      // Reuses AccountManagePresenterImplInitClosure7x1, so a failure here is handled the same way
      // as for the comment setting.
      updateUserSetting(AccountManagePresenterImplInitClosure7x1(this, switch), UserSetting.OTHER_RELATED_NOTE_ENABLE_SETTING, switch.isChecked)
    }
    // Linking a Google account (the switch is enabled while none is linked); the screen refreshes on return.
    viewModel.onClickAgreeDialogYes.value = View.OnClickListener {
      activity.startActivity(GoogleOAuthActivity.createIntent(activity, SocialLoginMode.LINK, null, null))
    }
    // Unlinking Google (signed out of Google then) and X.
    viewModel.onClickGoogleAccountContainer.value = View.OnClickListener {
      // On success AccountManagePresenterImplInitClosure5x1 signs out of Google and refreshes; on
      // failure it sets logoutFailed.
      CoroutineScope(Dispatchers.Main).launch(block = AccountManagePresenterImplDeleteOauthConnectionClosure(this, "google", AccountManagePresenterImplInitClosure5x1(this)))
    }
    viewModel.onClickVersionInfoButton.value = View.OnClickListener {
      // On success AccountManagePresenterImplInitClosure4x1 refreshes; on failure it sets
      // refreshFailed.
      CoroutineScope(Dispatchers.Main).launch(block = AccountManagePresenterImplDeleteOauthConnectionClosure(this, "twitter", AccountManagePresenterImplInitClosure4x1(this)))
    }
    viewModel.onClickLogoutButton.value = View.OnClickListener {
      CoroutineScope(Dispatchers.Main).launch {
        LogoutService.logout()
        // This runs only after logout returns; NEW_TASK with CLEAR_TASK removes this screen and
        // the rest of the back stack.
        activity.startActivity(StartActivity.newIntent(activity, LaunchFrom.INTERNAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
      }
    }
    // Called directly with an empty relay value, so the social login flags are set once before
    // refresh.
    AccountManagePresenterImplInitClosure12(this).invoke(GlobalRelay.Empty())
    refresh()
  }

  override fun destroy() {
    disposables.clear()
  }

  /**
   * The three fetches run in separate coroutines and may finish in any order, while the user name,
   * url-name flag and purchase flag are read synchronously.
   */
  fun refresh() {
    fetchAuthenticationList(AccountManagePresenterImplRefreshOAuthConnectionClosure(this))
    fetchUserSetting(AccountManagePresenterImplRefreshUserSettingClosure(this))
    val user = AccountService.getCurrentUser()
    // Null when getCurrentUser returns null.
    viewModel.userUrlName.value = user?.urlName
    viewModel.urlNameEnabled.value = !AccountService.isUrlNameMissing()

    fetchEmail(AccountManagePresenterImplRefreshUserClosure(this))

    viewModel.purchaseAvailable.value = PurchaseService.isPurchaseEnabled
  }

  /**
   * Returns before the request finishes; the key, value and callback are handed to
   * AccountManagePresenterImplUpdateUserSettingClosure.
   */
  fun updateUserSetting(callback: (Throwable?) -> Unit, key: String, enabled: Boolean) {
    CoroutineScope(Dispatchers.Main).launch(
      block = AccountManagePresenterImplUpdateUserSettingClosure(this, key, enabled, callback)
    )
  }

  /**
   * Builds a fresh NoteClient from the OAuth repository's context on each call. The callback gets
   * (list, null) on success, (null, null) when the response has no data, or (null, error) when
   * anything throws.
   */
  private fun fetchAuthenticationList(callback: (List<Authentication>?, Throwable?) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val client = NoteClient.builder((oAuthRepository as OAuthRepositoryImpl).context)
        val response: ApiResponse<AuthenticationListResponse> = client.fetchAuthenticationList()

        val data = response.data

        callback(data?.authenticationList, null)
      } catch (e: Throwable) {
        callback(null, e)
      }
    }
  }

  /**
   * Same pattern with the settings repository's context: (settings, null), (null, null) or (null,
   * error).
   */
  private fun fetchUserSetting(callback: (List<UserSetting>?, Throwable?) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val client = NoteClient.builder((userSettingRepository as UserSettingRepositoryImpl).context)
        val response: ApiResponse<UserSettingList> = client.fetchUserSetting()

        val data = response.data

        callback(data?.userSettings, null)
      } catch (e: Throwable) {
        callback(null, e)
      }
    }
  }

  /**
   * Errors are dropped, so the callback gets null both for a missing email and for a failure.
   */
  private fun fetchEmail(callback: (String?) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val client = NoteClient.builder((currentUserRepository as CurrentUserRepositoryImpl).context)
        val response: ApiResponse<UserEmail> = client.fetchUserEmail()

        val data = response.data

        callback(data?.email)
      } catch (e: Throwable) {
        callback(null)
      }
    }
  }
}
