/*
 * Turns a tap on one item of the account settings menu into an action, picked by the item's fixed
 * index. Most items start a screen from the fragment behind the presenter. Some log a tracking
 * event first, and some are gated by account checks: login, a missing URL name, a temporary
 * password or an unconfirmed email. Reaction items and web pages are passed to fragment methods. A
 * few items hand a presenter-built object to `presenter.runAction`, and the update item goes
 * through `AppUpdateService`. Presenter state such as `mReferrer` and `trackingUniqueId` is read
 * at tap time.
 */
package mu.note.presentation.setting.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import android.view.View
import mu.note.R
import mu.note.model.help.HelpPage
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.reaction.ReactionKind
import mu.note.model.url.WebConstants
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.creator.CreatorProfileManageActivity
import mu.note.presentation.dashboard.AccessAnalysisActivity
import mu.note.presentation.dashboard.BadgeActivity
import mu.note.presentation.dashboard.FeeManageActivity
import mu.note.presentation.dashboard.SalesConfirmationActivity
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.login.SignUpWithMailActivity
import mu.note.presentation.noteList.RecentlyWatchedNoteListActivity
import mu.note.presentation.notification.NotificationSettingActivity
import mu.note.presentation.ownNote.OwnNoteListActivity
import mu.note.presentation.setting.AccountManageActivity
import mu.note.presentation.setting.PasswordSettingsActivity
import mu.note.presentation.setting.ScreenModeChangeActivity
import mu.note.presentation.setting.SecurityActivity
import mu.note.service.AccountService
import mu.note.service.AppUpdateService
import mu.note.service.FirebaseService
import mu.note.service.NoteUrlService
import mu.note.tracking.EventTracker
import mu.note.util.HelpURLGenerator
import mu.note.util.MailConfirmingExecutor
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/**
 * Each instance is bound to one menu item through `index`, so each click on it runs the same
 * branch. Every branch casts `presenter.view` to `AccountSettingFragment`, and that cast throws if
 * the view is of another type.
 */
class AccountSettingMenuClickListener(
    val presenter: AccountSettingPresenterImpl,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(index) {
            0 -> {
                // Starting a screen from here needs the fragment's context; without one, the tap
                // silently does nothing.
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, RecentlyWatchedNoteListActivity::class.java))
                }
            }
            1 -> {
                // The event is logged before the URL-name check, so a tap is tracked even when the
                // screen is then refused.
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_access_analysis_menu"
                    )
                }
                // When the URL name is missing, the fragment shows its notice instead of
                // navigating. Items 2, 3 and 22 apply the same gate.
                if (AccountService.isUrlNameMissing()) {
                    (presenter.view as AccountSettingFragment).showUrlNameMissing()
                } else {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        fragment.startActivity(Intent(it, AccessAnalysisActivity::class.java))
                    }
                }
            }
            2 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_badge_menu"
                    )
                }
                if (AccountService.isUrlNameMissing()) {
                    (presenter.view as AccountSettingFragment).showUrlNameMissing()
                } else {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        val intent = Intent(it, BadgeActivity::class.java)
                        // The `String?` cast selects the `String` overload of `putExtra`, leaving
                        // the extra present with a null value.
                        intent.putExtra("EXTRA_DETAIL_BADGE_KIND", null as String?)
                        fragment.startActivity(intent)
                    }
                }
            }
            3 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_sales_confirmation_menu"
                    )
                }
                if (AccountService.isUrlNameMissing()) {
                    (presenter.view as AccountSettingFragment).showUrlNameMissing()
                } else {
                    // With a temporary password, the password settings screen opens instead and is
                    // given the sales confirmation intent as its argument. Otherwise the sales
                    // screen is started directly.
                    if (AccountService.isTemporaryPassword()) {
                        val fragment = presenter.view as AccountSettingFragment
                        fragment.context?.let {
                            fragment.startActivity(
                                PasswordSettingsActivity.createIntent(
                                    it,
                                    Intent(it, SalesConfirmationActivity::class.java)
                                )
                            )
                        }
                    } else {
                        val fragment = presenter.view as AccountSettingFragment
                        fragment.context?.let {
                            fragment.startActivity(Intent(it, SalesConfirmationActivity::class.java))
                        }
                    }
                }
            }
            // Items 4 to 8 all go to `openReactionSetting`. Item 4 passes null, while items 5 to 8
            // each name one `ReactionKind`.
            4 -> (presenter.view as AccountSettingFragment).openReactionSetting(null)
            5 -> (presenter.view as AccountSettingFragment).openReactionSetting(ReactionKind.FOLLOW)
            6 -> (presenter.view as AccountSettingFragment).openReactionSetting(ReactionKind.PURCHASE_NOTE)
            7 -> (presenter.view as AccountSettingFragment).openReactionSetting(ReactionKind.MAGAZINE_ADDITIONAL)
            8 -> (presenter.view as AccountSettingFragment).openReactionSetting(ReactionKind.SHARE)
            9 -> {
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(CreatorProfileManageActivity.createIntent(it))
                }
            }
            10 -> {
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, AccountManageActivity::class.java))
                }
            }
            11 -> {
                // Nothing happens unless someone is logged in. If `getCurrentUser` then returns
                // null, the event has already been logged but no screen opens.
                if (AccountService.isLoggedIn()) {
                    presenter.eventTracker?.let {
                        EventTracker.logEvent(
                            it,
                            "tap_my_account_menu"
                        )
                    }
                    AccountService.getCurrentUser()?.let { user ->
                        val referrer = presenter.mReferrer
                        val fragment = presenter.view as AccountSettingFragment
                        fragment.context?.let {
                            fragment.startActivity(CreatorActivity.createIntent(it, referrer, user))
                        }
                    }
                }
            }
            12 -> {
                // This uses the same temporary-password detour as item 3, but without the URL-name
                // gate and without an event; item 15 repeats the pattern for the security screen.
                if (AccountService.isTemporaryPassword()) {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        fragment.startActivity(
                            PasswordSettingsActivity.createIntent(
                                it,
                                Intent(it, FeeManageActivity::class.java)
                            )
                        )
                    }
                } else {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        fragment.startActivity(Intent(it, FeeManageActivity::class.java))
                    }
                }
            }
            13 -> {
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, ScreenModeChangeActivity::class.java))
                }
            }
            14 -> {
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(Intent(it, NotificationSettingActivity::class.java))
                }
            }
            15 -> {
                if (AccountService.isTemporaryPassword()) {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        fragment.startActivity(
                            PasswordSettingsActivity.createIntent(
                                it,
                                Intent(it, SecurityActivity::class.java)
                            )
                        )
                    }
                } else {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        fragment.startActivity(Intent(it, SecurityActivity::class.java))
                    }
                }
            }
            16 -> {
                // Items 16 to 20 each resolve one URL and pass it to `openWebPage`. Items 16, 19
                // and 20 use help pages; items 17 and 18 use `NoteUrlService`.
                val url = HelpURLGenerator.getHelpUrl(HelpPage.ROOT)
                (presenter.view as AccountSettingFragment).openWebPage(url)
            }
            17 -> {
                // The remote value is used only when each step in the chain is present and
                // non-empty. `ifEmpty { null }` turns "" into null, so an empty configured value
                // also falls back to the `PRIVACY_POLICY` path.
                val url = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.privacyPolicyUrl?.ifEmpty { null }
                    ?: NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.PRIVACY_POLICY)
                (presenter.view as AccountSettingFragment).openWebPage(url)
            }
            18 -> {
                val url = NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.TERMS)
                (presenter.view as AccountSettingFragment).openWebPage(url)
            }
            19 -> {
                val url = HelpURLGenerator.getHelpUrl(HelpPage.CONTACT)
                (presenter.view as AccountSettingFragment).openWebPage(url)
            }
            20 -> {
                val url = HelpURLGenerator.getHelpUrl(HelpPage.RELEASE_NOTE)
                (presenter.view as AccountSettingFragment).openWebPage(url)
            }
            21 -> {
                val fragment = presenter.view as AccountSettingFragment
                // The title is set before the licenses screen starts so that it applies to that
                // launch. This call runs even when the context is null and nothing is started.
                OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.license))
                fragment.context?.let {
                    fragment.startActivity(Intent(it, OssLicensesMenuActivity::class.java))
                }
            }
            22 -> {
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_my_note_list_menu"
                    )
                }
                if (AccountService.isUrlNameMissing()) {
                    (presenter.view as AccountSettingFragment).showUrlNameMissing()
                } else {
                    val fragment = presenter.view as AccountSettingFragment
                    fragment.context?.let {
                        fragment.startActivity(Intent(it, OwnNoteListActivity::class.java))
                    }
                }
            }
            // Items 23, 26 and 27 do no work here themselves; each passes an object built from the
            // presenter to `presenter.runAction`.
            23 -> presenter.runAction(setupClickListener31(presenter))
            24 -> {
                // Both events are logged in this order before the update request, whatever its
                // outcome. A null tracker skips both.
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "tap_app_available_menu"
                    )
                }
                presenter.eventTracker?.let {
                    EventTracker.logEvent(
                        it,
                        "app_update_request"
                    )
                }
                val listener = onAppAvailableSelected(presenter)
                // The request is given the fragment's root view, whose binding must be non-null
                // for the `!!`, along with the listener built from the presenter and the
                // fragment's `appUpdateLauncher`.
                AppUpdateService.requestAppUpdate(
                    (presenter.view as AccountSettingFragment).binding!!.root,
                    listener,
                    (presenter.view as AccountSettingFragment).appUpdateLauncher
                )
            }
            25 -> {
                // The registration origin is marked as account settings and passed to sign-up
                // together with the presenter's `trackingUniqueId`.
                val registerFrom = RegisterFrom()
                registerFrom.setType(RegisterFromType.ACCOUNT_SETTING)
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(
                        SignUpWithMailActivity.createIntent(it, presenter.trackingUniqueId, registerFrom)
                    )
                }
                // This sits outside the context `let`, so the event is sent even when no screen
                // was started. Its `screen_name` is the presenter's `mReferrer`.
                presenter.eventTracker?.let { it.sendEvent(
                    bundleOf("screen_name" to presenter.mReferrer),
                    "tap_goto_sign_up"
                )
                }
            }
            26 -> presenter.runAction(setupClickListener34_1(presenter))
            27 -> presenter.runAction(setupClickListener35_1(presenter))
            28 -> {
                val registerFrom = RegisterFrom()
                registerFrom.setType(RegisterFromType.ACCOUNT_SETTING)
                val fragment = presenter.view as AccountSettingFragment
                fragment.context?.let {
                    fragment.startActivity(
                        LoginActivity.createIntent(it, presenter.trackingUniqueId, registerFrom)
                    )
                }
                // This is the same as sign-up: the event is sent after the start attempt, whether
                // or not a context was available.
                presenter.eventTracker?.let { it.sendEvent(
                    bundleOf("screen_name" to presenter.mReferrer),
                    "tap_goto_login"
                )
                }
            }
            else -> if (AccountService.isEmailUnconfirmed()) {
                (presenter.view as AccountSettingFragment).activity?.let {
                    // Every index outside 0 to 28 reaches this branch, and it acts only while the
                    // email is unconfirmed. It needs the fragment's activity, for its
                    // `supportFragmentManager`, rather than just a context. A null activity means
                    // nothing is shown.
                    MailConfirmingExecutor.execute(
                        it,
                        it.supportFragmentManager,
                        MailConfirmingType.Request
                    )
                }
            }
        }
    }

}
