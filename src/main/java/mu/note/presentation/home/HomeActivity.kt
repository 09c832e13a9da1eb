/*
 * Runs the home screen. It binds the layout to a HomeViewModel, passes the launch intent's extras
 * to a HomePresenter built over current-user, notice-count and trend-notice repositories, and
 * implements HomeView so the presenter can switch tabs, set or clear the notification badge, show
 * snack bars and open note detail. When created, it may post a notification for the last viewed
 * note, then waits for fragment results that open the guest signup dialog. Launching intents come
 * from createIntent or buildIntent, whose extra keys must match the ones onCreate reads.
 */
package mu.note.presentation.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityHomeBinding
import mu.note.model.appwidget.WidgetAction
import mu.note.model.launch.LaunchFrom
import mu.note.model.login.RegisterFrom
import mu.note.model.note.NoteType
import mu.note.model.timeline.HomeTabMenu
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.NoticeCountsRepositoryImpl
import mu.note.repository.TrendNoticeRepositoryImpl
import mu.note.service.LastViewedNoteService
import mu.note.tracking.EventTracker
import mu.note.util.LastViewedNotification
import mu.note.util.SnackBarExecutor
import java.io.Serializable
import kotlin.reflect.KClass

class HomeActivity : AppCompatActivity(), HomeView {

    /**
     * The first access calls setContentView, so the assignment in onCreate is what inflates the
     * layout; no view can be read before it.
     */
    internal val binding by lazy {
        DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)
    }

    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Created lazily on its first use, presenter.init in onCreate, with this activity as the view
     * it drives.
     */
    private val presenter: HomePresenter by lazy {
        HomePresenterImpl(
            this,
            viewModel,
            CurrentUserRepositoryImpl(this),
            NoticeCountsRepositoryImpl(this),
            TrendNoticeRepositoryImpl(this)
        )
    }

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * reaches STARTED; the granted result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.setLifecycleOwner(this)
        // Any extra may be absent and arrive as null; isSignUpFlow becomes false both when the
        // extra is missing and when intent is null.
        presenter.init(
            eventTracker = EventTracker(this),
            launchFrom = intent?.getSerializableCompat(LaunchFrom::class),
            registerFrom = intent?.getSerializableCompat(RegisterFrom::class),
            referrer = intent?.getStringExtra(EXTRA_REFERRER),
            widgetNoteKey = intent?.getStringExtra(EXTRA_WIDGET_NOTE_KEY),
            isSignUpFlow = intent?.getBooleanExtra(EXTRA_IS_SIGN_UP_FLOW, false) ?: false,
            widgetAction = intent?.getSerializableCompat(WidgetAction::class)
        )

        // Tying the callback to this activity removes it automatically when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = HomeActivityOnCreateClosure(this))

        // 前回見ていた記事の通知を表示する
        if (LastViewedNoteService.hasLastViewedNote()) {
            // Each field is read through a fresh getLastViewedNote call, and null maps to an empty
            // string. So a note with a blank title or key, or one last created by any activity
            // other than NoteDetailActivity, shows no notification.
            val lastViewedNoteTitle = LastViewedNoteService.getLastViewedNote()?.lastViewedNoteTitle ?: ""
            if (lastViewedNoteTitle.isNotBlank()) {
                val lastViewedNoteKey = LastViewedNoteService.getLastViewedNote()?.lastViewedNoteKey ?: ""
                if (lastViewedNoteKey.isNotBlank()) {
                    val lastCreatedActivityName = LastViewedNoteService.getLastViewedNote()?.lastCreatedActivityName ?: ""
                    if (lastCreatedActivityName == NoteDetailActivity::class.java.name) {
                        // The note type falls back to TEXT when parse returns null, for example
                        // for an empty or unrecognised type string.
                        LastViewedNotification.show(
                            context = this,
                            title = LastViewedNoteService.getLastViewedNote()?.lastViewedNoteTitle ?: "",
                            imageUrl = LastViewedNoteService.getLastViewedNote()?.lastViewedNoteImageUrl ?: "",
                            noteId = LastViewedNoteService.getLastViewedNote()?.lastViewedNoteKey ?: "",
                            noteType = NoteType.parse(
                                LastViewedNoteService.getLastViewedNote()?.lastViewedNoteType ?: ""
                            ) ?: NoteType.TEXT
                        )
                        // This scope is not tied to the activity's lifecycle, so the block keeps
                        // running after the activity is destroyed.
                        CoroutineScope(Dispatchers.IO).launch(block = HomeActivityOnCreateClosure2())
                    }
                }
            }
        }

        // Results under this literal key arrive only while the activity is at least STARTED.
        // registerFrom is null when the bundle lacks the entry or it holds another type.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION", this) { requestKey, result ->
            val registerFrom = result.getSerializable(LoginSuggestionBottomSheetDialogFragment.RESULT_KEY_OPEN_GUEST_SIGNUP_SUGGESTION_REGISTER_TYPE) as? RegisterFrom
            GuestSignupSuggestionDialogFragment.newInstance(null, registerFrom).show(supportFragmentManager, "GuestSignupSuggestionDialogFragment")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released after super.onDestroy, and only then is the presenter destroyed.
        binding.unbind()
        presenter.destroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun clearNotificationBadge() {
        // Returns early, leaving badges untouched, when the menu has no notification tab.
        val itemId = binding.bottomNavigation.getMenu().findItem(R.id.tab_notification)?.itemId ?: return
        binding.bottomNavigation.removeBadge(itemId)
    }

    override fun selectTab(menu: HomeTabMenu) {
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(menu.position, false)
    }

    override fun openNoteDetail(noteKey: String, referrer: String) {
        startActivity(
            NoteDetailActivity.createIntent(this, noteKey, null, referrer)
        )
    }

    override fun setNotificationBadgeCount(unreadCount: Int) {
        val itemId = binding.bottomNavigation.menu.findItem(R.id.tab_notification)?.itemId ?: return

        // バッジを表示
        val badgeDrawable = binding.bottomNavigation.getOrCreateBadge(itemId)
        badgeDrawable.number = unreadCount
    }

    override fun showSnackBar(message: String) {
        SnackBarExecutor.show(binding.coordinatorLayout, message)
    }

    companion object {
        private const val EXTRA_REFERRER = "EXTRA_REFERRER"
        private const val EXTRA_WIDGET_NOTE_KEY = "widget_note_key"
        private const val EXTRA_IS_SIGN_UP_FLOW = "EXTRA_IS_SIGN_UP_FLOW"

        /**
         * LaunchFrom, RegisterFrom and WidgetAction are stored under their class names, because
         * getSerializableCompat looks them up by type.
         */
        fun createIntent(
            context: Context,
            launchFrom: LaunchFrom?,
            registerFrom: RegisterFrom?,
            isSignUpFlow: Boolean = false,
            isNewTask: Boolean = true,
            referrer: String? = null,
            widgetNoteKey: String? = null,
            widgetAction: WidgetAction? = null,
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_IS_SIGN_UP_FLOW, isSignUpFlow)
                putExtra(LaunchFrom::class.java.name, launchFrom)
                putExtra(RegisterFrom::class.java.name, registerFrom)
                putExtra(EXTRA_REFERRER, referrer)
                putExtra(EXTRA_WIDGET_NOTE_KEY, widgetNoteKey)
                putExtra(WidgetAction::class.java.name, widgetAction)
                // The default true replaces any existing task, so this activity becomes the new
                // root; assigning flags also overwrites any flags set before.
                if (isNewTask) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }

            }
        }

        /**
         * A null isSignUpFlow becomes false, and isNewTask keeps its default, so this always
         * starts a fresh task.
         */
        fun buildIntent(
            context: Context,
            launchFrom: LaunchFrom,
            registerFrom: RegisterFrom? = null,
            isSignUpFlow: Boolean? = null
        ): Intent {
            return createIntent(
                context = context,
                launchFrom = launchFrom,
                registerFrom = registerFrom,
                isSignUpFlow = isSignUpFlow ?: false
            )
        }
    }
}

// Reads a Serializable extra stored under the class name of the given type.
@Suppress("DEPRECATION")
private fun <T : Serializable> Intent.getSerializableCompat(type: KClass<T>): T? {
    val name = type.java.name
    // API 33 and above use the type-checked overload. Older versions read the untyped value and
    // return null when it is missing or not an instance of the requested type.
    return if (Build.VERSION.SDK_INT >= 33) {
        getSerializableExtra(name, type.java)
    } else {
        val value = getSerializableExtra(name)
        if (type.java.isInstance(value)) type.java.cast(value) else null
    }
}
