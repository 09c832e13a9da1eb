package mu.note.presentation.web.noteDetail

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.text.TextUtils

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
import mu.note.notification.GlobalRelay.NotifyFrom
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
import mu.note.util.NoteWebViewHttpHeaderConfiguration

import timber.log.Timber

class NoteDetailPresenterImpl(
    private val view: NoteDetailView,
    private val viewModel: NoteDetailViewModel,
    internal val creatorsRepository: CreatorsRepository,
    private val usersRepository: UsersRepository,
    private val notesRepository: NotesRepository,
    internal val stockPhotoImagesRepository: StockPhotoImagesRepository,
    internal val attachmentsRepository: AttachmentsRepository,
    private val blocksRepository: BlocksRepository,
    private val pointsRepository: PointsRepository,
    private val messageGenerator: MessageGenerator
) : NoteDetailPresenter {

    private fun onNoteLikeChanged(
        shouldFireLikeEvent: Boolean,
        note: Note,
        notifyFrom: NotifyFrom
    ) {
        if (!isDifferentNote(note) &&
            noteOrigin?.isLiked != note.isLiked
        ) {
            noteOrigin?.run {
                isLiked = note.isLiked
                likeCount = note.likeCount
                noteOrigin = this
                if (notifyFrom == NotifyFrom.APP) view.run {
                    loadJavascript(if (shouldFireLikeEvent) "switch_like_view()" else "switch_unlike_view()")
                }
            }
        }
    }

    private fun applyBlockState(isBlocked: Boolean) {
        noteOrigin = noteOrigin?.apply { user?.isBlocked = isBlocked }
        view.updateBlockMenuTitle(isBlocked)
        GlobalRelay.userBlockStateChanged.accept(noteOrigin?.user)
    }

    enum class NoteKeyValidationResult {
        VALID,
        VALID_AS_URL_PARSE,
        VALID_WITH_DISCOUNT_CAMPAIGNS,
        INVALID_BUT_HAS_URL,
        INVALID
    }

    private val pageDisposables = CompositeDisposable()
    private val fetchDisposables = CompositeDisposable()
    private val blockDisposables = CompositeDisposable()
    private val pointDisposables = CompositeDisposable()
    private val downloadDisposables = CompositeDisposable()

    private var pendingUrl: String? = null
    private var pendingFileKey: String? = null
    private var pendingTitle: String? = null
    private var noteKey: String? = null
    private var magazineKey: String? = null
    private var trackingSource: String? = null
    private var urlAnchor: String? = null
    private var fromPushNotification: Boolean = false
    private var tracksPushLaunch: Boolean = false
    private var isPaywallShown: Boolean = false
    private var isDetailLoaded: Boolean = false
    private var hasTrackedInitialDisplay: Boolean = false
    private var noteOrigin: Note? = null
    private var noteExtra: NoteExtra? = null
    private var isDisplayed: Boolean = false
    private val isPublished: Boolean
        get() = noteOrigin != null && noteOrigin?.isDraft == false
    private var eventTracker: EventTracker? = null

    private fun fetchRemainingPoint(callback: (RemainingPoint?) -> Unit) =
        if (PurchaseService.isPointAvailable()) CoroutineScope(Dispatchers.Main).launch {
            callback(pointsRepository.getRemainingPoint()?.data?.run { RemainingPoint(price, total, campaign) })
        } else {
            callback(null)
        }

    private fun isDifferentNoteId(noteId: Long) = noteOrigin != null && noteOrigin?.id != noteId

    private fun isDifferentNote(note: Note) = note.id?.let { isDifferentNoteId(it) } ?: false

    private fun isOwnNote(): Boolean =
        noteOrigin?.user?.let { it.id == AccountService.currentUser?.id } ?: false

    private fun bindNote(
        note: Note,
        appendQueries: List<Pair<String, String?>>?,
        isFromColdStart: Boolean
    ) {
        var url = "https://site.example${NoteApp.instance.getString(R.string.web_view_path)}/${note.key}"
        if (tracksPushLaunch && isFromColdStart) eventTracker?.trackOpenApp(
            LaunchFrom.PUSH_NOTIFICATION,
            url,
            trackingSource
        )
        if (urlAnchor != null) url += "#$urlAnchor"

        val queries = mutableListOf<String>()
        magazineKey?.run { queries.add("magazine_key=$this") }
        if (fromPushNotification) queries.add("android_webview_via=push_notification")
        appendQueries?.forEach { queries.add("${it.first}=${it.second}") }
        queries.forEachIndexed { index, query ->
            url += "${if (index == 0) "?" else "&"}$query"
        }
        Timber.a.a("bind note: $url")

        viewModel.run { isLoading.k(true) }
        with(view) {
            if (TextUtils.equals(binding.webView.url, url)) binding.webView.reload()
            else {
                val headers = NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken)
                binding.webView.loadUrl(url, headers)
            }
        }
    }

    private fun onFileDownloadKeyCaught(fileKey: String) {
        viewModel.run { isLoading.k(true) }
        pendingFileKey = null
        with(view) {
            // From Android 10 on, no storage permission is needed to save the file
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    this as Context,
                    WRITE_EXTERNAL_STORAGE
                ) != PERMISSION_GRANTED
            ) {
                pendingFileKey = fileKey
                requestWriteExternalStoragePermission()
                viewModel.run { isLoading.k(false) }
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
    ) = with(view) {
        binding.webView.url?.run { "$this?scrollpos=paywall" }?.let {
            val headers = NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken)
            binding.webView.loadUrl(it, headers)
        }
        refreshNoteInfo()
        showPurchaseCompletePopup(profile, point, purchasedPrice)
    }

    private fun trackNoteDetailDisplay() {
        if (isDisplayed && !hasTrackedInitialDisplay) noteOrigin?.run {
            view.loadJavascript(
                """track_note_detail_initial_display('${this.generateNoteDetailUrl("https://site.example")}','$trackingSource','${DeviceService.deviceId()}')"""
            )
            hasTrackedInitialDisplay = true
        }
    }
}
