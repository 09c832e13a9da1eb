/*
 * Drives the discovery screen. init puts the adapter, the pull-to-refresh listener and the search
 * chip listener into the view model, then fills the adapter with one placeholder per
 * DiscoveryType. fetchAllContent runs six section fetches at the same time on the main dispatcher.
 * It swaps each result into the adapter item of the same type. isRefreshing in the view model
 * marks a fetch in progress, and refreshIfIdle reads it to skip a refresh while one runs. Every
 * fetch except fetchContest catches any Throwable and returns a section with null items.
 */
package mu.note.presentation.discovery.fragment

import com.cookpad.puree.Puree

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import mu.note.presentation.search.SearchActivity

import mu.note.adapter.timeline.DiscoveryAdapter
import mu.note.model.contest.DiscoveryContentContest
import mu.note.model.hashTag.HashTagCategory
import mu.note.model.note.Note
import mu.note.model.timeline.DiscoveryContent
import mu.note.model.timeline.DiscoveryType
import mu.note.net.NoteClient
import mu.note.repository.HashtagsRepository
import mu.note.repository.HashtagsRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.UserReviewedNotesRepository
import mu.note.repository.UserReviewedNotesRepositoryImpl
import mu.note.repository.UsersRepository
import mu.note.repository.UsersRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.ContestService
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord

import timber.log.Timber

class DiscoveryPresenterImpl(
    view: DiscoveryFragment,
    viewModel: DiscoveryViewModel,
    notesRepository: NotesRepositoryImpl,
    userReviewedNotesRepository: UserReviewedNotesRepositoryImpl,
    usersRepository: UsersRepositoryImpl,
    hashtagsRepository: HashtagsRepositoryImpl
) : DiscoveryPresenter {
    /**
     * The chip listener casts this back to DiscoveryFragment, and the constructor's fragment
     * parameter is what keeps that cast valid.
     */
    val view: DiscoveryView = view
    private val viewModel: DiscoveryViewModel = viewModel
    private val notesRepository: NotesRepository = notesRepository
    private val userReviewedNotesRepository: UserReviewedNotesRepository = userReviewedNotesRepository
    private val usersRepository: UsersRepository = usersRepository
    private val hashtagsRepository: HashtagsRepository = hashtagsRepository
    private val disposables = CompositeDisposable()
    /**
     * This is set only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Call this first, because fetchAllContent and updateContents do nothing to the list while
     * viewModel.adapter is null.
     */
    fun init(eventTracker: EventTracker) {
        this.eventTracker = eventTracker
        viewModel.adapter.value = DiscoveryAdapter(this)
        // The swipe gesture goes through refreshIfIdle, so a drag during a running fetch builds no
        // new placeholders.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { refreshIfIdle() }
        viewModel.chipClickListener.value = View.OnClickListener {
            val fragment = view as DiscoveryFragment
            fragment.startActivity(SearchActivity.createIntent(fragment.requireContext(), null, null))
        }
        updateContents(refreshing = false, onComplete = DiscoveryPresenterImplRefreshClosure(this))
    }

    // Loads all sections at once and puts each in the place of its placeholder.
    fun fetchAllContent() {
        // This is set before the launch, so a refreshIfIdle call made while the fetches are
        // pending returns early.
        viewModel.isRefreshing.value = true
        // Each call makes a fresh scope tied to nothing here, so destroy does not cancel it. The
        // adapter and isRefreshing updates after awaitAll run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // The order of the list is irrelevant because results are matched to adapter items by
            // type. The trend hashtag fetch is passed as a closure object rather than a lambda.
            val contents = listOf(
                async(block = DiscoveryPresenterImplFetchAllContentApiJobsListClosure1x1(this@DiscoveryPresenterImpl)),
                async { fetchUserReviewedNoteList() },
                async { fetchRecommendUserList() },
                async { fetchRecommendNoteList() },
                async { fetchContest() },
                async { fetchTopArticle() },
            ).awaitAll()
            viewModel.isRefreshing.value = false
            // Without an adapter the results are dropped, but isRefreshing has already been
            // cleared.
            val adapter = viewModel.adapter.value ?: return@launch
            // This keeps the adapter's order. For example, with items [CONTEST placeholder,
            // TOP_ARTICLE placeholder], each is replaced by the fetched section of that type, and
            // an item whose type has no result stays as it was.
            val newItems = adapter.items.map { item ->
                contents.firstOrNull { it.type == (item as DiscoveryContent).type } ?: item as DiscoveryContent
            }
            adapter.clear()
            adapter.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }

    fun destroy() {
        disposables.clear()
    }

    /**
     * Only an explicit true blocks the refresh; false or null lets it proceed.
     */
    fun refreshIfIdle() {
        if (viewModel.isRefreshing.value == true) {
            return
        }
        updateContents(refreshing = true, onComplete = DiscoveryPresenterImplRefreshClosure(this))
    }

    /**
     * This builds one placeholder per DiscoveryType in enum order, with loading and refreshing set
     * opposite. For example, refreshing=false gives loading=true and refreshing=false.
     */
    private fun updateContents(refreshing: Boolean, onComplete: () -> Unit) {
        val list = ArrayList<DiscoveryContent>()
        DiscoveryType.values().forEach {
            val discoveryContent = DiscoveryContent()
            discoveryContent.type = it
            discoveryContent.loading = !refreshing
            discoveryContent.refreshing = refreshing
            list.add(discoveryContent)
        }

        (viewModel.adapter.value as DiscoveryAdapter?)?.apply {
            // This branch adds the placeholders but makes no notifyDataSetChanged call of its own.
            if (items.isEmpty()) {
                addAll(list)
            } else {
                // Keep the already shown content of each type, use the placeholder only for missing types
                val newItems = ArrayList<DiscoveryContent>()
                // Every DiscoveryType gets exactly one item, in enum order. A type already shown
                // keeps its current item (the first match), and any other type gets its new
                // placeholder.
                list.forEach { content ->
                    items.firstOrNull { (it as DiscoveryContent).type == content.type }?.let {
                        newItems.add(it as DiscoveryContent)
                    } ?: newItems.add(content)
                }
                clear()
                addAll(newItems)
                notifyDataSetChanged()
            }
        }

        // This runs synchronously, after the adapter has been updated.
        onComplete.invoke()
    }

    /**
     * A logged-out user gets null items with no request made. A logged-in user gets at most 8
     * notes from page 1.
     */
    internal suspend fun fetchUserReviewedNoteList(): DiscoveryContent {
        return run {
            val items = try {
                if (AccountService.isLoggedIn()) {
                    // The cast to the Impl class exposes the context that NoteClient.builder
                    // needs.
                    NoteClient.builder((userReviewedNotesRepository as UserReviewedNotesRepositoryImpl).context)
                        .fetchReviewedNoteList(1).data?.noteList?.take(8)
                } else null
            } catch (t: Throwable) {
                Timber.d(t)
                null
            }
            DiscoveryContent().apply {
                type = DiscoveryType.USER_REVIEWED
                loading = false
                this.items = items
            }
        }
    }

    /**
     * Unlike the other NoteClient fetches, this one makes no login check.
     */
    internal suspend fun fetchTrendHashTagList(): DiscoveryContent {
        return run {
            val items = try {
                NoteClient.builder((hashtagsRepository as HashtagsRepositoryImpl).context)
                    .fetchTrendHashTagList().data
            } catch (t: Throwable) {
                Timber.d(t)
                null
            }
            DiscoveryContent().apply {
                type = DiscoveryType.TREND_HASH_TAG
                loading = false
                this.items = items
            }
        }
    }

    /**
     * Recommended users are fetched only when logged in, capped at 8, and mapped through
     * convertTo. Null users give null items.
     */
    internal suspend fun fetchRecommendUserList(): DiscoveryContent {
        return run {
            val users = try {
                if (AccountService.isLoggedIn()) {
                    NoteClient.builder((usersRepository as UsersRepositoryImpl).context)
                        .fetchRecommendUserList().data?.relatedUserList?.take(8)
                } else null
            } catch (t: Throwable) {
                Timber.d(t)
                null
            }
            DiscoveryContent().apply {
                type = DiscoveryType.RECOMMEND_USER
                loading = false
                this.items = users?.map { it.convertTo() }
            }
        }
    }

    /**
     * The limit of 8 is passed to the request instead of being applied with take.
     */
    internal suspend fun fetchRecommendNoteList(): DiscoveryContent {
        return run {
            val items = try {
                if (AccountService.isLoggedIn()) {
                    NoteClient.builder((usersRepository as UsersRepositoryImpl).context)
                        .fetchRecommendNoteList(8).data?.noteList()
                } else null
            } catch (t: Throwable) {
                Timber.d(t)
                null
            }
            DiscoveryContent().apply {
                type = DiscoveryType.RECOMMEND_NOTE
                loading = false
                this.items = items
            }
        }
    }

    /**
     * A null from fetchContests gives null items. For example, [A in CONTEST, B in another
     * category, C in another category] becomes [(A, null), (null, [B, C])].
     */
    internal suspend fun fetchContest(): DiscoveryContent {
        return ContestService.fetchContests().run {
            DiscoveryContent().apply {
                type = DiscoveryType.CONTEST
                loading = false
                items = this@run?.let { contests ->
                    val contestItems = ArrayList<DiscoveryContentContest>()
                    contests.filter { it.hashTagCategory() == HashTagCategory.CONTEST }
                        .forEach { contestItems.add(DiscoveryContentContest(it, null)) }
                    // All other contests are grouped into one trailing entry (none when there are none)
                    contests.filter { it.hashTagCategory() != HashTagCategory.CONTEST }.takeIf { it.isNotEmpty() }?.let {
                        contestItems.add(DiscoveryContentContest(null, it))
                    }
                    contestItems.toList()
                }
            }
        }
    }

    /**
     * This is the only fetch that goes through a repository instead of NoteClient, and it has no
     * login check.
     */
    internal suspend fun fetchTopArticle(): DiscoveryContent {
        return run {
            val items = try {
                notesRepository.fetchTopArticle(1).data?.articleList?.take(8)
            } catch (t: Throwable) {
                Timber.d(t)
                null
            }
            DiscoveryContent().apply {
                type = DiscoveryType.TOP_ARTICLE
                loading = false
                this.items = items
            }
        }
    }

    /**
     * The log record is sent, and then the closure is invoked, only when createNoteContents
     * returns non-null. Otherwise neither happens.
     */
    override fun sendUserReviewedNoteImpression(note: Note, position: Int) {
        val function: () -> Unit = DiscoveryPresenterImplSendUserReviewedNoteImpressionClosure(this, note)
        ActionLogKind.USER_REVIEWED_NOTE_IN_DISCOVERY.let { kind ->
            ActionLogRecordContents.createNoteContents(note, kind, position, null)?.let {
                Puree.send(PureeActionLogRecord.create(kind, it))
                function.invoke()
            }
        }
    }

    /**
     * This follows the same conditional send-then-invoke pattern as
     * sendUserReviewedNoteImpression, using the RECOMMEND_NOTE_IN_DISCOVERY kind.
     */
    override fun sendRecommendNoteImpression(note: Note, position: Int) {
        val function: () -> Unit = DiscoveryPresenterImplSendRecommendNoteImpressionClosure(this, note)
        ActionLogKind.RECOMMEND_NOTE_IN_DISCOVERY.let { kind ->
            ActionLogRecordContents.createNoteContents(note, kind, position, null)?.let {
                Puree.send(PureeActionLogRecord.create(kind, it))
                function.invoke()
            }
        }
    }

    /**
     * This uses the same pattern with the TOP_ARTICLE kind.
     */
    override fun sendTopArticleImpression(note: Note, position: Int) {
        val function: () -> Unit = DiscoveryPresenterImplSendTopArticleImpressionClosure(this, note)
        ActionLogKind.TOP_ARTICLE.let { kind ->
            ActionLogRecordContents.createNoteContents(note, kind, position, null)?.let {
                Puree.send(PureeActionLogRecord.create(kind, it))
                function.invoke()
            }
        }
    }
}
