/*
 * Sets up the app's process-wide state at startup and answers callbacks from several services.
 * onCreate stores the instance in the companion, builds the Puree action-log pipeline around an
 * ActionLogKindFilter, and fills the static repositories and data sources of each service. It
 * restores saved contents-update watches from JSON, registers lifecycle observers and a
 * notification channel, and applies the saved night mode. clear() wipes the signed-in user's
 * cookies, local stores, analytics properties, Google sign-in and widget contents.
 * requestPushTokenRegistration uses a companion timestamp, which clear() resets, to enqueue at
 * most one token-registration worker per minute.
 */
package mu.note

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.callback.NoteActivityLifecycleCallbacks
import mu.note.datasource.ContentsUpdatesLocalDataSourceImpl
import mu.note.datasource.DeviceLocalDataSourceImpl
import mu.note.datasource.PostCountLocalDataSourceImpl
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.extension.updateAllWidgets
import mu.note.fcm.PushTokenRegistrationWorker
import mu.note.firebase.FirebaseConstants
import mu.note.model.contentsUpdates.ContentsUpdateWatch
import mu.note.model.setting.ScreenUIState
import mu.note.net.NoteClient
import mu.note.presentation.maintenance.MaintenanceActivity
import mu.note.repository.ActionLogKindRepositoryImpl
import mu.note.repository.AuthRepositoryImpl
import mu.note.repository.AutoLoginTokenRepositoryImpl
import mu.note.repository.ContentsUpdatesRepositoryImpl
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.DeviceTokensRepositoryImpl
import mu.note.repository.WordWarningsRepositoryImpl
import mu.note.service.AccountService
import mu.note.service.AppUpdateService
import mu.note.service.AppWidgetService
import mu.note.service.AutoLoginService
import mu.note.service.CategoryMenuService
import mu.note.service.ContentsUpdatesService
import mu.note.service.ContestService
import mu.note.service.DeviceService
import mu.note.service.FirebaseService
import mu.note.service.InAppReviewService
import mu.note.service.LastViewedNoteService
import mu.note.service.LogoutService
import mu.note.service.OSVerificationService
import mu.note.service.PermissionSuggestionService
import mu.note.service.PushNotificationService
import mu.note.service.TimelinePluggedContentService
import mu.note.service.UpdateModalService
import mu.note.service.WordWarningService
import mu.note.tracking.ActionLogKindFilter
import mu.note.tracking.ActionLogPureeBufferedOutput
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord
import mu.note.tracking.PureeMoshiSerializer
import mu.note.util.SocialConfiguration

/**
 * The exception suppression covers the catch-all around watch JSON parsing in onCreate.
 */
@Suppress("TooGenericExceptionCaught")
open class NoteApp : Application(), LifecycleOwner,
    NoteActivityLifecycleCallbacks.NoteActivityLifecycleListener,
    AccountService.AccountServiceListener,
    FirebaseService.FirebaseServiceListener,
    ContentsUpdatesService.ContentsUpdatesServiceListener,
    LogoutService.LogoutServiceListener,
    OSVerificationService.OSVerificationServiceListener,
    TimelinePluggedContentService.TimelinePluggedContentServiceListener,
    PushNotificationService.PushNotificationServiceListener,
    CategoryMenuService.CategoryMenuServiceListener {

    /**
     * Once set to true it stays true, because onActivityLaunched only assigns it while it is still
     * false.
     */
    var homeActivityLaunched = false

    /**
     * Nothing in this class assigns it, and fetchRemoteConfig returns at once while it is null.
     */
    var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Assigned near the end of onCreate, so calling showMaintenanceActivity before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLifecycleCallback: NoteActivityLifecycleCallbacks

    lateinit var applicationLifecycleRegistry: LifecycleRegistry
    /**
     * Backed by the registry built in onCreate; reading lifecycle before that throws because the
     * lateinit field is unset.
     */
    override val lifecycle: Lifecycle
        get() = applicationLifecycleRegistry

    /**
     * Attached to the Puree buffered output, so every PureeActionLogRecord passes through this
     * filter before it is sent to the tracking API.
     */
    lateinit var actionLogKindFilter: ActionLogKindFilter

    /**
     * Lazy, so the EventTracker is built on the first .value call, for example inside clear().
     */
    val eventTracker: Lazy<EventTracker> = lazy { EventTracker(this) }

    /**
     * Each local-store clear runs in its own Main coroutine, so clear() returns before those
     * finish, while the cookie, cache, analytics, Google and widget steps run synchronously.
     */
    fun clear() {
        // Resetting to 0 lets the next requestPushTokenRegistration pass the one-minute check at
        // once, because now minus 0 is far above 60000.
        lastPushRegistrationTime = 0L
        CookieManager.getInstance().removeAllCookies(null)

        // The ?. call skips the clear when AccountService never received a user data source.
        CoroutineScope(Dispatchers.Main).launch { AccountService.userLocalDataSource?.clear() }
        CoroutineScope(Dispatchers.Main).launch {
            // The in-memory watch list and the persisted store are cleared in the same coroutine,
            // so neither is cleared without the other.
            ContentsUpdatesService.contentsUpdateWatches.clear()
            ContentsUpdatesService.localDataSource?.clear()
        }
        CoroutineScope(Dispatchers.Main).launch(block = NoteAppClearClosure3())
        // Setting the cache to null makes the next category-menu lookup load it again.
        CategoryMenuService.cache = null

        val tracker = eventTracker.value
        tracker.setAnalyticsUserId(null)

        // Setting each FirebaseConstants user property to null removes it from Analytics, so the
        // next user does not inherit it.
        FirebaseConstants.UserProperty.values().forEach {
            val plainKey = it.key
            tracker.analytics.setUserProperty(plainKey, null)
        }

        // The client id is empty when the remote-config data source is missing or holds no id; a
        // null sign-in client skips signOut.
        val googleClientId =
            if (FirebaseService.remoteConfigLocalDataSource != null) {
                RemoteConfigLocalDataSourceImpl.googleClientId.orEmpty()
            } else {
                String()
            }
        val googleSignInClient = SocialConfiguration.getGoogleSignInClient(googleClientId)
        googleSignInClient?.signOut()

        val appWidgetManager = AppWidgetManager.getInstance(this)
        appWidgetManager.updateAllWidgets(this)
    }

    /**
     * fetchAndActivate completes asynchronously; only a successful task starts the follow-up on
     * the Main dispatcher, and failures are ignored.
     */
    fun fetchRemoteConfig() {
        val firebaseRemoteConfig = remoteConfig ?: return

        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                CoroutineScope(Dispatchers.Main).launch(block = NoteAppFetchRemoteConfigClosure1x1(this))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that the steps below, and any code they call, can reach the app through the
        // companion.
        instance = this

        // Must exist before the Puree configuration below, which passes it to withFilters.
        this.actionLogKindFilter = ActionLogKindFilter(ActionLogKindRepositoryImpl(this))

        // A one-thread scheduled executor makes Puree's buffered output work run one task at a
        // time.
        val configuration = PureeConfiguration.Builder(this)
            .pureeSerializer(PureeMoshiSerializer())
            .executor(Executors.newScheduledThreadPool(1))
            .register(
                PureeActionLogRecord::class.java,
                ActionLogPureeBufferedOutput(NoteClient.getTrackingApi(this))
                    .withFilters(actionLogKindFilter)
            )
            .build()
        Puree.initialize(configuration)

        AccountService.initialize(this, this, NoteAppOnCreateClosure(this))

        // Each null check leaves a static field that is already set untouched and fills only the
        // missing ones.
        if (AppUpdateService.appUpdateManager == null) {
            AppUpdateService.appUpdateManager = AppUpdateManagerFactory.create(this)
        }
        if (AutoLoginService.autoLoginTokenRepository == null) {
            AutoLoginService.autoLoginTokenRepository = AutoLoginTokenRepositoryImpl(this)
        }
        AppWidgetService.initialize(this)
        if (CategoryMenuService.currentUserRepository == null) {
            CategoryMenuService.currentUserRepository = CurrentUserRepositoryImpl(this)
            CategoryMenuService.listener = this
        }
        // If either field is missing, both are rebuilt and the saved watches are loaded again.
        if (ContentsUpdatesService.localDataSource == null || ContentsUpdatesService.repository == null) {
            val localDataSource = ContentsUpdatesLocalDataSourceImpl.getInstance(fromContext(this))
            // Restore the persisted watch list
            val watchesJson = localDataSource.fetchCurrentDataStore()?.contentsUpdatesWatchJson
            // Parsing is skipped when no JSON is stored or the string is empty.
            if (!watchesJson.isNullOrEmpty()) {
                val adapter: JsonAdapter<List<ContentsUpdateWatch>> = Moshi.Builder().build()
                    .adapter(Types.newParameterizedType(List::class.java, ContentsUpdateWatch::class.java))
                // Malformed JSON turns into null instead of crashing startup, so the watch list
                // gets nothing from storage.
                val watches = try {
                    adapter.fromJson(watchesJson)
                } catch (e: Exception) {
                    null
                }
                if (!watches.isNullOrEmpty()) {
                    ContentsUpdatesService.contentsUpdateWatches.addAll(watches)
                }
            }
            // The data source is published only after the saved watches have been merged into the
            // shared list.
            ContentsUpdatesService.localDataSource = localDataSource
            ContentsUpdatesService.repository = ContentsUpdatesRepositoryImpl(this)
            ContentsUpdatesService.listener = this
        }
        ContestService.initialize(this)
        if (DeviceService.localDataSource == null || DeviceService.deviceTokensRepository == null) {
            DeviceService.localDataSource = DeviceLocalDataSourceImpl.getInstance(fromContext(this))
            DeviceService.deviceTokensRepository = DeviceTokensRepositoryImpl(this)
        }
        NoteAppOnCreateClosure2(this).invoke()
        // Both fields are replaced when either one is null.
        if (InAppReviewService.reviewManager == null || InAppReviewService.postCountLocalDataSource == null) {
            InAppReviewService.reviewManager = ReviewManagerFactory.create(this)
            InAppReviewService.postCountLocalDataSource = PostCountLocalDataSourceImpl.getInstance(fromContext(this))
        }
        LastViewedNoteService.initialize(this)
        if (LogoutService.authRepository == null) {
            LogoutService.authRepository = AuthRepositoryImpl(this)
            LogoutService.listener = this
        }
        OSVerificationService.initialize(this, this)
        PermissionSuggestionService.initialize(this)
        PushNotificationService.initialize(this, this)
        TimelinePluggedContentService.initialize(this, this)
        UpdateModalService.initialize(this)
        if (WordWarningService.wordWarningsRepository == null) {
            WordWarningService.wordWarningsRepository = WordWarningsRepositoryImpl(this)
        }

        // The registry starts at CREATED; the observer added below gets the process-wide lifecycle
        // events.
        applicationLifecycleRegistry = LifecycleRegistry(this)
        applicationLifecycleRegistry.currentState = Lifecycle.State.CREATED
        ProcessLifecycleOwner.get().lifecycle.addObserver(NoteAppOnCreateClosure3(this))
        registerActivityLifecycleCallbacks(NoteAppOnCreateClosure4())

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Registered after the closure-based callbacks, so both receive every activity event, in
        // registration order.
        activityLifecycleCallback = NoteActivityLifecycleCallbacks(this)
        registerActivityLifecycleCallbacks(activityLifecycleCallback)

        val deviceStore = DeviceService.localDataSource?.readStore()
        // A missing store or an unknown stored value gives null, which falls back to DEVICE_SYNC.
        val state = ScreenUIState.Companion.find(deviceStore?.screenUIState)
        val screenUIState = state ?: ScreenUIState.DEVICE_SYNC
        when (screenUIState) {
            ScreenUIState.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            ScreenUIState.DARK -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            ScreenUIState.DEVICE_SYNC -> {
                val sdkInt = Build.VERSION.SDK_INT
                // On Android 10 (Q) and later the app follows the system dark theme; on older
                // versions dark mode follows battery saver.
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Launching Home, then Settings keeps homeActivityLaunched true; each Home launch also sets
     * LogoutService.isLoggedOut to false.
     */
    override fun onActivityLaunched(activityName: String?) {
        if (!homeActivityLaunched) {
            homeActivityLaunched = "HomeActivity" == activityName
        }
        if ("HomeActivity" == activityName) {
            LogoutService.isLoggedOut = false
        }
        CoroutineScope(Dispatchers.Main).launch(block = NoteAppOnActivityLaunchedClosure())
    }

    override fun onActivityResumed(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch(block = NoteAppOnActivityResumedClosure(activity))
    }

    override fun onOSMinimalSupportVersionChanged() {
        CoroutineScope(Dispatchers.Main).launch(block = NoteAppOnOSMinimalSupportVersionChangedClosure())
    }

    override fun onPushKeyCaught(pushKey: String) {
        CoroutineScope(Dispatchers.Main).launch(block = NoteAppOnPushKeyCaughtClosure(pushKey))
    }

    /**
     * Returns early when the tracked current activity is already MaintenanceActivity, so repeated
     * calls do not restart it.
     */
    fun showMaintenanceActivity() {
        if ("MaintenanceActivity" == activityLifecycleCallback.activityName) {
            return
        }
        val intent = Intent(this, MaintenanceActivity::class.java)
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK removes
        // the existing back stack, leaving only the maintenance screen.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("EXTRA_NEEDS_CHECK_STATUS", true)
        startActivity(intent)
    }

    /**
     * Example: a call at t=0 enqueues work, a call at 30 s is skipped, and a call at 61 s enqueues
     * again; skipped calls and logged-out calls leave the timestamp unchanged.
     */
    fun requestPushTokenRegistration() {
        val now = System.currentTimeMillis()
        if (now - lastPushRegistrationTime > 60000L && AccountService.isLoggedIn()) {
            lastPushRegistrationTime = now
            val workRequest = OneTimeWorkRequest.from(
                PushTokenRegistrationWorker::class.java
            )
            WorkManagerImpl.getInstance(this).enqueue(workRequest)
        }
    }

    companion object {
        /**
         * Throws ClassCastException if the application context is not a NoteApp.
         */
        fun fromContext(context: Context): NoteApp {
            return context.applicationContext as NoteApp
        }

        fun getApplicationInstance(): Application {
            return instance
        }

        /**
         * Kept in the companion, so clear() and requestPushTokenRegistration share one value for
         * the whole process.
         */
        var lastPushRegistrationTime: Long = 0L
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: NoteApp
    }
}
