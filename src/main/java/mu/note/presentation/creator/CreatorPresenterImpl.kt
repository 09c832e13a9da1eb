package mu.note.presentation.creator

import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.creator.RelationCreatorAdapter
import mu.note.model.creator.CustomMenu
import mu.note.model.creator.User
import mu.note.model.follow.SuperFollowResponse
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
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

@StabilityInferred(parameters = 0)
class CreatorPresenterImpl(
    val view: CreatorView,
    val viewModel: CreatorViewModel,
    internal val creatorsRepository: CreatorsRepository,
    internal val usersRepository: UsersRepository,
    internal val blocksRepository: BlocksRepository,
    internal val trackingRepository: TrackingRepository,
    internal val messageGenerator: MessageGenerator,
) : CreatorPresenter {
    internal var lastUrlName: String? = null

    internal val disposables = CompositeDisposable()
    internal val readHistoryDisposables = CompositeDisposable()
    internal var customMenuList: List<CustomMenu> = emptyList()
    internal var relationCreators: List<User>? = null
    internal var blockedMenuVisible = false
    lateinit var eventTracker: EventTracker

    private val user: User? get() = viewModel.user
    lateinit var notificationManager: NotificationManagerCompat

    fun bindUser(user: User) {
        viewModel.userLiveData.value = user
        viewModel.referrerId.value = Referrer.create(user)
        (view as CreatorActivity).apply {
            val headerImageUrl = viewModel.user?.headerImageUrl
            if (headerImageUrl.isNullOrEmpty()) {
                viewModel.setHeaderVisible(false)
                viewModel.headerViewModel.value?.headerImage?.value = null
            } else {
                GlideUtil.requestManager(this)
                    ?.load(headerImageUrl)
                    ?.m(R.color.background_secondary)
                    ?.e()
                    ?.h()
                    ?.G(CreatorActivityLoadHeaderClosure(this))
                    ?.J()
            }
        }

        val countVisible = when (user.isProUser) {
            true -> user.isCreatorFollowNumberDisplayed
            false -> user.isShowFollowCount
        } ?: false
        viewModel.headerViewModel.value?.followCountVisible?.value = countVisible
        viewModel.headerViewModel.value?.followerCountVisible?.value = countVisible
        if (user.isFollowing == true) {
            val key = user.key ?: return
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
            viewModel.headerViewModel.value?.isFollowing?.value = false
        }
    }

    private fun createRegisterFrom(): RegisterFrom {
        return RegisterFrom().apply {
            type = RegisterFromType.CREATOR
            key = user?.urlName
        }
    }

    internal fun toggleUserBlock(isBlocked: Boolean) {
        val userId = user?.id ?: return
        if (isBlocked) {
            val displayName = user?.displayName ?: ""
            val onConfirmed = CreatorPresenterImplOnUserBlockTappedClosure(this, userId)
            with(view as CreatorActivity) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val message = getString(R.string.creator_block_confirm_format, displayName)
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
            val callback = CreatorPresenterImplUpdateUserBlockClosure(this, false)
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplRegisterBlockClosure(false, this, userId, callback)
            )
        }
    }

    internal fun onUserFetchFinished(user: User) {
        bindUser(user)
        viewModel.followButtonVisible.value =
            AccountService.getCurrentUser()?.id != user.id && !user.isUserFollowing
        (view as CreatorActivity).title = user.displayName

        CoroutineScope(Dispatchers.Main).launch(
            block = CreatorPresenterImplPostReadHistoryClosure(this, user)
        )
        refreshMenu()

        user.urlName?.apply u@{
            CoroutineScope(Dispatchers.Main).launch(
                block = CreatorPresenterImplFetchCustomMenuListClosure(
                    this@CreatorPresenterImpl,
                    this@u,
                    CreatorPresenterImplOnUserFetchFinishedClosure1x1(this@CreatorPresenterImpl)
                )
            )
            if (AccountService.isLoggedIn && user.isOwnUser.not()) {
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
        if (viewModel.followButtonVisible.value?.not() != false) return
        viewModel.menuVisible.value = isVisible
        val isFollowMenuVisible = isVisible && user?.isBlocked != true
        with(view as CreatorActivity) {
            followItem?.isVisible = isFollowMenuVisible
            val showAsAction =
                if (isFollowMenuVisible) MenuItem.SHOW_AS_ACTION_NEVER else MenuItem.SHOW_AS_ACTION_IF_ROOM
            searchItem?.setShowAsAction(showAsAction)
            shareItem?.setShowAsAction(showAsAction)
        }
    }

    internal fun refreshMenu() {
        val isFollowVisible = viewModel.menuVisible.value ?: false
        val isLoggedIn = AccountService.isLoggedIn
        val isManagerVisible =
            isLoggedIn && AccountService.getCurrentUser().let { it == null || it.id != user?.id }
        val isCustomMenu = user?.isUserFollowing ?: false
        val isFollowEach = user?.isUserFollowed ?: false
        val isContactVisible = isManagerVisible &&
            AccountService.getCurrentUser().let { it == null || it.id != user?.id } &&
            user?.urlName?.let { FirebaseService.getOfficialUrlNameList().contains(it).not() } ?: false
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
            val strId = when {
                isCustomMenu -> R.string.following
                isFollowEach -> R.string.follow_back
                else -> R.string.follow
            }
            title = messageGenerator.getResourceString(strId)
        }
    }

    internal fun onAlertButtonClicked(buttonType: AlertDialogExecutor.ButtonType) {
        when (buttonType) {
            AlertDialogExecutor.ButtonType.POSITIVE -> {
                with(view as CreatorActivity) {
                    startActivity(SignupOrLoginActivity.createIntent(this, createRegisterFrom()))
                }
            }

            AlertDialogExecutor.ButtonType.NEGATIVE -> {
                if (AccountService.hasGuestToken()) {
                    val registerFrom = createRegisterFrom()
                    with(view as CreatorActivity) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            GuestSignupSuggestionDialogFragment.newInstance(null, registerFrom)
                                .n0(supportFragmentManager, "GuestSignupSuggestionDialogFragment")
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
        with(viewModel.relationCreatorAdapter.value as RelationCreatorAdapter?) {
            if (this == null) return@with
            val position = items.indexOfFirst { (it as User).id == user.id }
            if (position == -1) return@with
            replaceItem(position, user)
        }
        if (viewModel.user?.id == user.id) {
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
}
