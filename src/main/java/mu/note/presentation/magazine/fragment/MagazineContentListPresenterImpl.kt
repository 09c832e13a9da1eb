/*
 * Drives the magazine list screen and handles the list adapter's callbacks. Tap actions open the
 * available-note list, note sort, detail or edit screens, and a delete tap shows a confirmation
 * dialog. Each of these casts the view to a Fragment to get its context. startRefresh loads one
 * page of magazines from the repository endpoint that matches mType and passes the result or error
 * to a page-aware callback. It also clears the view model's empty and error flags first, and sets
 * the loading flag on the first page.
 */
package mu.note.presentation.magazine.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.magazine.MagazineListAdapter
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineList
import mu.note.model.magazine.MagazineMenuType
import mu.note.presentation.magazine.EditMagazineActivity
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.magazine.MagazineNoteSortActivity
import mu.note.presentation.noteList.AvailableNoteListActivity
import mu.note.repository.MagazinesRepository
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.SnackBarExecutor

/*
  雑誌一覧のロジックを担いつつ ビューの委譲先でもある

 */
class MagazineContentListPresenterImpl(
    internal val view: MagazineContentListView,
    internal val viewModel: MagazineContentListViewModel,
    internal val repository: MagazinesRepository,
) : MagazineContentListPresenter, MagazineListAdapter.MagazineListAdapterListener {
    /**
     * While this is null, magazine taps are not tracked.
     */
    override var eventTracker: EventTracker? = null
    /**
     * startRefresh reads this, so it must be assigned before the first refresh or access throws.
     */
    lateinit var mType: MagazineMenuType
    override var currentPage: Int = 0
    override var isRefreshing: Boolean = false
    /**
     * Sent as the previous view when a magazine tap is tracked.
     */
    override var trackingSource: String = ""
    private val disposables = CompositeDisposable()

    override fun openAvailableNoteList() {
        // If the fragment is detached and has no context, this returns without opening anything.
        val context = (view as Fragment).context ?: return
        view.startActivity(Intent(context, AvailableNoteListActivity::class.java))
    }

    @Suppress("ForbiddenMethodCall")
    override fun openNoteSort(magazine: Magazine) {
        val context = (view as Fragment).context ?: return
        val intent = Intent(context, MagazineNoteSortActivity::class.java)
        // The magazine is stored under Magazine's fully qualified class name as the extra key.
        intent.putExtra(Magazine::class.java.name, magazine)
        view.startActivity(intent)
    }

    @Suppress("ForbiddenMethodCall")
    override fun onMagazineDeleteSelected(magazine: Magazine) {
        val fragment = view as Fragment
        // Taps that arrive while the fragment is below STARTED are ignored, so no dialog is shown
        // then.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val context = fragment.context ?: return
        // Confirming runs the closure, which holds this presenter and the chosen magazine.
        AlertDialogExecutor.showConfirmDialog(
            context,
            true,
            fragment.getString(R.string.note_delete_confirm_title, magazine.displayName),
            fragment.getString(R.string.note_delete_confirm_message),
            R.string.delete,
            R.string.cancel,
            MagazineContentListPresenterImplOnMagazineDeleteSelectedClosure(this, magazine),
        )
    }

    @Suppress("ForbiddenMethodCall")
    override fun openMagazineDetail(magazine: Magazine) {
        // Tracking runs before the context check, so the tap is recorded even when no screen is
        // opened.
        eventTracker?.trackTapMagazine(
            magazine = magazine,
            previousView = trackingSource,
        )
        // This cast needs the concrete fragment because the launch source comes from it.
        val fragment = view as MagazineContentListFragment
        val context = fragment.context ?: return
        fragment.startActivity(
            MagazineDetailActivity.createIntent(
                context,
                magazine,
                fragment.launchSource(),
            ),
        )
    }

    @Suppress("ForbiddenMethodCall")
    override fun openEditMagazine(magazine: Magazine) {
        // Restricted magazines only show a snackbar explaining the limit, and the editor is not
        // opened.
        if (magazine.isRestrictedToFreeOnlyEditable) {
            val message = (view as MagazineContentListFragment).getString(R.string.magazine_edit_free_only_message)
            SnackBarExecutor.show(view.binding.root, message)
        } else {
            val fragment = view as Fragment
            val context = fragment.context ?: return
            fragment.startActivity(EditMagazineActivity.createIntent(context, magazine))
        }
    }

    /**
     * Page 1 is a fresh load. Later pages append through the same callback, which receives the
     * page number.
     */
    fun startRefresh(page: Int) {
        // 先頭ページの取得時はページングをリセットする
        if (page == 1) {
            (view as MagazineContentListFragment).builder.reset()
            viewModel.isLoading.value = true
        }
        viewModel.isEmpty.value = false
        viewModel.isError.value = false
        // Every branch reports (data, null) on success or (null, error) for any thrown error, so
        // the callback handles both outcomes.
        val callback: (MagazineList?, Throwable?) -> Unit =
            MagazineContentListPresenterImplStartRefreshCallbackClosure(this, page)
        // Any other menu type matches no branch, so nothing is fetched and only the flags are
        // reset.
        if (mType == MagazineMenuType.OWN_MAGAZINE) {
            // Each load runs in a new main-dispatcher coroutine while the repository call
            // suspends.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = repository.fetchMagazineList()
                    callback(response.data, null)
                } catch (e: Throwable) {
                    callback(null, e)
                }
            }
        } else if (mType == MagazineMenuType.FOLLOWING) {
            // The following endpoint gets null for the first page. For example, page 1 sends null
            // and page 3 sends 3.
            val followingPage = if (page > 1) page else null
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = repository.fetchFollowingMagazines(followingPage)
                    callback(response.data, null)
                } catch (e: Throwable) {
                    callback(null, e)
                }
            }
        } else if (mType == MagazineMenuType.EDITABLE) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The editable and readable endpoints get the page number unchanged, including
                    // 1.
                    val response = repository.fetchEditableMagazineList(page)
                    callback(response.data, null)
                } catch (e: Throwable) {
                    callback(null, e)
                }
            }
        } else if (mType == MagazineMenuType.READABLE) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = repository.fetchReadableMagazineList(page)
                    callback(response.data, null)
                } catch (e: Throwable) {
                    callback(null, e)
                }
            }
        }
    }
}
