package mu.note.presentation.home

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationBarView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.timeline.HomeBottomTabFragmentAdapter
import mu.note.adapter.timeline.HomeTabType
import mu.note.datasource.UserLocalDataSourceImpl
import mu.note.model.appwidget.WidgetAction
import mu.note.model.launch.LaunchFrom
import mu.note.model.login.RegisterFrom
import mu.note.model.note.Note
import mu.note.model.notice.TrendNotice
import mu.note.model.popup.UserPopup
import mu.note.model.timeline.HomeTabMenu
import mu.note.notification.GlobalRelay
import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogFragment
import mu.note.net.NoteClient
import mu.note.repository.CurrentUserRepository
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.NoticeCountsRepository
import mu.note.repository.TrendNoticeRepository
import mu.note.service.AccountService
import mu.note.service.InAppReviewService
import mu.note.tracking.EventTracker

/**
 * Several methods cast view to HomeActivity, so only that activity can host this presenter.
 */
class HomePresenterImpl(
    val view: HomeView,
    val viewModel: HomeViewModel,
    private val currentUserRepository: CurrentUserRepository,
    private val noticeCountsRepository: NoticeCountsRepository,
    private val trendNoticeRepository: TrendNoticeRepository,
) : HomePresenter {
    var launchFrom: LaunchFrom? = null
    var eventTracker: EventTracker? = null
    private val disposables = CompositeDisposable()

    override fun init(
        eventTracker: EventTracker,
        launchFrom: LaunchFrom?,
        registerFrom: RegisterFrom?,
        referrer: String?,
        widgetNoteKey: String?,
        isSignUpFlow: Boolean,
        widgetAction: WidgetAction?,
    ) {
        this.eventTracker = eventTracker
        this.launchFrom = launchFrom
        val activity = view as HomeActivity

        // The tab type is chosen once here, from the login state at init.
        viewModel.adapter.value = HomeBottomTabFragmentAdapter(activity, homeTabType())
        viewModel.pageLimit.value = HomeTabMenu.values().size
        viewModel.onItemSelectedListener.value = NavigationBarView.OnItemSelectedListener { onTabSelected(it) }
        viewModel.onItemReselectedListener.value = NavigationBarView.OnItemReselectedListener {
            viewModel.reselectedTab.value = tabMenuOf(it)
        }
        // Tied to the activity's lifecycle, so it stops when the activity is destroyed.
        viewModel.timelineListMode.observe(activity, Observer { HomePresenterImplInitClosure3(this).invoke(it) })

        // Both relays are expected to emit Note; the casts throw otherwise.
        disposables.add(GlobalRelay.noteUpdated.subscribe { HomePresenterImplInitClosure(this).invoke(it as Note) })
        disposables.add(GlobalRelay.notePosted.subscribe { HomePresenterImplInitClosure2(this).invoke(it as Note) })

        // A widget's note opens at once, before the tabs load anything.
        if (!widgetNoteKey.isNullOrEmpty()) {
            view.openNoteDetail(widgetNoteKey, referrer ?: "")
        }

        CoroutineScope(Dispatchers.Main).launch(block = HomePresenterImplInitClosure5(this))
        CoroutineScope(Dispatchers.IO).launch(block = HomePresenterImplInitClosure6())
        // Guests never get a user popup.
        if (AccountService.isLoggedIn()) {
            CoroutineScope(Dispatchers.Main).launch(block = HomePresenterImplLaunchPopupIfNeededClosure(this))
        }
    }

    // Signed-in users get the timeline in the list mode they chose last; guests get the top articles.
    fun homeTabType(): HomeTabType = when {
        !AccountService.isLoggedIn() -> HomeTabType.GUEST
        UserLocalDataSourceImpl.cachedUserStore?.needsShowFollowOnlyOnTop == true -> HomeTabType.TIMELINE_FOLLOW_ONLY
        else -> HomeTabType.TIMELINE_ALL
    }

    private fun tabMenuOf(item: MenuItem): HomeTabMenu {
        val menu = (view as HomeActivity).binding.bottomNavigation.menu
        // Throws if the item is not in the menu; an unknown position falls back to HOME.
        val position = (0 until menu.size()).first { menu.getItem(it).itemId == item.itemId }
        return HomeTabMenu.create(position) ?: HomeTabMenu.HOME
    }

    private fun onTabSelected(item: MenuItem): Boolean {
        val menu = tabMenuOf(item)
        if (menu == HomeTabMenu.NOTE_CREATION) {
            val activity = view as HomeActivity
            NoteCreationBottomSheetDialogFragment()
                .show(activity.supportFragmentManager, "NoteCreationBottomSheetDialogFragment")
            // Returning false opens the sheet but leaves the previous tab selected.
            return false
        }
        if (menu == HomeTabMenu.NOTIFICATION) {
            view.clearNotificationBadge()
        }
        view.selectTab(menu)
        return true
    }

    // A note just published or saved: ask for an app review, else tell how it went.
    fun openNote(note: Note, isCreationFlow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            InAppReviewService.requestReview(
                view as HomeActivity,
                HomePresenterImplRequestAppReviewClosure(note, isCreationFlow, this@HomePresenterImpl),
            )
        }
    }

    /**
     * Any failure counts as having no popup.
     */
    suspend fun fetchUserPopup(): UserPopup? = try {
        NoteClient.builder((currentUserRepository as CurrentUserRepositoryImpl).context).fetchUserPopup().data
    } catch (e: Throwable) {
        null
    }

    suspend fun fetchTrendNotice(): TrendNotice? = try {
        // Takes the first notice that asks to be announced; a failure or no such notice gives
        // null.
        trendNoticeRepository.fetchTrendNotices().data?.firstOrNull { it.isShowTrendAnnounce() }
    } catch (e: Throwable) {
        null
    }

    override fun onResume() {
        CoroutineScope(Dispatchers.Main).launch(block = HomePresenterImplOnScreenResumedClosure(this))
        // Guests get no notification badge.
        if (!AccountService.isLoggedIn()) return
        CoroutineScope(Dispatchers.Main).launch {
            val unreadCount = try {
                noticeCountsRepository.fetchNoticeCount().data?.unreadCount ?: 0
            } catch (e: Throwable) {
                // A failed fetch leaves the badge as it was.
                return@launch
            }
            // A zero or missing count clears the badge.
            if (unreadCount > 0) {
                view.setNotificationBadgeCount(unreadCount)
            } else {
                view.clearNotificationBadge()
            }
        }
    }

    override fun destroy() {
        // clear disposes the subscriptions but keeps the container usable for later adds.
        disposables.clear()
    }
}
