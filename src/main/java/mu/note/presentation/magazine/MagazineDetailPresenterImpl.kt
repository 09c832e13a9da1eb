/*
 * Drives the magazine detail screen. init subscribes to app-wide magazine change and follow
 * relays, puts the tab and click listeners into the view model, and marks the screen as loading.
 * It then launches a main-thread coroutine that fetches the layout and passes the result to
 * MagazineDetailPresenterImplInitClosure7. The closure classes in this package each hold this
 * presenter and read or write its view, viewModel and messageGenerator, so those fields are state
 * they share. Several methods cast view back to MagazineDetailActivity, so the presenter works
 * only with that activity as its view.
 */
package mu.note.presentation.magazine

import mu.note.notification.GlobalRelay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.annotation.StringRes
import io.reactivex.disposables.CompositeDisposable
import mu.note.R
import mu.note.model.magazine.Magazine
import mu.note.repository.LayoutMagazineRepository
import mu.note.repository.LayoutMagazineRepositoryImpl
import mu.note.repository.TrackingRepository
import mu.note.repository.TrackingRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.FirebaseService
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class MagazineDetailPresenterImpl(
    view: MagazineDetailActivity,
    viewModel: MagazineDetailViewModel,
    layoutMagazineRepository: LayoutMagazineRepositoryImpl,
    trackingRepository: TrackingRepositoryImpl,
    val messageGenerator: MessageGenerator
) : MagazineDetailPresenter {

    /**
     * Labels for the three tabs the presenter builds itself. The layout's own menus bring their
     * own names.
     */
    enum class MagazineTab(@StringRes val labelResId: Int) {
        TOP(R.string.magazine_menu_top),
        ARCHIVE(R.string.magazine_menu_archive),
        HASHTAG(R.string.magazine_menu_hashtag)
    }

    /**
     * Null until init runs. Tab taps are tracked only once it is set.
     */
    var eventTracker: EventTracker? = null
    val view: MagazineDetailView = view
    val viewModel: MagazineDetailViewModel = viewModel
    val layoutMagazineRepository: LayoutMagazineRepository = layoutMagazineRepository
    val trackingRepository: TrackingRepository = trackingRepository
    /**
     * Passed as the referrer when a tap on a link tab's note is tracked. Nothing shown here
     * assigns it.
     */
    var referrerName = ""
    /**
     * Holds both relay subscriptions made in init.
     */
    val disposables = CompositeDisposable()

    // Follows changes to the magazine made elsewhere, then loads its layout and tabs.
    fun init(tracker: EventTracker, magazineKey: String) {
        eventTracker = tracker
        // Both relays feed updateCurrentMagazine. A value that fails the cast becomes null, and
        // the closures drop it.
        disposables.add(GlobalRelay.magazineChanged.subscribe { MagazineDetailPresenterImplInitClosure2(this).invoke(it as? Magazine) })
        disposables.add(GlobalRelay.magazineFollowRelay.subscribe { MagazineDetailPresenterImplInitClosure3(this).invoke(it as? Magazine) })
        viewModel.tabSelectedListener.value = MagazineDetailPresenterImplInitClosure6(this)
        // Both buttons use the same listener class, told apart by 0 and 1.
        viewModel.editClickListener.value = MagazineDetailClickListener(this, 0)
        viewModel.editorClickListener.value = MagazineDetailClickListener(this, 1)
        viewModel.isUserLoggedIn.value = AccountService.isLoggedIn()
        // Set before the fetch starts. The layout callback clears it on every outcome, success or
        // error.
        viewModel.isLoading.value = true
        CoroutineScope(Dispatchers.Main).launch(
            block = MagazineDetailPresenterImplFetchMagazineLayoutClosure(this, magazineKey, MagazineDetailPresenterImplInitClosure7(this))
        )
    }

    fun updateCurrentMagazine(magazine: Magazine) {
        val currentMagazine = viewModel.magazine.value
        // Only a magazine with the displayed key replaces it, so updates about other magazines
        // leave the screen alone.
        if (currentMagazine?.key == magazine.key) {
            viewModel.magazine.value = magazine
        }
    }

    fun openEditMagazine(magazine: Magazine) {
        val activity = view as MagazineDetailActivity
        // A restricted magazine gets a snackbar instead of the editor.
        if (magazine.isRestrictedToFreeOnlyEditable) {
            SnackBarExecutor.show(activity.binding.root, activity.getString(R.string.magazine_edit_free_only_message))
        } else {
            activity.startActivity(EditMagazineActivity.createIntent(activity, magazine))
        }
    }

    fun updateMenuVisibility() {
        val magazine = viewModel.magazine.value
        val hasMagazine = magazine != null
        val activity = view as MagazineDetailActivity
        // Share is shown only once a magazine has loaded.
        activity.shareMenuItem?.isVisible = hasMagazine
        var isReportVisible = false
        // The report item is only offered on other users' magazines when enabled remotely and logged in
        if (magazine == null || !magazine.isOwnMagazine()) {
            // A missing config or flag counts as off, because only an explicit true passes the
            // check below.
            val isReportEnabled = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.isMagazineReportAvailable
            if (isReportEnabled == true && AccountService.isLoggedIn()) {
                isReportVisible = true
            }
        }
        activity.reportMenuItem?.isVisible = isReportVisible
    }

}
