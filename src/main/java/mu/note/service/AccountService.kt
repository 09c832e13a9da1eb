/*
 * Keeps the process-wide account state for a signed-in user or a guest and keeps it in step with
 * the server. initialize builds the local data sources, tracker and repositories once, and most
 * members read or write through those nullable fields, so before initialize they quietly do
 * nothing or return defaults. Signed-in state comes from the stored access token and cached user
 * JSON, while guest tokens live in the "PREFERENCES_BACKUP" shared preferences, and every write
 * there is reported to BackupManager. refreshCurrentUser and onActivityResumed fetch fresh data,
 * store it and set analytics user properties, and GlobalRelay events announce guest refreshes and
 * e-mail confirmation.
 */
package mu.note.service

import android.app.Activity
import android.app.Application
import android.app.backup.BackupManager
import android.content.Context
import mu.note.NoteApp
import mu.note.R
import mu.note.backup.BackupKey
import mu.note.datasource.GuestLocalDataSourceImpl
import mu.note.datasource.UserLocalDataSourceImpl
import mu.note.firebase.FirebaseConstants.UserProperty
import mu.note.model.creator.CurrentUserStateKey
import mu.note.model.creator.User
import mu.note.model.creator.UserStateEditorPreference
import mu.note.model.guest.GuestUser
import mu.note.model.notice.NoticeCategory
import mu.note.moshi.NoteMoshi
import mu.note.notification.GlobalRelay
import mu.note.repository.CurrentGuestUserRepositoryImpl
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.SettingsRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.SnackBarExecutor
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object AccountService {

    interface AccountServiceListener

    /**
     * Public, unlike the other collaborators, so code outside this object can reach the user store
     * directly.
     */
    var userLocalDataSource: UserLocalDataSourceImpl? = null
    private var guestLocalDataSource: GuestLocalDataSourceImpl? = null
    private var eventTracker: EventTracker? = null
    private var currentUserRepository: CurrentUserRepositoryImpl? = null
    private var currentGuestUserRepository: CurrentGuestUserRepositoryImpl? = null
    private var settingsRepository: SettingsRepositoryImpl? = null

    /**
     * Only checked for null, except in registerAccessToken, which casts it to NoteApp, so a
     * non-null listener must be the application object.
     */
    private var listener: AccountServiceListener? = null

    /**
     * Yields an empty string when there is no data source, store or token, which isLoggedIn then
     * reads as logged out.
     */
    val accessToken: String
        get() = userLocalDataSource?.userStore()?.accessToken ?: ""

    /**
     * With no cached user, null == 0 is false, so the result is false; otherwise it needs zero
     * notes and a null or empty appeal list.
     */
    fun isNewUserWithoutNotes(): Boolean =
        getCurrentUser()?.noteCount == 0 && getCurrentUser()?.likeAppealTextList.isNullOrEmpty()

    fun isLoggedIn(): Boolean =
        accessToken.isNotBlank()

    val guestUser: GuestUser?
        get() = guestLocalDataSource?.guestUser()

    /**
     * The JSON is decoded again on every call, with no caching, so the checks below each parse it
     * anew; any parse failure is logged and treated as no user.
     */
    fun getCurrentUser(): User? =
        try {
            val json = userLocalDataSource?.userStore()?.currentUserJson ?: ""
            if (json.isNotEmpty()) {
                NoteMoshi.moshi().adapter(User::class.java).fromJson(json)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

    /**
     * Read straight from shared preferences through the application instance, so it works even
     * before initialize.
     */
    val guestToken: String?
        get() {
            val sharedPreferences = NoteApp.getApplicationInstance()
                .getSharedPreferences("PREFERENCES_BACKUP", Context.MODE_PRIVATE)
            return sharedPreferences.getString(BackupKey.GUEST_TOKEN.key, null)
        }

    suspend fun refreshCurrentGuestUser() {
        // Runs only when logged out and a non-empty guest token is stored; a failed fetch yields
        // null and skips the rest.
        if (!isLoggedIn() && hasGuestToken()) {
            fetchCurrentGuestUser()?.let {
                eventTracker?.setAnalyticsUserId(it.id.toString())
                guestLocalDataSource?.saveGuestUser(it)

                // The relay event goes out only if a listener was given to initialize.
                listener.takeIf { it != null }?.also {
                    GlobalRelay.guestUserRefreshed.accept(GlobalRelay.Empty())
                }
            }
        }
    }

    /**
     * Only an explicit false counts; a null flag or no cached user gives false.
     */
    fun isEmailUnconfirmed(): Boolean =
        getCurrentUser()?.let {
            isLoggedIn() && it.emailConfirmedFlag == false
        } ?: false

    fun isTemporaryPassword(): Boolean =
        getCurrentUser()?.isTmpPassword ?: false

    fun hasGuestToken(): Boolean {
        return guestToken?.isNotEmpty() ?: false
    }

    /**
     * A logged-in user with no cached user or a null urlName counts as missing.
     */
    fun isUrlNameMissing(): Boolean =
        isLoggedIn() && (getCurrentUser()?.urlName ?: "").isEmpty()

    // The account states the editors refuse to open on (no URL name yet, e-mail unconfirmed).
    fun isEditRestricted(): Boolean = isUrlNameMissing() || isEmailUnconfirmed()

    // The names other screens ask these by.
    val isPremium: Boolean
        get() = getCurrentUser()?.isPremiumUser ?: false

    fun initialize(
        context: Context,
        listener: AccountServiceListener?,
        finalize: (() -> Unit?)? = null
    ) {
        // Once all six collaborators exist, later calls return here, so they neither replace the
        // listener nor run finalize.
        if (userLocalDataSource != null && guestLocalDataSource != null && eventTracker != null &&
            currentUserRepository != null && currentGuestUserRepository != null && settingsRepository != null
        ) {
            return
        }

        this.listener = listener
        this.userLocalDataSource = UserLocalDataSourceImpl.getInstance(
            NoteApp.fromContext(
                context
            )
        )
        this.guestLocalDataSource = GuestLocalDataSourceImpl.getInstance(
            NoteApp.fromContext(
                context
            )
        )
        this.eventTracker = EventTracker(
            context
        )
        this.currentUserRepository =
            CurrentUserRepositoryImpl(
                context
            )
        this.currentGuestUserRepository =
            CurrentGuestUserRepositoryImpl(
                context
            )
        this.settingsRepository =
            SettingsRepositoryImpl(
                context
            )
        // Runs only after a full first initialization, not on the early return.
        finalize?.invoke()
    }

    fun registerAccessTokenWithSync(accessToken: String, expiresIn: String, refreshToken: String) {
        // Blocks the calling thread until the token is saved and push registration has been
        // requested.
        runBlocking {
            registerAccessToken(accessToken, expiresIn, refreshToken)
        }
    }

    suspend fun registerAccessToken(accessToken: String, expiresIn: String, refreshToken: String) {
        userLocalDataSource?.saveAccessToken(accessToken, expiresIn, refreshToken)

        listener?.also {
            (it as NoteApp).also {
                // The last registration time is zeroed before the request is made.
                NoteApp.lastPushRegistrationTime = 0L
                it.requestPushTokenRegistration()
            }
        }
    }

    /**
     * Both guest keys are removed with commit, which writes synchronously, and then backup is told
     * the data changed.
     */
    suspend fun clearGuestAccount(application: Application) {
        guestLocalDataSource?.clearGuestUser()

        application.getSharedPreferences("PREFERENCES_BACKUP", Context.MODE_PRIVATE).edit()
            .remove(BackupKey.GUEST_TOKEN.key)
            .commit()

        application.getSharedPreferences("PREFERENCES_BACKUP", Context.MODE_PRIVATE).edit()
            .remove(BackupKey.GUEST_TOKEN_SECRET.key)
            .commit()

        BackupManager.dataChanged(application.packageName)
    }

    suspend fun registerGuestAccessToken(accessToken: String, expiresIn: String, refreshToken: String) {
        // Only the expiry goes to the guest data source; the token and refresh token go to the
        // backed-up preferences below.
        guestLocalDataSource?.saveGuestUserToken(expiresIn)

        val context = NoteApp.getApplicationInstance()

        context.getSharedPreferences("PREFERENCES_BACKUP", Context.MODE_PRIVATE).edit()
            .putString(BackupKey.GUEST_TOKEN.key, accessToken)
            .commit()

        context.getSharedPreferences("PREFERENCES_BACKUP", Context.MODE_PRIVATE).edit()
            .putString(BackupKey.GUEST_TOKEN_SECRET.key, refreshToken)
            .commit()

        BackupManager.dataChanged(context.packageName)

        // Fetches the guest profile only if no user access token is stored.
        refreshCurrentGuestUser()
    }

    suspend fun storeUser(user: User) {
        userLocalDataSource?.saveUser(user)
    }

    private suspend fun fetchCurrentUser(): User? {
        // Any failure, thrown or not, becomes null, so callers treat it the same as having no
        // data; the fetchers below follow this pattern.
        return try {
            currentUserRepository?.fetchCurrentUser()?.data
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun fetchCurrentGuestUser(): GuestUser? {
        return try {
            currentGuestUserRepository?.fetchCurrentGuestUser()?.data
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun fetchUserStateEditorPreference(): UserStateEditorPreference? {
        return try {
            val ret = currentUserRepository?.fetchCurrentUserStates(
                CurrentUserStateKey.EDITOR_PREFERENCES.key
            )
            ret?.data?.editorPreferences
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Matching is done by simple class name, so only activities whose class name is exactly one of
     * these listed names trigger a refresh.
     */
    suspend fun onActivityResumed(context: Activity) {
        // Screens on which the current user is refreshed when they come to the foreground
        val classNames = mutableListOf(
            "HomeActivity",
            "WelcomeActivity"
        )

        // The wider list applies only while e-mail is unconfirmed, so a user can confirm elsewhere
        // and see the result on most screens.
        if (isEmailUnconfirmed()) {
            classNames.addAll(
                listOf(
                    "CreatorActivity",
                    "SearchActivity",

                    "NoteDetailActivity",
                    "CommentListActivity",
                    "OwnNoteListActivity",
                    "NoteListActivity",
                    "ArticleMagazineListActivity",
                    "EditMagazineActivity",
                    "MagazineListActivity",

                    "MembershipListActivity",
                    "MembershipDetailActivity",
                    "MembershipBoardPostActivity",

                    "HashTagArticleListActivity",
                    "PhotoDetailActivity"
                )
            )
        }

        if (!classNames.contains(context.javaClass.simpleName)) {
            return
        }

        // Captured before the refresh to detect a change: true before and false after logs the
        // event, shows the snackbar and posts the relay event.
        val isEmailUnconfirmed = this.isEmailUnconfirmed()
        refreshCurrentUser()

        if (isEmailUnconfirmed && !this.isEmailUnconfirmed()) {
            eventTracker?.let { EventTracker.logEvent(it, "complete_email_confirm") }
            SnackBarExecutor.show(context, context.getString(R.string.mail_confirming_complete))

            listener?.also {
                GlobalRelay.emailConfirmed.accept(GlobalRelay.Empty())
            }
        }
    }

    suspend fun refreshCurrentUser() {
        // Logged-out users fall back to the guest refresh.
        if (!isLoggedIn()) {
            return refreshCurrentGuestUser()
        }

        // All steps below run only when the fetch succeeded; a failed fetch leaves the stored user
        // untouched.
        fetchCurrentUser()?.also { user ->
            eventTracker?.setAnalyticsUserId(user.id.toString())
            // Null admin or premium flags are reported as "false".
            eventTracker?.analytics?.setUserProperty(
                UserProperty.IS_ADMIN.key,
                (user.isAdmin == true).toString()
            )
            eventTracker?.analytics?.setUserProperty(
                UserProperty.IS_PREMIUM.key,
                (user.isPremiumUser == true).toString()
            )
            eventTracker?.analytics?.setUserProperty(
                UserProperty.IS_PRO.key,
                user.isProUser.toString()
            )

            // Stored before the preference and notice fetches, so those failing does not lose the
            // fresh user.
            storeUser(user)

            fetchUserStateEditorPreference()?.also {
                // A missing preserved price leaves the stored default price unchanged; the value
                // is passed on through toInt.
                it.preservedNotePrice?.also { price ->
                    userLocalDataSource?.updateDefaultPurchaseNotePrice(price.toInt())
                }
            }

            fetchPushNoticeCategory()?.also { categories ->
                // The last category that holds a newsletter notice decides
                val newsletter = categories.mapNotNull { category ->
                    category.noticeItemList?.firstOrNull { it.isNewsletterNotice }
                }.lastOrNull()

                // For categories A (newsletter enabled), B (none) and C (newsletter disabled),
                // mapNotNull keeps A and C, C is last, so "false" is sent; with no newsletter
                // notice at all it is also "false".
                eventTracker?.analytics?.setUserProperty(
                    UserProperty.NEWSLETTER.key,
                    (newsletter != null && newsletter.enabled).toString()
                )
            }
        }
    }

    private suspend fun fetchPushNoticeCategory(): List<NoticeCategory>? {
        return try {
            settingsRepository?.fetchNoticeCategories()?.data
        } catch (e: Throwable) {
            null
        }
    }
}
