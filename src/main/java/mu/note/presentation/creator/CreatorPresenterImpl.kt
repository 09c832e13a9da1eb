/*
 * Drives a creator's profile screen: it binds a fetched user into the view model's header state
 * and keeps the activity's options menu in step with login, ownership, follow and block state.
 * Network work runs in closures launched on the main dispatcher, whose results come back through
 * callbacks such as onUserFetchFinished. init must run first because it sets the lateinit
 * eventTracker and notificationManager and subscribes to GlobalRelay streams. Those subscriptions
 * live in disposables until onScreenDestroyed, while the mail-activation subscription lives in
 * readHistoryDisposables from resume to stop. Many methods cast view to CreatorActivity, so they
 * work only with that activity.
 */
package mu.note.presentation.creator

import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.creator.RelationCreatorAdapter
import mu.note.model.creator.CustomMenu
import mu.note.model.creator.User
import mu.note.model.follow.SuperFollowResponse
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.notification.GlobalRelay
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.util.ClipboardExecutor
import mu.note.util.SharableContentExecutor
import mu.note.util.WebBrowserOpener
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.login.SignupOrLoginActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.repository.BlocksRepository
import mu.note.repository.CreatorsRepository
import mu.note.repository.TrackingRepository
import mu.note.repository.UsersRepository
import mu.note.service.AccountService
import mu.note.service.FirebaseService
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.AlertDialogExecutor
import mu.note.util.GlideUtil
import mu.note.util.MessageGenerator
import mu.note.util.WebURLOpenExecutor

@StabilityInferred(parameters = 0)
class CreatorPresenterImpl(
    val view: CreatorView,
    val viewModel: CreatorViewModel,
    internal val creatorsRepository: CreatorsRepository,
    internal val usersRepository: UsersRepository,
    internal val blocksRepository: BlocksRepository,
    internal val trackingRepository: TrackingRepository,
    internal val messageGenerator: MessageGenerator,
) : CreatorPresenter, RelationCreatorAdapter.RelationCreatorAdapterListener {
    /**
     * Holds the urlName for which onScreenCreated last launched a creator-info fetch.
     */
    internal var lastUrlName: String? = null

    /**
     * Holds the relay subscriptions made in init; onScreenDestroyed clears them.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Gets one subscription on each onScreenResumed and is cleared in onScreenStopped, so repeated
     * resumes do not stack subscriptions.
     */
    internal val readHistoryDisposables = CompositeDisposable()
    internal var customMenuList: List<CustomMenu> = emptyList()
    /**
     * When this is null or empty, onUserFetchFinished fetches related creators again.
     */
    internal var relationCreators: List<User>? = null
    internal var blockedMenuVisible = false
    /**
     * Set only in init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Read from the view model on every access, so each check sees the creator currently stored
     * there.
     */
    private val user: User? get() = viewModel.getUser()
    lateinit var notificationManager: NotificationManagerCompat

    /**
     * The header image URL is read back through viewModel.getUser() rather than taken from the
     * argument.
     */
    fun bindUser(user: User) {
        viewModel.creator.value = user
        viewModel.referrerId.value = Referrer.fromUser(user)
        (view as CreatorActivity).apply {
            val headerImageUrl = viewModel.getUser()?.headerImageUrl
            // A null or empty URL hides the header and clears its image; otherwise Glide loads the
            // image and the closure receives the result.
            if (headerImageUrl.isNullOrEmpty()) {
                viewModel.setHeaderVisible(false)
                viewModel.headerViewModel.value?.headerImage?.value = null
            } else {
                // If no request manager is returned, the safe calls skip the load and the header
                // keeps its current state.
                GlideUtil.getRequestManager(this)
                    ?.load(headerImageUrl)
                    ?.placeholder(R.color.background_secondary)
                    ?.centerCrop()
                    ?.dontAnimate()
                    ?.listener(CreatorActivityLoadHeaderClosure(this))
                    ?.submit()
            }
        }

        // Pro users use isCreatorFollowNumberDisplayed and other users use isShowFollowCount; a
        // null flag becomes false. For example, a pro user whose flag is null has both counts
        // hidden.
        val countVisible = when (user.isProUser) {
            true -> user.isCreatorFollowNumberDisplayed
            false -> user.isShowFollowCount
        } ?: false
        // Following and follower counts share one visibility flag.
        viewModel.headerViewModel.value?.followCountVisible?.value = countVisible
        viewModel.headerViewModel.value?.followerCountVisible?.value = countVisible
        // Super-follow status is fetched only when the user is marked as following; a missing key
        // returns early and leaves isFollowing unchanged.
        if (user.isFollowing == true) {
            val key = user.key ?: return
            // The error argument is ignored. A null response sets both flags to false, so a failed
            // fetch shows the user as not followed.
            val callback: (SuperFollowResponse?, Throwable?) -> Unit = { response, _ ->
                viewModel.headerViewModel.value?.isFollowing?.value =
                    response != null && !response.isNotFollowed
                viewModel.headerViewModel.value?.isSuperFollowed?.value =
                    response != null && response.isSuperFollowed
            }
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplGetSuperFollowClosure(this, key, callback)
            )
        } else {
            // The not-following case is set directly, without a request.
            viewModel.headerViewModel.value?.isFollowing?.value = false
        }
    }

    /**
     * Tags the signup or login flow with the CREATOR type and this creator's urlName; the key is
     * null when no user is loaded.
     */
    private fun createRegisterFrom(): RegisterFrom {
        return RegisterFrom().apply {
            type = RegisterFromType.CREATOR
            key = user?.urlName
        }
    }

    /**
     * true asks for confirmation before blocking, false unblocks at once; without a user id
     * nothing happens.
     */
    override fun toggleUserBlock(isBlocked: Boolean) {
        val userId = user?.id ?: return
        if (isBlocked) {
            // A missing display name is formatted into the message as an empty string.
            val displayName = user?.displayName ?: ""
            val onConfirmed = CreatorPresenterImplOnUserBlockTappedClosure(this, userId)
            with(view as CreatorActivity) {
                // The dialog is shown only while the activity is at least STARTED; otherwise the
                // tap is dropped.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val message = getString(R.string.creator_block_confirm_format, displayName)
                    // Only the positive button runs onConfirmed, which blocks this userId; there
                    // is no neutral button.
                    AlertDialogExecutor.show(
                        this,
                        message,
                        R.string.block_appeal,
                        null,
                        R.string.cancel,
                        CreatorActivityShowUserBlockConfirmClosure(onConfirmed),
                    )
                }
            }
        } else {
            // The unblock result goes to the update closure with false, the same value sent to the
            // register call.
            val callback = CreatorPresenterImplUpdateUserBlockClosure(this, false)
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplRegisterBlockClosure(false, this, userId, callback)
            )
        }
    }

    internal fun onUserFetchFinished(user: User) {
        bindUser(user)
        // Visible only when the viewer is not the creator and does not follow them. For a
        // logged-out viewer, getCurrentUser() is null, so a non-following creator with an id shows
        // the button.
        viewModel.followButtonVisible.value =
            AccountService.getCurrentUser()?.id != user.id && !user.isUserFollowing
        (view as CreatorActivity).title = user.displayName

        CoroutineScope(Dispatchers.Main).launch(
            block = CreatorPresenterImplPostReadHistoryClosure(this, user)
        )
        // Runs before the custom-menu and related-creator fetches finish, so the menu reflects
        // state as it is now.
        refreshMenu()

        // Without a urlName, neither the custom menu nor the related creators are fetched.
        user.urlName?.apply u@{
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplFetchCustomMenuListClosure(
                    this@CreatorPresenterImpl,
                    this@u,
                    CreatorPresenterImplOnUserFetchFinishedClosure1x1(this@CreatorPresenterImpl)
                )
            )
            if (AccountService.isLoggedIn() && user.isOwnUser.not()) {
                // Example: a logged-in viewer who already follows the creator and has a loaded
                // list skips this fetch.
                if (relationCreators.isNullOrEmpty() || user.isUserFollowing.not()) {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = CreatorPresenterImplFetchRelationCreatorListClosure(
                            this@CreatorPresenterImpl,
                            this@u,
                            CreatorPresenterImplOnUserFetchFinishedClosure1x2(this@CreatorPresenterImpl)
                        )
                    )
                }
            }
        }
    }

    internal fun updateSuperFollowState(isVisible: Boolean) {
        // Continues only when followButtonVisible is exactly true; a null or false value returns
        // without touching the menu.
        if (viewModel.followButtonVisible.value?.not() != false) return
        viewModel.creatorMenu.value = isVisible
        // A blocked creator never gets a follow item, even when isVisible is true.
        val isFollowMenuVisible = isVisible && user?.isBlocked != true
        with(view as CreatorActivity) {
            followItem?.isVisible = isFollowMenuVisible
            // While the follow item shows, search and share move to the overflow so they do not
            // crowd it out.
            val showAsAction =
                if (isFollowMenuVisible) MenuItem.SHOW_AS_ACTION_NEVER else MenuItem.SHOW_AS_ACTION_IF_ROOM
            searchItem?.setShowAsAction(showAsAction)
            shareItem?.setShowAsAction(showAsAction)
        }
    }

    override fun refreshMenu() {
        val isFollowVisible = viewModel.creatorMenu.value ?: false
        val isLoggedIn = AccountService.isLoggedIn()
        // A logged-in viewer with no current user object counts as someone other than the creator.
        val isManagerVisible =
            isLoggedIn && AccountService.getCurrentUser().let { it == null || it.id != user?.id }
        val isCustomMenu = user?.isUserFollowing ?: false
        val isFollowEach = user?.isUserFollowed ?: false
        // Contact also needs a urlName that is not in the Firebase official list; a null urlName
        // hides it.
        val isContactVisible = isManagerVisible &&
            AccountService.getCurrentUser().let { it == null || it.id != user?.id } &&
            user?.urlName?.let { FirebaseService.getOfficialUrlNameList().contains(it).not() } ?: false
        // Because of this flag, at most one of block and unblock is visible.
        val isBlocked = user?.isBlocked == true

        with(view as CreatorActivity) {
            creatorContactItem?.isVisible = isContactVisible
            violationReportItem?.isVisible = isManagerVisible
            blockItem?.isVisible = isManagerVisible && !isBlocked
            unblockItem?.isVisible = isManagerVisible && isBlocked
            searchItem?.isVisible = true
            shareItem?.isVisible = true
            updateSuperFollowState(isFollowVisible)
        }
        (view as CreatorActivity).followItem?.apply {
            // Following takes precedence over follow-back, so a mutual follow shows the following
            // title.
            val strId = when {
                isCustomMenu -> R.string.following
                isFollowEach -> R.string.follow_back
                else -> R.string.follow
            }
            title = messageGenerator.formatResource(strId)
        }
    }

    internal fun onAlertButtonClicked(buttonType: AlertDialogExecutor.ButtonType) {
        when (buttonType) {
            // Positive opens the combined signup-or-login screen, tagged with this creator.
            AlertDialogExecutor.ButtonType.POSITIVE -> {
                with(view as CreatorActivity) {
                    startActivity(SignupOrLoginActivity.createIntent(this, createRegisterFrom()))
                }
            }

            AlertDialogExecutor.ButtonType.NEGATIVE -> {
                // A guest token gets the signup suggestion dialog, shown only when the activity is
                // at least STARTED; without one, the plain login screen opens.
                if (AccountService.hasGuestToken()) {
                    val registerFrom = createRegisterFrom()
                    with(view as CreatorActivity) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            GuestSignupSuggestionDialogFragment.newInstance(null, registerFrom)
                                .show(supportFragmentManager, "GuestSignupSuggestionDialogFragment")
                        }
                    }
                } else {
                    with(view as CreatorActivity) {
                        startActivity(
                            LoginActivity.createIntent(
                                this,
                                null,
                                createRegisterFrom()
                            )
                        )
                    }
                }
            }

            else -> {
                //何もしない。
            }
        }
    }

    internal fun onUserChanged(user: User) {
        // Items are cast to User, so this adapter must hold only users; an unknown id leaves it
        // unchanged.
        with(viewModel.noteListAdapter.value) {
            if (this == null) return@with
            val position = items.indexOfFirst { (it as User).id == user.id }
            if (position == -1) return@with
            replaceItem(position, user)
        }
        // Social links are refetched only when the changed user is the creator on screen and has a
        // urlName.
        if (viewModel.getUser()?.id == user.id) {
            user.urlName?.apply {
                CoroutineScope(Dispatchers.Main).launch(
                    block = CreatorPresenterImplFetchSocialLinksClosure(
                        this@CreatorPresenterImpl,
                        this,
                        CreatorPresenterImplOnUserChangedClosure(this@CreatorPresenterImpl, user)
                    )
                )
            }
        }
    }

    /**
     * Refetches the custom menus for the current creator; without a urlName nothing happens.
     */
    internal fun onCustomMenuChangeCaught() {
        user?.urlName?.apply {
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplFetchCustomMenuListClosure(
                    this@CreatorPresenterImpl,
                    this@apply,
                    CreatorPresenterImplOnCustomMenuChangeCaughtClosure1x1(this@CreatorPresenterImpl)
                )
            )
        }
    }

    /**
     * Set in init to the referrer, or to launchReferrer when that is null; link tabs pass it when
     * opening URLs.
     */
    var mReferrer: String = ""

    override fun init(
        eventTracker: EventTracker,
        user: User?,
        referrer: String?,
        launchReferrer: String,
        isPushLaunchFlow: Boolean,
        notificationManager: NotificationManagerCompat
    ) {
        this.eventTracker = eventTracker
        this.notificationManager = notificationManager
        mReferrer = referrer ?: launchReferrer
        // A null user leaves viewModel.creator as it was.
        user?.let { viewModel.creator.value = it }
        // User updates and follow changes share one handler; each pin and work-set relay has its
        // own closure.
        disposables.addAll(
            GlobalRelay.updatedUserRelay.subscribe { CreatorPresenterImplInitClosure(this).invoke(it as User) },
            GlobalRelay.onFollowChanged.subscribe { CreatorPresenterImplInitClosure(this).invoke(it as User) },
            GlobalRelay.notePinnedRelay.subscribe { CreatorPresenterImplInitClosure2(this).invoke(it as Note) },
            GlobalRelay.noteUnpinnedRelay.subscribe { CreatorPresenterImplInitClosure3(this).invoke(it as Note) },
            GlobalRelay.noteForWorkSetRelay.subscribe { CreatorPresenterImplInitClosure4(this).invoke(it as Note) },
            GlobalRelay.noteForWorkUnsetRelay.subscribe { CreatorPresenterImplInitClosure5(this).invoke(it as Note) }
        )
    }

    override fun onScreenCreated() {
        // Without a urlName no fetch starts and lastUrlName keeps its old value.
        val urlName = user?.urlName ?: return
        lastUrlName = urlName
        val callback: (User?, Throwable?) -> Unit = { fetched, t ->
            CreatorPresenterImplOnScreenCreatedClosure(this, urlName).invoke(fetched, t)
        }
        CoroutineScope(Dispatchers.Main).launch(block = CreatorPresenterImplFetchCreatorInfoClosure(this, urlName, callback))
    }

    // While shown, a page's mail-activation link asks for the mail confirmation
    override fun onScreenResumed() {
        refreshMenu()
        // Adding to readHistoryDisposables lets onScreenStopped drop this subscription.
        readHistoryDisposables.add(GlobalRelay.mailActivatedRelay.subscribe { CreatorPresenterImplOnScreenResumedClosure(this).invoke(it as GlobalRelay.NotifyFrom) })
    }

    override fun onScreenStopped() = readHistoryDisposables.clear()

    override fun onScreenDestroyed() = disposables.clear()

    /**
     * Builds the profile URL from urlName; it is null without a user or urlName, and callers then
     * return.
     */
    private fun creatorUrl(): String? = user?.urlName?.let { "https://note.com/$it" }

    override fun copyURL() {
        val url = creatorUrl() ?: return
        ClipboardExecutor.copy(view as CreatorActivity, url)
    }

    /**
     * The feed address is the profile URL with /rss appended.
     */
    override fun copyRssURL() {
        val url = creatorUrl() ?: return
        ClipboardExecutor.copy(view as CreatorActivity, "$url/rss")
    }

    override fun showQRCode() {
        val user = user ?: return
        val activity = view as CreatorActivity
        activity.startActivity(CreatorQRCodeActivity.createIntent(activity, user))
    }

    override fun openCreatorBrowser() {
        WebBrowserOpener.openCustomTab(view as CreatorActivity, creatorUrl() ?: return)
    }

    override fun openContactPage() {
        // The ?: return inside the template leaves the method before any tab opens.
        WebBrowserOpener.openCustomTab(view as CreatorActivity, "${creatorUrl() ?: return}/message")
    }

    override fun onUserFollowTapped() {
        val user = user ?: return
        val urlName = user.urlName ?: return
        // Guests get the login dialog, and its buttons are handled by onAlertButtonClicked.
        if (!AccountService.isLoggedIn()) {
            view.showLoginRequirementDialog { onAlertButtonClicked(it as AlertDialogExecutor.ButtonType) }
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Toggles the follow state. On success it stores the new flag, broadcasts the user
                // and rebinds through onUserFetchFinished; on failure it only shows the error
                // text, and state stays unchanged.
                val follow = !user.isUserFollowing
                if (follow) usersRepository.followUser(urlName) else usersRepository.unfollowUser(urlName)
                user.isFollowing = follow
                GlobalRelay.onFollowChanged.accept(user)
                onUserFetchFinished(user)
            } catch (t: Throwable) {
                view.showMessage(messageGenerator.describeError(t))
            }
        }
    }

    override fun reportUserViolation() {
        val urlName = user?.urlName ?: return
        val activity = view as CreatorActivity
        activity.startActivity(
            ViolationReportActivity.createIntent(activity, urlName, ViolationReportContent.USER, ViolationReportSource.CREATOR_PROFILE)
        )
    }

    override fun shareUser(item: MenuItem) {
        val user = user ?: return
        SharableContentExecutor.onShareMenuItemSelected(view as CreatorActivity, item, user, ShareHistoryConstants.ShareFrom.TIMELINE)
    }

    override fun showSearchPage() {
        val activity = view as CreatorActivity
        activity.startActivity(SearchActivity.createIntent(activity, null, null))
    }

    /**
     * coroutineScope suspends until the closure's work ends; the result goes to the tap closure,
     * and callback runs only on success.
     */
    suspend fun changeSuperFollowState(isFollow: Boolean, key: String, callback: () -> Unit) = coroutineScope {
        CreatorPresenterImplChangeSuperFollowStateClosure(isFollow, this@CreatorPresenterImpl, key) { isSuccessful, t ->
            CreatorPresenterImplOnSuperFollowTappedClosure(this@CreatorPresenterImpl, isFollow).invoke(isSuccessful, t)
            if (isSuccessful) callback()
        }.invoke(this)
    }

    // The membership tab: a guest is asked to log in; its owner and members go to the membership's screen, others to its page in the browser.
    fun onMembershipTabSelected(urlName: String) {
        // The login dialog's result is handled by a separate closure, not onAlertButtonClicked.
        if (!AccountService.isLoggedIn()) {
            return view.showLoginRequirementDialog { CreatorPresenterImplOnMembershipTabSelectedClosure2(this).invoke(it as AlertDialogExecutor.ButtonType) }
        }
        CoroutineScope(Dispatchers.Main).launch(
            block = CreatorPresenterImplFetchMembershipClosure(this, urlName, CreatorPresenterImplOnMembershipTabSelectedClosure(this, urlName))
        )
    }

    // A link tab: a membership link asks a guest to log in, as the membership tab does; any other link opens as a note URL does
    fun onLinkTabSelected(menu: CustomMenu) {
        // A menu without linkUrl does nothing; only CIRCLE-type links require login.
        val url = menu.linkUrl ?: return
        if (menu.menuContentType() == CustomMenu.MenuContentType.CIRCLE && !AccountService.isLoggedIn()) {
            return view.showLoginRequirementDialog { CreatorPresenterImplOnLinkTabSelectedClosure2x4x1(this).invoke(it as AlertDialogExecutor.ButtonType) }
        }
        WebURLOpenExecutor.open(view as CreatorActivity, url, mReferrer)
    }

    fun onSuperFollowStateChanged(isFollow: Boolean) {
        // The header shows following after a super follow, or while a regular follow remains, and
        // then the menu is rebuilt.
        viewModel.headerViewModel.value?.isFollowing?.value = isFollow || user?.isUserFollowing == true
        refreshMenu()
    }
}
