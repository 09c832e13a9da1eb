/*
 * Drives a hashtag article list screen. fetchArticleList launches a main-dispatcher coroutine
 * whose closure performs the request and then calls a local callback. That callback updates the
 * loading, error and empty flags on the shared view model and feeds notes into the list adapter.
 * The paging state in hasNextPage and nextPage is set only by a successful non-empty response, so
 * loadMore does nothing until such a fetch has finished. Adapter callbacks route item taps through
 * tracking, login or e-mail checks to other screens, with the current hashtag read from the search
 * or list view model according to the search mode flag.
 */
package mu.note.presentation.hashTag.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.HashTagArticleListAdapter
import mu.note.model.contest.Contest
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTagArticleResponse
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.model.search.SortType
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.net.ApiResponseException
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.hashTag.HashTagArticleListViewModel
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.search.SearchItemViewModel
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.R
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.HashtagsRepository
import mu.note.repository.HashtagsRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.ActedArea
import mu.note.tracking.EventTracker
import mu.note.tracking.ScreenViewTracker
import mu.note.util.NoteEditorOpener
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.util.SnackBarExecutor

/**
 * The same object serves as the screen's presenter and as the list adapter's callback, so it both
 * loads data and reacts to taps on list items.
 */
class HashTagArticleContentPresenterImpl(
    view: HashTagArticleContentFragment,
    internal val viewModel: HashTagArticleContentViewModel,
    private val listViewModel: HashTagArticleListViewModel,
    private val searchViewModel: SearchItemViewModel,
    notesRepository: NotesRepositoryImpl,
    hashtagsRepository: HashtagsRepositoryImpl
) : HashTagArticleContentPresenter,
    HashTagArticleListAdapter.HashTagArticleListAdapterCallback {

    /**
     * Every tracking call checks this for null first, so events are skipped while it is unset.
     */
    var eventTracker: EventTracker? = null
    internal val contentView: HashTagArticleContentView

    /**
     * The constructor takes concrete implementations but stores them as interfaces. They are
     * internal so the coroutine closures in this package can call them.
     */
    internal val notesRepository: NotesRepository = notesRepository
    internal val hashtagsRepository: HashtagsRepository = hashtagsRepository

    private val disposables = CompositeDisposable()

    /**
     * Starts as no further page, so loadMore does nothing before a first fetch reports more pages.
     */
    private var hasNextPage = false
    private var nextPage = 0

    /**
     * Its name is sent as the area in tap and like tracking events.
     */
    val actedArea = ActedArea.Hashtag

    init {
        contentView = view
    }

    // The next page, when the last one said there is more.
    fun loadMore() {
        if (hasNextPage) fetchArticleList(nextPage)
    }

    // Reloads the notes from the first page in the order the adapter now holds.
    fun switchSort(sortType: SortType) {
        (viewModel.adapter.value as? HashTagArticleListAdapter)?.clear()
        // Page 1 also resets the scroll tracking and shows the loading state inside
        // fetchArticleList.
        fetchArticleList(1)
    }

    /**
     * Page 1 is treated as a fresh load that resets scroll tracking and shows the loading
     * indicator. Later pages only clear the error and empty flags before the request.
     */
    fun fetchArticleList(page: Int) {
        if (page == 1) {
            // Position tracking and the endless-scroll trigger start over so they match the new
            // list.
            viewModel.scrollListener.value?.lastDisplayedPosition = RecyclerView.NO_POSITION
            viewModel.endlessScrollBuilder.value?.reset()
            viewModel.loading.value = true
        }
        viewModel.error.value = false
        viewModel.empty.value = false

        val callback: (HashTagArticleResponse?, Throwable?) -> Unit = callback@{ response, error ->
            if (!contentView.isAdded) return@callback
            if (response != null) {
                viewModel.error.value = false
                // An empty first page shows the empty section with a contest result count of 0. It
                // then returns before the paging state is touched, leaving that state as it was.
                if (page == 1 && (response.noteList.isNullOrEmpty())) {
                    viewModel.loading.value = false
                    // 通常のnote一覧のセクションの呼び出し
                    val adapter = viewModel.adapter.value as? HashTagArticleListAdapter
                    adapter?.refreshHeaders()
                    // 記事が存在しないことのセクションの呼び出し
                    viewModel.empty.value = true
                    // コンテストnoteのセクションの呼び出し
                    (viewModel.adapter.value as? HashTagArticleListAdapter)?.apply {
                        resultCount = 0
                        refreshHeaders()
                    }
                    return@callback
                } else {
                    viewModel.empty.value = false
                }
                // On the first page, headers are refreshed before notes are added, and the contest
                // header then receives the total count from the response.
                if (page == 1) {
                    viewModel.loading.value = false
                    // 通常のnote一覧のセクションの呼び出し
                    val adapter = viewModel.adapter.value as? HashTagArticleListAdapter
                    adapter?.refreshHeaders()
                    response.noteList?.let { adapter?.addAll(it) }

                    // コンテストnoteのセクションの呼び出し
                    (viewModel.adapter.value as? HashTagArticleListAdapter)?.apply {
                        resultCount = response.count
                        refreshHeaders()
                    }
                } else {
                    // Later pages append their notes and remove the trailing loading row.
                    response.noteList?.let {
                        (viewModel.adapter.value as? HashTagArticleListAdapter)?.addAll(it)
                    }
                    (viewModel.adapter.value as? HashTagArticleListAdapter)?.hideLoading()
                }

                // Paging continues only when the response names a next page and is not marked as
                // the last one. For example, loading page 2 with more to come sets nextPage to 3.
                if (response.nextPage != null) {
                    hasNextPage = !response.isLastPage
                    nextPage = page + 1
                } else {
                    hasNextPage = false
                }
            } else {
                // A 404 on any page shows the empty state, and any other failure on page 1 shows
                // the error state. On later pages the loaded list stays and a snackbar reports the
                // error.
                when {
                    error is ApiResponseException && error.statusCode == 404 -> {
                        viewModel.empty.value = true
                        viewModel.loading.value = false
                        // 通常のnote一覧のセクションの呼び出し
                        val adapter = viewModel.adapter.value as? HashTagArticleListAdapter
                        adapter?.refreshHeaders()
                    }
                    page == 1 -> {
                        viewModel.error.value = true
                        viewModel.loading.value = false
                        // 通常のnote一覧のセクションの呼び出し
                        val adapter = viewModel.adapter.value as? HashTagArticleListAdapter
                        adapter?.refreshHeaders()
                    }
                    else -> {
                        (viewModel.adapter.value as? HashTagArticleListAdapter)?.hideLoading()
                        contentView.messageGenerator.value?.let {
                            val message = it.getErrorMessage(
                                R.string.NoteDetailActivity_note_initialization_error,
                                error
                            )
                            SnackBarExecutor.show((contentView.binding!!.root), message)
                        }
                    }
                }
            }
        }

        // The scope is not tied to the fragment's lifecycle, so the callback's isAdded check is
        // what guards against a detached view.
        CoroutineScope(Dispatchers.Main).launch(
            block = HashTagArticleContentPresenterImplFetchHashTagArticleListClosure(this, page, callback)
        )

    }

    /**
     * Shares only while the fragment is attached to an activity. The reaction popup is prepared
     * before the share starts, and the share is recorded as coming from the timeline.
     */
    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        val activity = contentView.activity
        if (activity != null) {
            SharableReactionPopupExecutor.prepare(note)
            SharableContentExecutor.shareToProvider(
                activity,
                note,
                provider,
                ShareHistoryConstants.ShareFrom.TIMELINE
            )
        }
    }

    /**
     * Records the tap twice, once plain and once with the list position, then opens the note
     * detail with a referrer built from the current hashtag.
     */
    override fun onNoteReactionChanged(note: Note, position: Int) {
        // 1. note詳細遷移タップを記録
        eventTracker?.trackTapNote(actedArea.name, note)

        // 2. note詳細遷移タップを位置付きで記録
        eventTracker?.trackTapNotePosition(note, position, actedArea.name)

        val referrer = "https://note.example/hashtag/$hashTag"
        val context = contentView.context
        if (context != null) {
            context.startActivity(
                NoteDetailActivity.createIntent(
                    context,
                    note.key,
                    null,
                    referrer
                )
            )
        }
    }

    /**
     * The keyword source is chosen by search mode. A null keyword yields an empty string, which
     * updateWordWarning treats as no tag.
     */
    val hashTag: String
        get() {
            return if (viewModel.isSearchMode) {
                searchViewModel.keyword.value
            } else {
                listViewModel.keyword.value
            } ?: ""
        }

    /**
     * Contests without a note are ignored. The summary event name depends on the category: CONTEST
     * gets one name, and every other category gets the light variant.
     */
    fun onContestSelected(contest: Contest) {

        val note = contest.note ?: return
        when (contest.hashTagCategory()) { // コンテストの種類ごとに概要の選択を記録
            HashTagCategory.CONTEST -> {
                if (eventTracker != null) {
                    val bundle = Bundle()
                    bundle.putString("name", contest.name)
                    eventTracker!!.sendEvent(bundle, "contest_confirm_summary_select")
                }
            }
            else -> {
                if (eventTracker != null) {
                    val bundle = Bundle()
                    bundle.putString("name", contest.name)
                    eventTracker!!.sendEvent(bundle, "contest_light_confirm_summary_select")
                }
            }
        }
        // note詳細遷移タップを記録
        eventTracker?.trackTapNote(ScreenViewTracker.ScreenName.HASH_TAG_ARTICLE_LIST.value(), note)

        // Navigation is the same as a note tap, but the tap is tracked under the list's screen
        // name rather than the acted area.
        val referrer = "https://note.example/hashtag/$hashTag"
        val context = contentView.context
        if (context != null) {
            context.startActivity(
                NoteDetailActivity.createIntent(
                    context,
                    note.key,
                    null,
                    referrer
                )
            )
        }
    }

    /**
     * Sets at most one warning on the adapter: the first one whose needsShowWarning accepts the
     * current tag. With no tag or no match, an existing warning is cleared, and headers are
     * refreshed only if a warning was actually removed.
     */
    fun updateWordWarning() {
        val tag = hashTag

        if (tag.isEmpty()) {
            val adapter = viewModel.adapter.value as? HashTagArticleListAdapter
            if (adapter?.wordWarning != null) {
                adapter.wordWarning = null
                adapter.refreshHeaders()
            }
            return
        }

        // Warnings come from the same view model that supplies the tag.
        val warnings = if (viewModel.isSearchMode) {
            searchViewModel.wordWarnings.value
        } else {
            listViewModel.wordWarnings.value
        }

        val wordWarning = warnings?.firstOrNull { it.needsShowWarning(tag) }
        val adapter = viewModel.adapter.value as? HashTagArticleListAdapter
        if (wordWarning == null) {
            if (adapter?.wordWarning != null) {
                adapter.wordWarning = null
                adapter.refreshHeaders()
            }
            return
        }

        adapter?.apply {
            this.wordWarning = wordWarning
            refreshHeaders()
        }
    }

    /**
     * The requested like state is the inverse of note.isLiked. It is tracked before the login
     * check, so the tap is recorded for guests too, who then get a login prompt instead.
     */
    override fun onNoteMenuClicked(view: View, note: Note) {
        val liked = !note.isLiked
        if (liked) {
            eventTracker?.trackTapLike(actedArea.name, note)
        } else {
            eventTracker?.trackTapUnlike(actedArea.name, note)
        }

        if (!AccountService.isLoggedIn()) {
            contentView.showLoginSuggestion(RegisterFromType.ARTICLE, note.key)

            return
        }

        // One result callback serves both like and unlike and receives the requested state and the
        // tapped view.
        val callback =
            HashTagArticleContentPresenterImplOnNoteLikeChangeSelectedCallbackClosure(this, note, liked, view)
        if (liked) {
            CoroutineScope(Dispatchers.Main).launch(
                block = HashTagArticleContentPresenterImplLikeNoteClosure(this, note.key, callback)
            )
        } else {
            CoroutineScope(Dispatchers.Main).launch(
                block = HashTagArticleContentPresenterImplUnlikeNoteClosure(this, note.key, callback)
            )
        }
    }

    override fun onNoteClicked(note: Note) {}

    override fun onNoteReported(note: Note) {}

    /**
     * Opens the creator screen with the hashtag referrer and does nothing without a context.
     */
    override fun onUserClicked(user: User) {
        val referrer = "https://note.example/hashtag/$hashTag"
        val context = contentView.context
        if (context != null) {
            context.startActivity(
                CreatorActivity.createIntent(
                    context, referrer, user
                )
            )
        }
    }

    /**
     * Users with an unconfirmed e-mail see the confirmation prompt instead of the editor.
     */
    override fun onNoteLikeToggled(note: Note) {
        if (AccountService.isEmailUnconfirmed()) {
            contentView.showMailConfirming()
            return
        }

        NoteEditorOpener.openEditorFromFragment(contentView, note)
    }

    /**
     * Opens the violation report screen for this note as a note report from the note detail
     * source.
     */
    override fun onNoteCommented(note: Note) {
        val context = contentView.context
        if (context != null) {
            context.startActivity(
                ViolationReportActivity.createIntent(
                    context,
                    note.key,
                    ViolationReportContent.NOTE,
                    ViolationReportSource.NOTE_DETAIL
                )
            )
        }
    }

    /**
     * Tracks the tap first, then checks in order. A missing url name leads to its registration
     * screen, and a guest gets the login prompt. Otherwise the magazine list opens in ADDITIONAL
     * mode for the note.
     */
    override fun onNoteRemoved(note: Note) {
        eventTracker?.trackTapAddMagazine(
            note = note,
            user = AccountService.getCurrentUser()
        )

        if (AccountService.isUrlNameMissing()) {
            val context = contentView.context
            if (context != null) {
                context.startActivity(
                    NoteIdRegisterActivity.createIntent(context)
                )
            }

            return
        }

        if (!AccountService.isLoggedIn()) {
            contentView.showLoginSuggestion(
                type = RegisterFromType.ARTICLE,
                noteKey = note.key
            )

            return
        }

        val context = contentView.context

        if (context != null) {
            context.startActivity(
                ArticleMagazineListActivity.createIntent(
                    context,
                    note,
                    ArticleMagazineListMode.ADDITIONAL
                )
            )
        }
    }

}
