/*
 * Shows a creator's profile screen and routes its events to a presenter. onCreate inflates the
 * data-bound layout, links the header ViewModel to the main ViewModel, wires the header controls,
 * tabs and app bar, then reads the User extra and passes it to presenter.init before
 * onScreenCreated. The presenter calls back through the CreatorView methods to show messages,
 * tabs, dialogs and other screens. showMenuFragment keeps one fragment per tab in the frame
 * container, showing the chosen one and hiding the other list fragments. Options-menu items are
 * hidden each time the menu is prepared, and presenter.refreshMenu is then called with the fresh
 * item references.
 */
package mu.note.presentation.creator

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.components.DispatchingCallback
import java.io.Serializable
import mu.note.R
import mu.note.databinding.ActivityCreatorBinding
import mu.note.databinding.DialogMembershipLoginRequirementBinding
import mu.note.model.creator.CustomMenu
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.presentation.appLink.AppLinkIntentExtras
import mu.note.presentation.creator.fragment.CreatorArchiveListFragment
import mu.note.presentation.creator.fragment.CreatorLikedNoteListFragment
import mu.note.presentation.creator.fragment.CreatorMagazineListFragment
import mu.note.presentation.creator.fragment.CreatorNoteListFragment
import mu.note.presentation.userList.UserListActivity
import mu.note.repository.BlocksRepositoryImpl
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.TrackingRepositoryImpl
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.util.WebBrowserOpener

class CreatorActivity : AppCompatActivity(), CreatorView {
    /**
     * Calling setContentView inside the lazy block means the first access, at the start of
     * onCreate, is what inflates and attaches the layout, so nothing may read binding before
     * super.onCreate has run.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCreatorBinding>(this, R.layout.activity_creator)
    }

    /**
     * First use also creates viewModel, since it is passed in. The activity passes itself as the
     * view, together with new repository instances that each take this activity.
     */
    val presenter: CreatorPresenter by lazy {
        CreatorPresenterImpl(this, viewModel, CreatorsRepositoryImpl(this), UsersRepositoryImpl(this), BlocksRepositoryImpl(this), TrackingRepositoryImpl(this), MessageGenerator(this))
    }

    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance is returned
     * after a configuration change.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(CreatorViewModel::class.java)
    }

    private val headerViewModel by lazy {
        ViewModelProvider(this).get(CreatorHeaderViewModel::class.java)
    }

    /**
     * All seven items stay null until onPrepareOptionsMenu first runs, and they are reassigned on
     * every later call, so any reader must handle null.
     */
    var creatorContactItem: MenuItem? = null
    var blockItem: MenuItem? = null
    var unblockItem: MenuItem? = null
    var followItem: MenuItem? = null
    var searchItem: MenuItem? = null
    var shareItem: MenuItem? = null
    var violationReportItem: MenuItem? = null

    /**
     * True only when the "referrer" extra equals "notification". createIntent stores a null
     * referrer as an empty string, which gives false.
     */
    private val isPushLaunchFlow by lazy {
        intent?.getStringExtra("referrer") == "notification"
    }

    private val notificationManager by lazy {
        NotificationManagerCompat.from(this)
    }

    /**
     * The order matters: binding and ViewModels first, then listeners, then the user and
     * presenter.init, and only after that onScreenCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Puts the header ViewModel into the main ViewModel's LiveData so the layout can reach it
        // through binding.viewModel.
        viewModel.headerViewModel.value = headerViewModel

        // Without a lifecycle owner, LiveData bound in the layout would not update. The included
        // header has its own binding object, so it needs its own owner as well.
        binding.lifecycleOwner = this
        binding.creatorHeader.lifecycleOwner = this

        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // Each header control gets the shared listener class with its own integer code; the codes
        // 0 to 13 are each used exactly once across these fourteen calls.
        binding.creatorHeader.editButton.setOnClickListener(CreatorActivityClickListener(this, 0))
        binding.creatorHeader.followingLayout.setOnClickListener(CreatorActivityClickListener(this, 5))
        binding.creatorHeader.followerLayout.setOnClickListener(CreatorActivityClickListener(this, 6))
        binding.creatorHeader.socialButton1.setOnClickListener(CreatorActivityClickListener(this, 7))
        binding.creatorHeader.socialButton2.setOnClickListener(CreatorActivityClickListener(this, 8))
        binding.creatorHeader.socialButton3.setOnClickListener(CreatorActivityClickListener(this, 9))
        binding.creatorHeader.socialButton4.setOnClickListener(CreatorActivityClickListener(this, 10))
        binding.creatorHeader.linkButton1.setOnClickListener(CreatorActivityClickListener(this, 11))
        binding.creatorHeader.linkButton2.setOnClickListener(CreatorActivityClickListener(this, 12))
        binding.creatorHeader.linkButton3.setOnClickListener(CreatorActivityClickListener(this, 13))
        binding.creatorHeader.linkButton4.setOnClickListener(CreatorActivityClickListener(this, 1))
        binding.creatorHeader.avatarImage.setOnClickListener(CreatorActivityClickListener(this, 2))
        binding.creatorHeader.shareButton.setOnClickListener(CreatorActivityClickListener(this, 3))
        binding.creatorHeader.menuButton.setOnClickListener(CreatorActivityClickListener(this, 4))
        binding.tabLayout.addOnTabSelectedListener(CreatorActivityInitViewClosure15(this))

        val eventTracker = EventTracker(this)
        val launchIntent = getIntent()
        val userKey = User::class.java.name
        // On API 33 and above, the extra is read through AppLinkIntentExtras. Below that, the
        // deprecated getter is used with a safe cast. A missing extra gives null, and that null is
        // passed on to presenter.init.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            AppLinkIntentExtras.getSerializableExtra(launchIntent, userKey)
        } else {
            launchIntent.getSerializableExtra(userKey) as? User
        }
        // The second string comes from Activity.referrer through Kotlin's nullable toString, so
        // with no referrer it becomes the text "null" rather than a null value.
        val user = serializable as User?
        presenter.init(eventTracker, user, getIntent()?.getStringExtra("referrer"), referrer.toString(), isPushLaunchFlow, notificationManager)
        // Runs after init, so the presenter already holds the tracker, user and referrers.
        presenter.onScreenCreated()

        // The listener is tied to this activity's lifecycle, so results under this key are
        // delivered only while the activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION", this, DispatchingCallback(this, 17))

        binding.appBarLayout.addOnOffsetChangedListener(CreatorAppBarOffsetChangedListener(this))
    }

    override fun showMessage(value: String?) {
        SnackBarExecutor.show(binding.root, value)
    }

    /**
     * Clears the old tabs first, so calling this again replaces the tabs instead of appending to
     * them. Each tab's tag holds its position in menuList; for example, three menus give tags 0, 1
     * and 2.
     */
    override fun setMenuTabs(menuList: List<CustomMenu>) {
        binding.tabLayout.removeAllTabs()
        menuList.forEachIndexed { index, menu ->
            val tab = binding.tabLayout.newTab()
            tab.setText(menu.name)
            tab.tag = index
            binding.tabLayout.addTab(tab, index)
        }
    }

    /**
     * Menu kinds that showMenuFragment accepts. CIRCLE passes this filter but falls into the else
     * branches below, which return before anything is committed.
     */
    private val menuKinds = listOf(
        CustomMenu.MenuKind.HOME,
        CustomMenu.MenuKind.MAGAZINE,
        CustomMenu.MenuKind.LIKES,
        CustomMenu.MenuKind.TAG,
        CustomMenu.MenuKind.CIRCLE,
        CustomMenu.MenuKind.ARCHIVES
    )

    /**
     * Shows the fragment for menu inside frameContainer. An existing match is reused and shown;
     * otherwise one is created, tagged with menu.id. The other list fragments are hidden in the
     * same transaction.
     */
    fun showMenuFragment(menu: CustomMenu, user: User) {
        val menuKind = menuKinds.firstOrNull { it == menu.menuKind() } ?: return
        // Returns early if the activity is not yet started or already stopped, so no transaction
        // is committed once the state may have been saved.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Stays true unless the loop finds an existing fragment to reuse for this menu.
        var isAdd = true

        // Only the four list fragment types are hidden; any other fragment in the manager is left
        // as it is.
        supportFragmentManager.fragments.forEach { fragment ->
            when (menuKind) {
                CustomMenu.MenuKind.HOME, CustomMenu.MenuKind.TAG -> {
                    // HOME and TAG share CreatorNoteListFragment, so they are told apart by
                    // menuIdLazy matching menu.id. A note list for a different tag is hidden
                    // rather than reused.
                    if (fragment is CreatorNoteListFragment && fragment.menuIdLazy.value == menu.id) {
                        fragmentTransaction.show(fragment)
                        isAdd = false
                    } else if (fragment is CreatorNoteListFragment || fragment is CreatorMagazineListFragment || fragment is CreatorLikedNoteListFragment || fragment is CreatorArchiveListFragment) {
                        fragmentTransaction.hide(fragment)
                    }
                }
                CustomMenu.MenuKind.MAGAZINE -> {
                    // Magazine, likes and archives are matched by type alone, so at most one of
                    // each is reused.
                    if (fragment is CreatorMagazineListFragment) {
                        fragmentTransaction.show(fragment)
                        isAdd = false
                    } else if (fragment is CreatorNoteListFragment || fragment is CreatorMagazineListFragment || fragment is CreatorLikedNoteListFragment || fragment is CreatorArchiveListFragment) {
                        fragmentTransaction.hide(fragment)
                    }
                }
                CustomMenu.MenuKind.LIKES -> {
                    if (fragment is CreatorLikedNoteListFragment) {
                        fragmentTransaction.show(fragment)
                        isAdd = false
                    } else if (fragment is CreatorNoteListFragment || fragment is CreatorMagazineListFragment || fragment is CreatorLikedNoteListFragment || fragment is CreatorArchiveListFragment) {
                        fragmentTransaction.hide(fragment)
                    }
                }
                CustomMenu.MenuKind.ARCHIVES -> {
                    if (fragment is CreatorArchiveListFragment) {
                        fragmentTransaction.show(fragment)
                        isAdd = false
                    } else if (fragment is CreatorNoteListFragment || fragment is CreatorMagazineListFragment || fragment is CreatorLikedNoteListFragment || fragment is CreatorArchiveListFragment) {
                        fragmentTransaction.hide(fragment)
                    }
                }
                else -> {
                    return
                }
            }
        }

        if (isAdd) {
            // Builds the missing fragment. The argument key differs by type: "User" for the
            // magazine and archive lists, and User's class name for the likes list.
            val addFragment = when (menu.menuKind()) {
                CustomMenu.MenuKind.HOME -> {
                    // HOME is created with -1L as its menu id; TAG passes its own menu.id.
                    CreatorNoteListFragment.newInstance(user, -1L)
                }
                CustomMenu.MenuKind.TAG -> {
                    CreatorNoteListFragment.newInstance(user, menu.id)
                }
                CustomMenu.MenuKind.MAGAZINE -> {
                    val args = Bundle()
                    args.putSerializable("User", user)
                    CreatorMagazineListFragment().apply {
                        arguments = args
                    }
                }
                CustomMenu.MenuKind.LIKES -> {
                    val args = Bundle()
                    args.putSerializable(User::class.java.name, user)
                    CreatorLikedNoteListFragment().apply {
                        arguments = args
                    }
                }
                CustomMenu.MenuKind.ARCHIVES -> {
                    val args = Bundle()
                    args.putSerializable("User", user)
                    CreatorArchiveListFragment().apply {
                        arguments = args
                    }
                }
                else -> {
                    return
                }
            }
            // The fragment tag is menu.id as text, for example "42" for id 42.
            fragmentTransaction.add(binding.frameContainer.id, addFragment, menu.id.toString())
        }

        // commit() schedules the transaction rather than running it immediately.
        fragmentTransaction.commit()
    }

    /**
     * The dialog layout is inflated before the state check, but the dialog is shown only when the
     * activity is at least STARTED. Each button passes its ButtonType to a closure that wraps the
     * callback, which may be null.
     */
    override fun showLoginRequirementDialog(callback: ((value: Any?) -> Unit)?) {
        val binding = DialogMembershipLoginRequirementBinding.inflate(layoutInflater)
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val closure = CreatorActivityShowLoginRequirementDialogClosure(callback)
        AlertDialog.Builder(this).setView(binding.root)
            .setPositiveButton(R.string.membership_login_requirement_dialog_button_sign_up) { _, _ -> closure(AlertDialogExecutor.ButtonType.POSITIVE) }
            .setNeutralButton(R.string.cancel) { _, _ -> closure(AlertDialogExecutor.ButtonType.NEUTRAL) }
            .setNegativeButton(R.string.membership_login_requirement_dialog_button_login) { _, _ -> closure(AlertDialogExecutor.ButtonType.NEGATIVE) }
            .show()
    }

    override fun openStore(userUrlName: String?) {
        WebBrowserOpener.openCustomTab(this, "https://note.com/$userUrlName/store")
    }

    /**
     * Both extras use class names as keys, the same convention createIntent uses for the User
     * extra.
     */
    override fun openUserList(user: User?, userListType: UserListType) {
        startActivity(Intent(this, UserListActivity::class.java).apply {
            putExtra(User::class.java.name, user)
            putExtra(UserListType::class.java.name, userListType)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_creator_profile, menu)
        // Fills the share item's submenu from a second menu resource, so the share targets handled
        // in onOptionsItemSelected appear under it.
        menu.findItem(R.id.share)?.run {
            menuInflater.inflate(R.menu.menu_share_content, subMenu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The presenter is notified after super.onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onScreenDestroyed()
    }

    /**
     * Every id handled here returns true to mark the event consumed. Unknown ids fall through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.action_url_copy -> {
                presenter.copyURL()
                true
            }
            R.id.action_rss_copy -> {
                presenter.copyRssURL()
                true
            }
            R.id.action_show_qrcode -> {
                presenter.showQRCode()
                true
            }
            R.id.action_browser_open -> {
                presenter.openCreatorBrowser()
                true
            }
            R.id.action_creator_contact -> {
                presenter.openContactPage()
                true
            }
            R.id.action_user_block -> {
                // true asks the presenter to block the user and false to unblock; both items lead
                // to the same method.
                presenter.toggleUserBlock(true)
                true
            }
            R.id.action_user_unblock -> {
                presenter.toggleUserBlock(false)
                true
            }
            R.id.follow -> {
                presenter.onUserFollowTapped()
                true
            }
            R.id.action_violation_report -> {
                presenter.reportUserViolation()
                true
            }
            // The four share targets share one presenter call, which receives the item to tell
            // them apart.
            R.id.shareTwitter, R.id.shareFacebook, R.id.shareLINE, R.id.shareOther -> {
                presenter.shareUser(item)
                true
            }
            R.id.search -> {
                presenter.showSearchPage()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Every item is hidden and its reference stored before presenter.refreshMenu runs, so the
     * presenter starts from hidden items each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        creatorContactItem = menu.findItem(R.id.action_creator_contact)?.apply { isVisible = false }
        blockItem = menu.findItem(R.id.action_user_block)?.apply { isVisible = false }
        unblockItem = menu.findItem(R.id.action_user_unblock)?.apply { isVisible = false }
        violationReportItem = menu.findItem(R.id.action_violation_report)?.apply { isVisible = false }
        followItem = menu.findItem(R.id.follow)?.apply { isVisible = false }
        searchItem = menu.findItem(R.id.search)?.apply { isVisible = false }
        shareItem = menu.findItem(R.id.share)?.apply { isVisible = false }

        presenter.refreshMenu()

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Forwards resume and stop to the presenter after the superclass has handled them.
     */
    override fun onResume() {
        super.onResume()
        presenter.onScreenResumed()
    }

    override fun onStop() {
        super.onStop()
        presenter.onScreenStopped()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Stores the User under the same class-name key that onCreate reads, and stores a null
         * referrer as an empty string.
         */
        fun createIntent(context: Context, referrer: String?, user: User): Intent {
            return Intent(context, CreatorActivity::class.java).apply {
                putExtra(User::class.java.name, user)
                putExtra("referrer", referrer.orEmpty())
            }
        }
    }
}
