/*
 * Loads the point balance summary and the paged point transaction history, and pushes the results
 * into PointManageViewModel LiveData and its history adapter. fetchPointBalanceSummary stores the
 * summary, or null on failure, and then starts the history at page 1. loadMore continues with the
 * page number that the last successful response supplied. Each fetch runs in a main-dispatcher
 * coroutine, so the nested onResult updates the adapter and flags on the main thread. hasNextPage
 * and nextPage are the only paging state, and only responses that get past the error and
 * empty-first-page checks write them.
 */
package mu.note.presentation.point

import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.point.PointHistoryAdapter
import mu.note.model.point.PointBalanceSummary
import mu.note.model.point.PointTransactionsResponse
import mu.note.net.NoteClient
import mu.note.repository.PointsRepository
import mu.note.repository.PointsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class PointManagePresenterImpl(
    view: PointManageActivity,
    val viewModel: PointManageViewModel,
    repository: PointsRepositoryImpl,
    val messageGenerator: MessageGenerator,
) : PointManagePresenter {
    /**
     * Gates loadMore. It stays false until a response arrives with a non-null next page number.
     */
    private var hasNextPage = false
    /**
     * The page to request next, taken from the last response. It only means something while
     * hasNextPage is true.
     */
    private var nextPage = 0
    lateinit var eventTracker: EventTracker
    /**
     * The activity as seen through PointHistoryView. onResult and loadMore cast it back to
     * PointManageActivity to check its lifecycle.
     */
    val view: PointHistoryView = view
    private val repository: PointsRepository = repository
    private val disposables = CompositeDisposable()

    /**
     * Page 1 is a full refresh: it resets the scroll builder, shows the spinner and replaces the
     * adapter rows. Any other page appends rows.
     */
    fun fetchPointHistory(page: Int) {
        if (page == 1) {
            (viewModel.scrollLoadingBuilder.value as EndlessScrollLoadingBuilder?)?.reset()
            viewModel.refreshing.value = true
        }
        viewModel.empty.value = false
        viewModel.error.value = false
        // The local function closes over page, so it knows whether it finishes a refresh or an
        // append. pageNum is the next page to fetch, or null when there is none.
        fun onResult(pointTransactionsReponse: PointTransactionsResponse?, pageNum: Int?, throwable: Throwable?) {
            val activity = view as PointManageActivity
            if (!activity.isFinishing && !activity.isDestroyed) {
                // A null response means failure. Page 1 clears the list and shows the error state,
                // while later pages only remove the loading footer and keep their rows. Both cases
                // show a snackbar.
                if (pointTransactionsReponse == null) {
                    if (page == 1) {
                        (viewModel.adapter.value as PointHistoryAdapter?)?.clear()
                        viewModel.refreshing.value = false

                        viewModel.error.value = true
                    } else {
                        (viewModel.adapter.value as PointHistoryAdapter?)?.hideLoading()
                    }
                    SnackBarExecutor.show(
                        activity,
                        messageGenerator.getErrorMessage(R.string.point_manage_fetch_error, throwable)
                    )
                    return
                }
                viewModel.error.value = false
                // An empty first page shows the empty state. An empty later page falls through,
                // appends nothing and hides the loading footer.
                if (pointTransactionsReponse.pointTransactions.isEmpty() && page == 1) {
                    (viewModel.adapter.value as PointHistoryAdapter?)?.clear()
                    viewModel.refreshing.value = false
                    viewModel.empty.value = true
                    return
                }
                viewModel.empty.value = false
                if (page == 1) {
                    viewModel.refreshing.value = false
                    (viewModel.adapter.value as PointHistoryAdapter?)?.clear()
                    (viewModel.adapter.value as PointHistoryAdapter?)?.addAll(
                        pointTransactionsReponse.pointTransactions
                    )
                } else {
                    (viewModel.adapter.value as PointHistoryAdapter?)?.addAll(
                        pointTransactionsReponse.pointTransactions
                    )
                    (viewModel.adapter.value as PointHistoryAdapter?)?.hideLoading()
                }
                // For example, a page-2 response with nextPage 3 stores 3, so the next loadMore
                // requests page 3. A null nextPage stops further loading.
                if (pageNum != null) {
                    hasNextPage = true
                    this.nextPage = pageNum
                } else {
                    hasNextPage = false
                }
            }
        }

        // The scope is not tied to the activity lifecycle, which is why onResult checks
        // isFinishing and isDestroyed.
        CoroutineScope(Dispatchers.Main)
            .launch {
                try {
                    // Any throwable from the repository is caught and reported as a null response.
                    val apiPageResponse = repository.fetchPointTransactions(page)
                    onResult(apiPageResponse.data, apiPageResponse.nextPage, null)
                } catch (e: Throwable) {
                    onResult(null, null, e)
                }
            }
    }

    /**
     * The history still loads when the summary fetch fails; in that case the summary is set to
     * null.
     */
    fun fetchPointBalanceSummary() {
        val callback: (PointBalanceSummary?) -> Unit = {
            viewModel.balanceSummary.value = it
            fetchPointHistory(1)
        }
        // The client is built from the repository's context, which relies on the constructor
        // having received a PointsRepositoryImpl.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                callback(
                    NoteClient.builder((repository as PointsRepositoryImpl).context)
                        .fetchPointBalanceSummary().data?.pointBalanceSummary
                )
            } catch (e: Throwable) {
                callback(null)
            }
        }
    }

    /**
     * The loading footer is shown before the request; onResult hides it for pages after the first.
     */
    override fun loadMore() {
        if (hasNextPage && (view as PointManageActivity).let { !it.isFinishing && !it.isDestroyed }) {
            (viewModel.adapter.value as PointHistoryAdapter?)?.showLoading()
            fetchPointHistory(nextPage)
        }
    }
}
