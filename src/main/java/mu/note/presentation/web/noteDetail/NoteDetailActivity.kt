/*
 * Hosts a note's detail page in a WebView and acts as the view for a presenter that holds the
 * note, its network work and its tracking. onCreate reads the note key, magazine key, referrer,
 * action and modal extras from the launching intent and passes them to the presenter, then sets up
 * the WebView, scroll listeners, back handling and fragment result listeners. Links that start
 * with the app scheme are turned into in-app actions, while page dialogs, full-screen custom views
 * and pop-up windows go through one shared chrome client. The presenter calls back through the
 * NoteDetailView methods, and the options menu is rebuilt from presenter flags.
 */
package mu.note.presentation.web.noteDetail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.SoundEffectConstants
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityNoteDetailBinding
import mu.note.databinding.DialogStockPhotoBlockAcknowledgementBinding
import mu.note.presentation.imageViewer.ImageViewerActivity
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.note.NoteActionType
import mu.note.model.note.NoteModalContent
import mu.note.model.point.PointBalance
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.point.PurchaseCompletePopupWindow
import mu.note.presentation.userList.UserListActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.AttachmentsRepositoryImpl
import mu.note.repository.BlocksRepositoryImpl
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PointsRepositoryImpl
import mu.note.repository.StockPhotoImagesRepositoryImpl
import mu.note.repository.UsersRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.tracking.ScreenViewTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.ClipboardExecutor
import mu.note.util.ExternalAppOpener
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator
import mu.note.util.NoteEditorOpener
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.util.SnackBarExecutor
import mu.note.util.UserAgentConfiguration
import mu.note.util.WebBrowserOpener
import mu.note.util.WebURLOpenExecutor
import mu.note.web.scheme.CustomUrlScheme
import org.chromium.customtabsclient.shared.CustomTabActivityHelper
import timber.log.Timber

class NoteDetailActivity : AppCompatActivity(), NoteDetailView {

    /**
     * Bound in onStart and unbound in onStop, so the custom tabs connection exists only while the
     * activity is visible.
     */
    private val customTabHelper: CustomTabActivityHelper = CustomTabActivityHelper()

    /**
     * Lazy, so the first access inflates the layout and sets it as content; onCreate touches it
     * right after super.onCreate, which makes that the inflation point.
     */
    val binding: ActivityNoteDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_note_detail)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes such
     * as the landscape switch in full-screen mode, while the lazily built presenter belongs to one
     * activity instance.
     */
    val viewModel: NoteDetailViewModel by lazy {
        ViewModelProvider(this).get(NoteDetailViewModel::class.java)
    }
    /**
     * Built on first use with this activity as the view, the shared view model and one repository
     * of each kind bound to this context.
     */
    val presenter: NoteDetailPresenter by lazy {
        val crr = CreatorsRepositoryImpl(this)
        val usr = UsersRepositoryImpl(this)
        val ntr = NotesRepositoryImpl(this)
        val spr = StockPhotoImagesRepositoryImpl(this)
        val atr = AttachmentsRepositoryImpl(this)
        val blr = BlocksRepositoryImpl(this)
        val ptr = PointsRepositoryImpl(this)
        val mgr = MessageGenerator(this)
        NoteDetailPresenterImpl(this, viewModel, crr, usr, ntr, spr, atr, blr, ptr, mgr)
    }

    private val eventTracker: EventTracker by lazy {
        EventTracker(this)
    }

    /**
     * True only when the "referrer" extra equals "notification"; computed once and cached for the
     * activity's life.
     */
    private val isPushLaunchFlow: Boolean by lazy {
        intent?.getStringExtra("referrer") == "notification"
    }

    /**
     * Only whether a "pushKey" extra exists matters, not its value.
     */
    private val isPushNotificationLaunched: Boolean by lazy {
        intent?.getStringExtra("pushKey") != null
    }

    /**
     * Captured in onPrepareOptionsMenu so the presenter can retitle these items later; until the
     * menu is first prepared they are null and title updates are dropped.
     */
    private var blockMenuItem: MenuItem? = null
    private var followMenuItem: MenuItem? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; the granted flag, true or false, is forwarded to the presenter.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            presenter.registerDraftPushNotification(isGranted)
        }

    /**
     * Only RESULT_OK from the launched screen makes the presenter fetch the note again; any other
     * result leaves the page as it is.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            presenter.fetchNoteDetail()
        }
    }

    /**
     * One instance serves the main WebView and every pop-up WebView made in onCreateWindow, so its
     * fields track at most one full-screen view across all of them.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        // Non-null while a custom view is attached; it is the guard against a second
        // onShowCustomView.
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.apply {
                Timber.tag("WebFront").d("[${this.messageLevel()}] ${this.message()} - ${this.sourceId()}：${this.lineNumber()}行目")
            }
            return super.onConsoleMessage(consoleMessage)
        }

        // A request that arrives while a custom view is already attached is ignored; otherwise the
        // view fills customViewContainer, the action bar hides and the screen switches to
        // landscape full-screen mode.
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            if (customView != null) {
                return
            }
            customView = view
            binding.customViewContainer.addView(
                view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            binding.customViewContainer.visibility = View.VISIBLE
            customViewCallback = callback

            supportActionBar?.hide()
            applyScreenMode(ScreenMode.FULL)
            // Focus moves to the full-screen view so key events go to it rather than to the
            // WebView underneath.
            view.requestFocus()
        }

        // Also called from the back callback in full-screen mode; it restores the basic mode,
        // hides the container and tells WebView through the saved callback that the custom view is
        // gone.
        override fun onHideCustomView() {
            customView?.run {
                binding.customViewContainer.removeView(customView)
                customView = null
            }
            applyScreenMode(ScreenMode.BASIC)
            binding.customViewContainer.visibility = View.INVISIBLE
            customViewCallback?.onCustomViewHidden()
            supportActionBar?.show()
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            Timber.d("onGeolocationPermissionsShowPrompt")
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        // Serves pop-up window requests, which initWebView enables with multiple-window support: a
        // new WebView gets the same settings and clients and is returned through the transport
        // message; the new view is not added to any layout here.
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            Timber.d("onCreateWindow")
            val newWebView = WebView(view.context)
            initWebView(newWebView)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        // A null message returns false so WebView handles the alert itself; otherwise a native
        // dialog is shown and the page's alert completes only when the dialog action confirms the
        // result.
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return if (message == null) {
                false
            } else {
                AlertDialogExecutor.showAlert(
                    this@NoteDetailActivity, message
                ) {
                    result?.confirm()
                }
                true
            }
        }

        // OK confirms, while both the cancel button and cancelling the dialog with back or an
        // outside tap answer the page's confirm() with false.
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return if (message == null) {
                false
            } else {
                AlertDialog.Builder(this@NoteDetailActivity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
                    .setNegativeButton(R.string.cancel) { _, _ -> result?.cancel() }
                    .setOnCancelListener { result?.cancel() }
                    .show()
                true
            }
        }

        // The loading flag is only cleared at 100 percent; this callback never sets it back to
        // true when another load starts.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                viewModel.isLoading.value = false
            }
        }
    }

    /**
     * Read by the back callback to decide whether back leaves full-screen mode or navigates.
     */
    private var screenMode: ScreenMode = ScreenMode.BASIC

    // Full screen locks landscape and hides the system bars
    private fun applyScreenMode(mode: ScreenMode) {
        when (mode) {
            ScreenMode.BASIC -> {
                // Unspecified hands orientation back to the system, undoing the landscape lock of
                // full-screen mode.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
            }
            ScreenMode.FULL -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
        screenMode = mode
    }

    /**
     * Null until onCreate creates it; the safe calls in applyScreenMode make a mode change before
     * then change only the orientation.
     */
    private var windowInsetsController: WindowInsetsControllerCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Giving the binding the view model and this lifecycle owner lets layout expressions
        // observe LiveData only while the activity is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Only a true value shows the snack bar; false emissions are ignored.
        viewModel.stockPhotoBlocked.observe(this) { if (it) showSnackBar(getString(R.string.stock_photo_blocked)) }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // From Android 13 the type-checked getSerializableExtra is used; older systems use the
        // deprecated form with a safe cast, so a missing or wrongly typed extra yields null. The
        // class-name keys match createIntentWithActions.
        val actionType = intent?.let {
            val name = NoteActionType::class.java.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(name, NoteActionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra(name) as? NoteActionType
            }
        }
        val modalContent = intent?.let {
            val name = NoteModalContent::class.java.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(name, NoteModalContent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra(name) as? NoteModalContent
            }
        }

        // Any of the intent values may be null; the presenter also receives the app scheme, the
        // calling referrer and the intent's data URI for deep links.
        presenter.init(
            eventTracker,
            getString(R.string.app_scheme),
            getReferrer().toString(),
            intent?.getStringExtra("note_key"),
            intent?.getStringExtra("magazine_key"),
            intent?.getStringExtra("referrer"),
            isPushNotificationLaunched,
            isPushLaunchFlow,
            actionType,
            modalContent,
            intent?.data
        )

        // The same setup is reused for pop-up WebViews created by the chrome client.
        binding.webView.let {
            initWebView(it)
        }

        // The listeners are read from the view model's LiveData once here; later changes to those
        // values are not picked up.
        binding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(
            viewModel.scrollChangedListener.value
        )

        binding.webView.onScrollChangedListener = viewModel.webViewScrollChangedListener.value

        // Back order: leave full screen first, then step back in WebView history, and finish only
        // when there is no history.
        onBackPressedDispatcher.addCallback(this) {
            if (screenMode == ScreenMode.FULL) {
                binding.webView.webChromeClient?.onHideCustomView()
                return@addCallback
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        // Transient behavior lets a swipe reveal the hidden system bars briefly without leaving
        // full-screen mode.
        windowInsetsController = WindowInsetsControllerCompat(window, window.decorView).also {
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        // The bundle from this result key goes straight to the presenter to show the purchase
        // outcome.
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_NOTE_PURCHASE",
            this,
            FragmentResultListener { _, bundle ->
                presenter.showPurchaseResult(bundle)
        })

        // The result bundle is ignored; with no loaded note nothing happens, otherwise a
        // RegisterFrom of type ARTICLE carrying the note's key goes to the presenter.
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION",
            this,
            FragmentResultListener { _, _ ->
                presenter.note?.let {
                    val registerFrom = RegisterFrom().also { from ->
                        from.type = RegisterFromType.ARTICLE
                        from.key = it.key
                    }
                    presenter.openGuestSignupSuggestion(registerFrom)
                }
        })
    }

    /**
     * Public so the chrome client can configure pop-up WebViews with the same settings and clients
     * as the main view.
     */
    fun initWebView(webView: WebView) {

        // This is a static switch, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)

        // Fixing textZoom at 100 keeps the page at its own text size whatever the system font
        // scale is.
        webView.settings.textZoom = 100
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Without multiple-window support WebView never calls onCreateWindow.
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.useWideViewPort = true
        webView.settings.userAgentString = UserAgentConfiguration.getUserAgent(this)
        webView.webChromeClient = webChromeClient
        // Both overloads, the request-based one and the deprecated string one for older systems,
        // route to one helper.
        webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return shouldOverrideUrlLoading(request.url.toString())
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return shouldOverrideUrlLoading(url)
                }

                // Returning true stops WebView from loading the URL: a URL that begins with the
                // R.string.app_scheme value goes to handleNoteUrlScheme, and any other URL loads
                // in the WebView as usual.
                private fun shouldOverrideUrlLoading(url: String): Boolean {
                    return if (url.startsWith(getString(R.string.app_scheme))) {
                        this@NoteDetailActivity.handleNoteUrlScheme(url)
                        true
                    } else {
                        false
                    }
                }
            }

        // Consumes the back key press only when this WebView has history; otherwise it returns
        // false so the activity's back handling runs.
        webView.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK &&
                view is WebView && view.canGoBack()
            ) {
                view.goBack()
                true
            } else {
                false
            }
        }
    }

    /**
     * Does nothing until the presenter holds a note. The tap is tracked with the note's params and
     * the URL, a click sound plays, and CustomUrlScheme builds an action from the URL, referrer
     * and screen path; when it returns null the URL is handed to WebURLOpenExecutor.
     */
    private fun handleNoteUrlScheme(url: String) {
        val note = presenter.note ?: return
        eventTracker.sendEvent(Bundle().apply { EventTracker.addNoteParams(this, note); putString("url", url) }, "tap_app_scheme_note_detail")
        binding.webView.playSoundEffect(SoundEffectConstants.CLICK)
        val executor = CustomUrlScheme.createAction(this, url,
            Referrer.fromNote(this, note),
            ScreenViewTracker.getScreenPath(this,
                ScreenViewTracker.getScreenName(
                    this
                )
            )
        )
        if (executor != null) {
            executor.execute()
        } else {
            WebURLOpenExecutor.open(this, url, "https://web.example")
        }
    }

    /**
     * The block sync failure text appears only when describeError returns null for the given
     * error.
     */
    override fun showError(error: Throwable?) {
        showSnackBar(
            MessageGenerator(this).describeError(error)
                ?: getString(R.string.block_sync_failed)
        )
    }

    /**
     * Passes null to describeError, so the initialization error text appears only when
     * MessageGenerator has no description for a null error.
     */
    override fun showNoteInitializationError() {
        showSnackBar(
            MessageGenerator(this).describeError(null)
                ?: getString(R.string.NoteDetailActivity_note_initialization_error)
        )
    }

    override fun showSnackBar(message: String) {
        SnackBarExecutor.show(binding.root, message)
    }

    /**
     * Below STARTED the sheet is not shown, since committing a fragment after state is saved
     * throws; the suggestion is dropped, not queued.
     */
    override fun showLoginSuggestion(from: RegisterFrom) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            LoginSuggestionBottomSheetDialogFragment.newInstance(from)
                .show(
                    supportFragmentManager, "LoginSuggestionBottomSheetDialogFragment"
                )
        }
    }

    override fun requestMailConfirming() {
        MailConfirmingExecutor.execute(
            this,
            supportFragmentManager,
            MailConfirmingType.Request
        )
    }

    /**
     * Finishing right after launching the browser means back from the browser does not return to
     * this screen.
     */
    override fun openInBrowserAndFinish(url: String) {
        WebBrowserOpener.openBrowserApp(this, url)
        finish()
    }

    override fun openExternalApp(url: String, referrer: String?) {
        ExternalAppOpener.open(this, url, referrer)
    }

    override fun openCommentList(noteKey: String) {
        startActivity(CommentListActivity.createIntent(this, noteKey))
    }

    override fun openLikeUserList(noteKey: String) {
        startActivity(UserListActivity.createIntentForNote(this, noteKey))
    }

    override fun showNoteEditor(note: Note) {
        NoteEditorOpener.openEditor(this, note)
    }

    override fun copyToClipboard(text: String) {
        ClipboardExecutor.copy(this, text)
    }

    override fun openWebBrowser(url: String) {
        WebBrowserOpener.openCustomTab(this, url)
    }

    /**
     * Prints the page currently loaded in the WebView under the given name; an exception is shown
     * as a snack bar with its message, and with no print service the call is skipped.
     */
    override fun printPdf(name: String) {
        try {
            val adapter = binding.webView.createPrintDocumentAdapter(name)
            val manager = getSystemService(Context.PRINT_SERVICE) as? PrintManager
            manager?.print("Document", adapter, PrintAttributes.Builder().build())
        } catch (e: Exception) {
            SnackBarExecutor.show(this, e.message)
        }
    }

    override fun shareNote(item: MenuItem, note: Note) {
        // The popup executor gets the note before the share menu handler runs.
        SharableReactionPopupExecutor.prepare(note)
        SharableContentExecutor.onShareMenuItemSelected(this, item, note, ShareHistoryConstants.ShareFrom.NOTE_DETAIL)
    }

    override fun showViolationReport(noteKey: String) {
        startActivity(
            ViolationReportActivity.createIntent(
                this, noteKey, ViolationReportContent.NOTE, ViolationReportSource.NOTE_DETAIL
            )
        )
    }

    /**
     * onConfirm runs only from the dialog's positive action; below STARTED no dialog is shown and
     * onConfirm never runs.
     */
    override fun showUserBlockConfirm(name: String, onConfirm: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialogExecutor.show(
                this,
                getString(R.string.creator_block_confirm_format, name),
                R.string.block_appeal,
                null,
                R.string.cancel
            ) {
                onConfirm()
            }
        }
    }

    /**
     * onConfirm receives whether the checkbox was ticked; cancel closes the dialog without calling
     * it. Nothing is shown below STARTED.
     */
    override fun showStockPhotoBlockConfirm(onConfirm: (Boolean) -> Unit) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val dialogBinding = DialogStockPhotoBlockAcknowledgementBinding.inflate(layoutInflater)
        dialogBinding.root.setOnClickListener(ClickActionListener(dialogBinding, 28))
        AlertDialog.Builder(this).setTitle(R.string.stock_photo_block_title).setMessage(R.string.stock_photo_block_message)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.stock_photo_block_button) { _, _ -> onConfirm(dialogBinding.checkBox.isChecked) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun openImageViewer(imageUrls: List<String>, index: Int) {
        startActivity(ImageViewerActivity.createIntent(this, imageUrls, index))
    }

    override fun openCreatorPage(referrer: String?, user: User) {
        startActivity(CreatorActivity.createIntent(this, referrer, user))
    }

    override fun updateBlockMenuTitle(isUserBlocked: Boolean) {
        blockMenuItem?.title = if (isUserBlocked) {
            getString(R.string.creator_unblock)
        } else {
            getString(R.string.creator_block)
        }
    }

    /**
     * isMyFollow takes priority, then isUserFollow. onPrepareOptionsMenu passes isUserFollowing
     * and isUserFollowed, so (false, true) gives the follow-back title and (false, false) gives
     * the plain follow title.
     */
    override fun updateFollowMenuTitle(isMyFollow: Boolean, isUserFollow: Boolean) {
        followMenuItem?.title = if (isMyFollow) {
            getString(R.string.following_creator)
        } else {
            if (isUserFollow) {
                getString(R.string.follow_back_creator)
            } else {
                getString(R.string.follow_creator)
            }
        }
    }

    /**
     * The result arrives in permissionLauncher's callback.
     */
    fun requestWriteExternalStoragePermission() {
        permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun showPurchaseCompletePopup(profile: User, point: PointBalance, purchasedPrice: Int?) {
        // The popup is centered over the root view.
        PurchaseCompletePopupWindow(this, null, profile, getString(R.string.app_billing_success))
            .showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Each command runs by loading a javascript: URL, one at a time in argument order; calling
     * with no commands does nothing.
     */
    override fun loadJavascript(vararg jsCommands: String) {
        jsCommands.forEach {
            binding.webView.loadUrl("javascript:$it")
        }
    }

    /**
     * clear() first, so repeated calls do not duplicate items. For an unpublished note the menu
     * stays empty; otherwise the share submenu is filled from a second menu resource under the
     * share item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.apply {
            clear()

            if (!presenter.isPublished) {
                return super.onCreateOptionsMenu(this)
            }
            getMenuInflater().inflate(R.menu.menu_note_detail, this)

            getMenuInflater().inflate(R.menu.menu_share_note_content, findItem(R.id.share).subMenu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The WebView is destroyed before the presenter's subscriptions are disposed, including
     * pageDisposables, which onStop leaves running.
     */
    override fun onDestroy() {
        binding.webView.destroy()
        presenter.run {
            pageDisposables.dispose()
            fetchDisposables.dispose()
            blockDisposables.dispose()
            pointDisposables.dispose()
            downloadDisposables.dispose()
        }
        super.onDestroy()
    }

    /**
     * Home goes through the back dispatcher, so the up button follows the same full-screen,
     * history, finish order as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> {
            }
        }
        when (item.itemId) {
            R.id.action_violation_report -> {
                presenter.openViolationReport()
                return true
            }
            R.id.edit -> {
                presenter.openNoteEditor()
                return true
            }
            R.id.action_browser_open -> {
                presenter.openInWebBrowser()
                return true
            }
            R.id.action_url_copy -> {
                presenter.copyUrl()
                return true
            }
            R.id.action_pdf_download -> {
                presenter.convertToPdf()
                return true
            }
            // All share targets go to one presenter handler, which gets the item to tell them
            // apart.
            R.id.shareTwitter,
            R.id.shareFacebook,
            R.id.shareLINE,
            R.id.shareInstagramStories,
            R.id.shareFacebookStories,
            R.id.shareOther
            -> {
                presenter.onReActionClicked(item)
                return true
            }
            R.id.action_creator_block -> {
                presenter.onCreatorBlockMenuClicked()
                return true
            }
            R.id.follow -> {
                presenter.onCreatorFollowMenuClicked()
                return true
            }
            R.id.open_creator_page -> {
                presenter.fetchSelectionsAndOpenCreatorPage()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * WebView.onPause pauses the page's extra processing while the activity is in the background;
     * onResume reverses it.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * Runs before the menu is shown; findItem returns null for items not inflated, such as when
     * the note is unpublished, and those are skipped.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.run {

            findItem(R.id.edit)?.let {
                // Edit needs a published note whose isEditable is true; a null note hides it.
                it.isVisible = presenter.isPublished && presenter.note?.isEditable() == true
            }

            // Shown only after the detail has loaded; the title follows the author's blocked flag,
            // treated as false when the note or user is null.
            findItem(R.id.action_creator_block)?.let {
                blockMenuItem = it
                it.isVisible = presenter.isDetailLoaded
                updateBlockMenuTitle(presenter.note?.user?.isBlocked ?: false)
            }

            // Reporting needs a published note written by someone else and a logged-in account.
            findItem(R.id.action_violation_report)?.let {
                it.isVisible = presenter.run {
                    isPublished && !isOwnNote && AccountService.isLoggedIn()
                }
            }

            // Follow appears only on another creator's note whose author is known and not yet
            // followed (false, not null) and not blocked; when visible, isUserFollowing is false,
            // so the title is follow or follow back.
            findItem(R.id.follow)?.let {
                followMenuItem = it
                it.isVisible = presenter.run {
                    !isOwnNote &&
                        note?.user?.isUserFollowing == false && note?.user?.isBlocked != true
                }
                updateFollowMenuTitle(
                    presenter.note?.user?.isUserFollowing ?: false,
                    presenter.note?.user?.isUserFollowed ?: false
                )
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // The presenter learns of the resume after the WebView itself resumes.
        presenter.onScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        customTabHelper.bindCustomTabsService(this)
    }

    override fun onStop() {
        super.onStop()
        customTabHelper.unbindCustomTabsService(this)
        // Four subscription groups are cleared here and disposed in onDestroy; pageDisposables
        // keeps running while the activity is stopped.
        presenter.run {
            fetchDisposables.clear()
            blockDisposables.clear()
            pointDisposables.clear()
            downloadDisposables.clear()
        }
        presenter.onScreenStopped()
    }

    /**
     * FULL while a WebView custom view is shown, BASIC otherwise; switched only through
     * applyScreenMode.
     */
    enum class ScreenMode {
        FULL,
        BASIC
    }

    companion object {
        /**
         * Same as createIntentWithActions with no action and no modal content.
         */
        fun createIntent(context: Context, noteKey: String, magazineKey: String?, trackingSource: String?): Intent {
            return createIntentWithActions(
                context, noteKey, magazineKey, null, null, trackingSource
            )
        }

        fun createIntentWithActions(context: Context, noteKey: String, magazineKey: String?,
                                    action: NoteActionType?, content: NoteModalContent?,
                                    trackingSource: String?
        ): Intent {

            // The keys must match what onCreate reads: "note_key", "magazine_key", "referrer" and
            // the class names of the two serializable types; null arguments are stored as null and
            // read back as null.
            val intent = Intent(context, NoteDetailActivity::class.java).also {
                it.putExtra("note_key", noteKey)
                it.putExtra("magazine_key", magazineKey)
                it.putExtra(NoteActionType::class.java.name, action)
                it.putExtra(NoteModalContent::class.java.name, content)
                it.putExtra("referrer", trackingSource)
            }

            return intent
        }
    }
}
