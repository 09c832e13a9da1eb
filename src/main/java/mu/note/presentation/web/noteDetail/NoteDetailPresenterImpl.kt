/*
 * Presents one note in a web view. init stores the launch parameters, wires the pull-to-refresh
 * and scroll listeners into the view model, subscribes to app-wide relays into pageDisposables,
 * and then fetches the note. fetchNoteDetail loads the note and its extra through the top-level
 * fetchNote, applies them through a refresh handler, and passes the note to bindNote, which builds
 * the page URL and loads it. Relay events raised by the page (likes, downloads, purchases,
 * sharing, adjacent notes, pictures) reach handler objects or presenter methods that act on the
 * cached note and call back into the view. Many methods cast the view to NoteDetailActivity, so
 * they need that concrete view.
 */
package mu.note.presentation.web.noteDetail

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.text.TextUtils
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.NoteActionType
import mu.note.model.note.NoteModalContent
import mu.note.widget.web.NoteDetailWebView

import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.NoteApp
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.launch.LaunchFrom
import mu.note.model.note.Note
import mu.note.model.note.NoteExtra
import mu.note.model.point.PointBalance
import mu.note.notification.GlobalRelay
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay.NotifyFrom
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.receiver.ShareHistoryConstants.ShareFrom
import mu.note.repository.AttachmentsRepository
import mu.note.repository.BlocksRepository
import mu.note.repository.CreatorsRepository
import mu.note.repository.NotesRepository
import mu.note.repository.PointsRepository
import mu.note.repository.StockPhotoImagesRepository
import mu.note.repository.UsersRepository
import mu.note.service.AccountService
import mu.note.service.DeviceService
import mu.note.service.PurchaseService
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.util.NoteWebViewHttpHeaderConfiguration

import timber.log.Timber

/**
 * The repositories that are marked internal can be reached from outside the class, which is how
 * the top-level fetchNote below uses notesRepository.
 */
class NoteDetailPresenterImpl(
    val view: NoteDetailView,
    val viewModel: NoteDetailViewModel,
    internal val creatorsRepository: CreatorsRepository,
    private val usersRepository: UsersRepository,
    internal val notesRepository: NotesRepository,
    internal val stockPhotoImagesRepository: StockPhotoImagesRepository,
    internal val attachmentsRepository: AttachmentsRepository,
    private val blocksRepository: BlocksRepository,
    private val pointsRepository: PointsRepository,
    val messageGenerator: MessageGenerator
) : NoteDetailPresenter {

    /**
     * The cached note changes only when the incoming note is the same note, or has no id, and its
     * liked flag differs from the cached one, so repeated events for the same state do nothing.
     */
    fun onNoteLikeChanged(
        shouldFireLikeEvent: Boolean,
        note: Note,
        notifyFrom: NotifyFrom
    ) {
        if (!isDifferentNote(note) &&
            this.note?.isLiked != note.isLiked
        ) {
            this.note?.run {
                isLiked = note.isLiked
                likeCount = note.likeCount
                this@NoteDetailPresenterImpl.note = this
                // Only events raised by the app itself switch the page's like view through
                // JavaScript. Events from other sources update only the cached flag and count.
                if (notifyFrom == NotifyFrom.APP) view.run {
                    loadJavascript(if (shouldFireLikeEvent) "switch_like_view()" else "switch_unlike_view()")
                }
            }
        }
    }

    /**
     * Runs only after a block or unblock request succeeds. It stores the state on the note's user,
     * retitles the menu item, and broadcasts the user so other listeners can update.
     */
    private fun applyBlockState(isBlocked: Boolean) {
        note = note?.apply { user?.isBlocked = isBlocked }
        view.updateBlockMenuTitle(isBlocked)
        note?.user?.let { GlobalRelay.userBlockStateChanged.accept(it) }
    }

    enum class NoteKeyValidationResult {
        VALID,
        VALID_AS_URL_PARSE,
        VALID_WITH_DISCOUNT_CAMPAIGNS,
        INVALID_BUT_HAS_URL,
        INVALID
    }

    /**
     * pageDisposables holds every relay subscription made in init.
     */
    override val pageDisposables = CompositeDisposable()
    override val fetchDisposables = CompositeDisposable()
    override val blockDisposables = CompositeDisposable()
    override val pointDisposables = CompositeDisposable()
    override val downloadDisposables = CompositeDisposable()

    private var pendingUrl: String? = null
    /**
     * Holds an attachment key while the storage permission request is outstanding, so the download
     * can resume when the result arrives.
     */
    private var pendingFileKey: String? = null
    private var pendingTitle: String? = null
    /**
     * Comes from the launch key, or else from the URI's last path segment. Without it,
     * fetchNoteDetail shows an initialization error and refreshNoteInfo does nothing.
     */
    var noteKey: String? = null
    private var magazineKey: String? = null
    var trackingSource: String? = null
    private var urlAnchor: String? = null
    /**
     * Adds the push-notification query to the page URL.
     */
    private var fromPushNotification: Boolean = false
    /**
     * Together with a cold start, triggers open-app tracking in bindNote.
     */
    private var tracksPushLaunch: Boolean = false
    private var isPaywallShown: Boolean = false
    /**
     * Stays false until the first successful fetch, so only that first bind counts as a cold
     * start.
     */
    override var isDetailLoaded: Boolean = false
    /**
     * Makes the initial-display tracking script run at most once per presenter.
     */
    private var hasTrackedInitialDisplay: Boolean = false
    override var note: Note? = null
    var noteExtra: NoteExtra? = null
    var isDisplayed: Boolean = false
    /**
     * False while no note is cached.
     */
    override val isPublished: Boolean
        get() = note != null && note?.isDraft == false
    var eventTracker: EventTracker? = null

    /**
     * When points are unavailable, the callback gets null at once on the calling thread. Otherwise
     * it gets the balance, or null when the response has no data, from a coroutine on the main
     * thread.
     */
    fun fetchRemainingPoint(callback: (PointBalance?) -> Unit) =
        if (PurchaseService.isPointAvailable()) CoroutineScope(Dispatchers.Main).launch {
            callback(pointsRepository.getRemainingPoint().data?.pointBalance)
        } else {
            callback(null)
        }

    /**
     * With no cached note this returns false, so the first note to arrive is treated as the same
     * note.
     */
    private fun isDifferentNoteId(noteId: Long) = note != null && note?.id != noteId

    /**
     * A note without an id never counts as different.
     */
    fun isDifferentNote(note: Note) = note.id?.let { isDifferentNoteId(it) } ?: false

    /**
     * False when there is no cached note or the note has no user.
     */
    override val isOwnNote: Boolean get() =
        note?.user?.let { it.id == AccountService.getCurrentUser()?.id } ?: false

    fun bindNote(
        note: Note,
        appendQueries: List<Pair<String, String?>>?,
        isFromColdStart: Boolean
    ) {
        // The base URL, the path resource and the note key form the page address, before any
        // queries are added.
        var url = "https://site.example${NoteApp.instance.getString(R.string.web_view_path)}/${note.key}"
        if (tracksPushLaunch && isFromColdStart) eventTracker?.trackOpenApp(
            LaunchFrom.PUSH_NOTIFICATION,
            url,
            trackingSource
        )
        // The first query is joined with '?' and the rest with '&'. For example, magazine key m1
        // from a push gives ...?magazine_key=m1&android_webview_via=push_notification.
        val queries = mutableListOf<String>()
        magazineKey?.run { queries.add("magazine_key=$this") }
        if (fromPushNotification) queries.add("android_webview_via=push_notification")
        appendQueries?.forEach { queries.add("${it.first}=${it.second}") }
        queries.forEachIndexed { index, query ->
            url += "${if (index == 0) "?" else "&"}$query"
        }
        // The anchor is added last so the fragment ends the URL.
        if (urlAnchor != null) url += "#$urlAnchor"
        Timber.d("bind note: $url")

        viewModel.run { isLoading.value = true }
        with(view as NoteDetailActivity) {
            // Binding the same URL again reloads the page. A new URL is loaded with headers built
            // from the current access token.
            if (TextUtils.equals(binding.webView.url, url)) binding.webView.reload()
            else {
                val headers = NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken)
                binding.webView.loadUrl(url, headers)
            }
        }
    }

    /**
     * Below Android 10 without the permission, the key is parked, permission is requested and the
     * loading flag is cleared. The grant comes back through registerDraftPushNotification, which
     * calls this method again.
     */
    fun onFileDownloadKeyCaught(fileKey: String) {
        viewModel.run { isLoading.value = true }
        // Cleared first so that a key from an earlier denied request is not retried after this
        // attempt.
        pendingFileKey = null
        with(view as NoteDetailActivity) {
            // From Android 10 on, no storage permission is needed to save the file
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    this as Context,
                    WRITE_EXTERNAL_STORAGE
                ) != PERMISSION_GRANTED
            ) {
                pendingFileKey = fileKey
                requestWriteExternalStoragePermission()
                viewModel.run { isLoading.value = false }
                return
            }

            fetchAttachmentFile(fileKey) { fileName, throwable ->
                onAttachmentFileFetched(fileKey, fileName, throwable)
            }
        }
    }

    private fun onPurchaseComplete(
        profile: User,
        point: PointBalance,
        purchasedPrice: Int?
    ) = with(view as NoteDetailActivity) {
        // Reloads the current page with scrollpos=paywall when the web view has a URL, then
        // refreshes the note info and shows the purchase popup.
        binding.webView.url?.run { "$this?scrollpos=paywall" }?.let {
            val headers = NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken)
            binding.webView.loadUrl(it, headers)
        }
        refreshNoteInfo()
        showPurchaseCompletePopup(profile, point, purchasedPrice)
    }

    fun trackNoteDetailDisplay() {
        // Runs only once the page is marked displayed and tracking has not yet happened. The note
        // URL, tracking source and device id are passed to the script as quoted strings.
        if (isDisplayed && !hasTrackedInitialDisplay) note?.run {
            view.loadJavascript(
                """track_note_detail_initial_display('${this.generateNoteDetailUrl("https://site.example")}','$trackingSource','${DeviceService.getDeviceId()}')"""
            )
            hasTrackedInitialDisplay = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun init(
        eventTracker: EventTracker,
        appScheme: String,
        referrer: String,
        noteKey: String?,
        magazineKey: String?,
        trackingSource: String?,
        isPushNotificationLaunched: Boolean,
        isPushLaunchFlow: Boolean,
        actionType: NoteActionType?,
        modalContent: NoteModalContent?,
        uri: Uri?
    ) {
        this.eventTracker = eventTracker
        // A note opened by link has no explicit key, so the URI's last segment and its fragment
        // supply the key and the anchor.
        this.noteKey = noteKey ?: uri?.lastPathSegment
        this.magazineKey = magazineKey
        this.trackingSource = trackingSource
        this.urlAnchor = uri?.fragment
        fromPushNotification = isPushNotificationLaunched
        tracksPushLaunch = isPushLaunchFlow

        // Pull-to-refresh hides the spinner at once and fetches the whole note again, which also
        // rebinds the page.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener {
            viewModel.refreshing.value = false
            fetchNoteDetail()
        }
        // Both scroll listeners allow pull-to-refresh only while the web view is scrolled to the
        // top (scroll offset 0).
        viewModel.scrollChangedListener.value = ViewTreeObserver.OnScrollChangedListener {
            viewModel.refreshEnabled.value = (view as NoteDetailActivity).binding.webView.scrollY == 0
        }
        viewModel.webViewScrollChangedListener.value = object : NoteDetailWebView.OnScrollChangedListener {
            override fun onScrollChanged(oldl: Int, oldt: Int, curl: Int, curt: Int) {
                viewModel.refreshEnabled.value = curt == 0
            }
        }

        // Relays deliver untyped values, so each is cast to the type its handler expects. Share
        // and comment-list events act only when their key matches the cached note.
        pageDisposables.addAll(
            GlobalRelay.likedNoteRelay.subscribe { NoteLikeOnHandler(this).invoke(it as Pair<Note, NotifyFrom>) },
            GlobalRelay.unlikedNoteRelay.subscribe { NoteLikeOffHandler(this).invoke(it as Pair<Note, NotifyFrom>) },
            GlobalRelay.onFollowChanged.subscribe { UserFollowStateUpdater(this).invoke(it as User) },
            GlobalRelay.noteUpdated.subscribe { NoteRefreshHandler(this).invoke(it as Note) },
            GlobalRelay.fileDownloadRelay.subscribe { FileDownloadKeyHandler(this).invoke(it as String) },
            GlobalRelay.noteDetailReadyRelay.subscribe { NoteDisplayedHandler(this).invoke(it as String) },
            GlobalRelay.notePurchaseRelay.subscribe { NotePurchaseHandler(this).invoke(it as String) },
            GlobalRelay.notePurchaseSocialDiscountRelay.subscribe { NotePurchaseSocialDiscountHandler(this).invoke(it as String) },
            GlobalRelay.readingRateRelay.subscribe { ReadCompleteTracker(this).invoke(it as Pair<String?, String?>) },
            GlobalRelay.likeListOfNoteRelay.subscribe { UserListOpener(this).invoke(it as String) },
            GlobalRelay.nextNoteRelay.subscribe { if (isPageShown) openAdjacentNote(-1) },
            GlobalRelay.previousNoteRelay.subscribe { if (isPageShown) openAdjacentNote(1) },
            GlobalRelay.stockPhotoDisallowRelay.subscribe { onStockPhotoDisallowCaught() },
            GlobalRelay.notePictureOpenRelay.subscribe { (key, index) -> if (isPageShown) openNotePicture(key, index) },
            GlobalRelay.webImageOpenRelay.subscribe { (url, _, _) -> if (isPageShown && url != null) view.openImageViewer(listOf(url), 0) },
            GlobalRelay.noteShareRequestRelay.subscribe { (key, type, _) -> if (key == note?.key) shareNote(type) },
            GlobalRelay.commentListOfNoteRelay.subscribe { if (it == note?.key) view.openCommentList(it) },
            GlobalRelay.commentPosted.subscribe { CommentCountIncrementer(this).invoke(it as Note) }
        )
        // Fetched after the subscriptions, so events raised while the first load is in progress
        // are not missed.
        fetchNoteDetail()
    }

    override fun fetchNoteDetail() {
        // With no key there is nothing to fetch, so initialization fails visibly.
        val key = noteKey ?: return view.showNoteInitializationError()
        viewModel.isLoading.value = true
        CoroutineScope(Dispatchers.Main).launch {
            fetchNote(this@NoteDetailPresenterImpl, key) { fetched, extra, error ->
                if (fetched == null) {
                    viewModel.isLoading.value = false
                    view.showError(error)
                } else {
                    RefreshNoteInfoHandler(this@NoteDetailPresenterImpl).invoke(fetched, extra, null)
                    // The first successful fetch binds as a cold start. Later fetches, such as
                    // pull-to-refresh, do not.
                    val isFromColdStart = !isDetailLoaded
                    isDetailLoaded = true
                    (view as NoteDetailActivity).invalidateOptionsMenu()
                    bindNote(fetched, null, isFromColdStart)
                }
            }
        }
    }

    /**
     * Updates the note's data without rebinding the web view. It does nothing when there is no
     * key.
     */
    fun refreshNoteInfo() {
        val key = noteKey ?: return
        CoroutineScope(Dispatchers.Main).launch {
            fetchNote(this@NoteDetailPresenterImpl, key, RefreshNoteInfoHandler(this@NoteDetailPresenterImpl))
        }
    }

    // The storage permission asked for a pending attachment download
    override fun registerDraftPushNotification(isGranted: Boolean) {
        // On a grant the parked download restarts. On a denial the key stays parked until the next
        // download attempt clears it.
        val fileKey = pendingFileKey ?: return
        if (isGranted) onFileDownloadKeyCaught(fileKey)
    }

    fun onAttachmentFileFetched(fileKey: String, fileName: String?, throwable: Throwable?) {
        viewModel.isLoading.value = false
        // A missing file name means the fetch failed. The browser is opened with the file key
        // only, and the name is not used.
        if (fileName == null) return view.showError(throwable)
        view.openWebBrowser("https://site.example/api/v2/attachments/download/$fileKey")
    }

    override fun showPurchaseResult(bundle: Bundle) {
        // Both values are stored under their class names. If either is missing, nothing happens.
        // The price comes from the cached note and is null without one.
        val profile = BundleCompat.getSerializable(bundle, User::class.java.name, User::class.java) ?: return
        val point = BundleCompat.getSerializable(bundle, PointBalance::class.java.name, PointBalance::class.java) ?: return
        onPurchaseComplete(profile, point, note?.price)
    }

    override fun openGuestSignupSuggestion(registerFrom: RegisterFrom) = view.showLoginSuggestion(registerFrom)

    override fun openViolationReport() {
        note?.let { view.showViolationReport(it.key) }
    }

    override fun openNoteEditor() {
        note?.let { view.showNoteEditor(it) }
    }

    override fun openInWebBrowser() {
        note?.let { view.openWebBrowser(it.generateNoteDetailUrl("https://site.example")) }
    }

    override fun copyUrl() {
        note?.let { view.copyToClipboard(it.generateNoteDetailUrl("https://site.example")) }
    }

    override fun convertToPdf() {
        note?.let { view.printPdf(it.name ?: it.key) }
    }

    override fun onReActionClicked(item: MenuItem) {
        note?.let { view.shareNote(item, it) }
    }

    override fun onCreatorBlockMenuClicked() {
        // Blocking needs both a user and a user id. Guests get a login suggestion tied to this
        // note instead.
        val user = note?.user ?: return
        val userId = user.id ?: return
        if (!AccountService.isLoggedIn()) {
            view.showLoginSuggestion(RegisterFrom().also { it.type = RegisterFromType.ARTICLE; it.key = note?.key })
            return
        }
        // The direction is decided when the lambda runs: a user whose block state is not true gets
        // blocked, and otherwise unblocked.
        val changeBlock: () -> Unit = {
            val block = user.isBlocked != true
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    if (block) blocksRepository.postBlockUser(userId) else blocksRepository.deleteBlockUser(userId)
                    // Applied only after the request succeeds. On failure the error is shown and
                    // the block state stays as it was.
                    applyBlockState(block)
                } catch (throwable: Throwable) {
                    view.showError(throwable)
                }
            }
        }
        // Unblocking happens at once. Blocking first asks for confirmation, showing the nickname,
        // or an empty name when it is null.
        if (user.isBlocked == true) changeBlock() else view.showUserBlockConfirm(user.nickname ?: "", changeBlock)
    }

    override fun onCreatorFollowMenuClicked() {
        val user = note?.user ?: return
        val urlName = user.urlName ?: return
        if (!AccountService.isLoggedIn()) {
            view.showLoginSuggestion(RegisterFrom().also { it.type = RegisterFromType.ARTICLE; it.key = note?.key })
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The toggle uses isUserFollowing. After success, isFollowing is set and the user
                // is broadcast on onFollowChanged, which this presenter also receives.
                val follow = !user.isUserFollowing
                if (follow) usersRepository.followUser(urlName) else usersRepository.unfollowUser(urlName)
                user.isFollowing = follow
                GlobalRelay.onFollowChanged.accept(user)
            } catch (throwable: Throwable) {
                view.showError(throwable)
            }
        }
    }

    override fun fetchSelectionsAndOpenCreatorPage() {
        val urlName = note?.user?.urlName ?: return
        // fetchCreator resolves the note author's url name. The creator page opens on success;
        // otherwise the error is shown.
        fetchCreator(urlName) { user, throwable ->
            if (user != null) view.openCreatorPage(trackingSource, user) else view.showError(throwable)
        }
    }

    // The page's next / previous links: the creator's adjacent note (their list is newest first, so the next is newer)
    fun openAdjacentNote(step: Int) {
        val current = note ?: return
        val urlName = current.user?.urlName ?: return
        val activity = view as NoteDetailActivity
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only the first page of the creator's list is searched. If that request has no
                // data, nothing happens.
                val notes = NoteClient.builder(activity).fetchCreatorContentsNote(urlName, 1, true).data?.contentList ?: return@launch
                val index = notes.indexOfFirst { it.key == current.key }
                // For the list [A, B, C] with B current (index 1), a step of -1 opens A and a step
                // of 1 opens C. A note outside the first page gives index -1, so nothing opens.
                val key = notes.getOrNull(index + step)?.key
                if (index >= 0 && key != null) activity.startActivity(NoteDetailActivity.createIntent(activity, key, magazineKey, trackingSource))
            } catch (throwable: Throwable) {
                view.showError(throwable)
            }
        }
    }

    // A page link goes to the screen showing that page, not to the note screens under it
    private val isPageShown get() = (view as NoteDetailActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    // The page's 'disallow the use of my photo': the photo's owner confirms, then the note (or all the creator's notes) stops using it
    private fun onStockPhotoDisallowCaught() {
        // Acts only on the shown screen, and only when the note's stock photo has an image id.
        val note = note?.takeIf { isPageShown } ?: return
        val imageId = note.stockPhoto?.stockPhotoImage?.id ?: return
        view.showStockPhotoBlockConfirm(StockPhotoDisallowHandler(this, imageId, note))
    }

    // The page's picture tapped (by its key, else its index): the viewer shows the note's pictures from it
    private fun openNotePicture(imageKey: String?, imageIndex: String?) {
        // Pictures without a URL are dropped before indexing, so the index refers to the filtered
        // list.
        val pictures = note?.pictures?.filter { it.url != null } ?: return
        // A key match comes first, then the numeric index, then 0. For example, an unknown key
        // with index "2" opens at position 2.
        val index = pictures.indexOfFirst { it.key == imageKey }.takeIf { it >= 0 } ?: imageIndex?.toIntOrNull() ?: 0
        view.openImageViewer(pictures.map { it.url!! }, index)
    }

    // The page's share buttons name the service (type); anything else goes through the chooser
    fun shareNote(type: String?) {
        val note = note ?: return
        // Prepared before sharing so the reaction popup has the note.
        SharableReactionPopupExecutor.prepare(note)
        // A type that matches no provider key, including null, falls back to OTHERS.
        val provider = Provider.values().firstOrNull { it.key() == type } ?: Provider.OTHERS
        SharableContentExecutor.shareToProvider(view as NoteDetailActivity, note, provider, ShareFrom.NOTE_DETAIL)
    }

    override fun onScreenResumed() = trackNoteDetailDisplay()

    override fun onScreenStopped() {
        // Launches the save of the last viewed note on the main thread when the screen stops.
        CoroutineScope(Dispatchers.Main).launch { saveLastViewedNote() }
    }
}

// Fetches the note and its extra (tweet text); the callback gets the error on failure
internal suspend fun fetchNote(
    presenter: NoteDetailPresenterImpl,
    noteKey: String,
    callback: (Note?, NoteExtra?, Throwable?) -> Unit
) {
    // The note and its extra are fetched one after the other. If either call throws, the callback
    // gets only the throwable, so a failure on the extra discards the note as well.
    try {
        val note = presenter.notesRepository.fetchNote(noteKey).data
        val extra = presenter.notesRepository.getNoteExtra(noteKey).data
        callback(note, extra, null)
    } catch (throwable: Throwable) {
        callback(null, null, throwable)
    }
}
