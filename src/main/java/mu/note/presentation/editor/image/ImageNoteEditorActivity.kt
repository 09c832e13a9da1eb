/*
 * Runs the image-note editor screen. It lazily builds the data-binding layout, an activity-scoped
 * view model and a presenter that keeps this activity as its view. onCreate subscribes to two
 * GlobalRelay streams, then runs the account checks. Only when every check passes does it set up
 * drag-to-reorder and load or create the note. The save-draft, preview and publish-setting menu
 * items each validate the note, raise the loading flag and pass the note to the presenter's
 * registerNoteDraft with a closure that runs afterwards. Pictures are held both in the view
 * model's pictures list and in the adapter's items, so reordering and removal must edit both.
 * onDestroy disposes the presenter's subscriptions.
 */
package mu.note.presentation.editor.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import analytics.CommonHelpers
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.NoteApp
import mu.note.R
import mu.note.adapter.editor.ImageNoteEditorAdapter
import mu.note.databinding.ActivityImageNoteEditorBinding
import mu.note.model.launch.LaunchFrom
import mu.note.model.note.Note
import mu.note.model.note.NotePicture
import mu.note.model.note.NoteType
import mu.note.notification.GlobalRelay
import mu.note.presentation.bottomSheet.fragment.PictureEditBottomSheetDialogFragment
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.repository.EditorNotesRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.PickerResultParser
import mu.note.util.SnackBarExecutor

class ImageNoteEditorActivity : AppCompatActivity(), ImageNoteEditorView,
        PictureEditBottomSheetDialogFragment.PictureEditBottomSheetDialogListener {

    /**
     * Reading this property is what calls setContentView, so the first access must come before
     * anything needs the layout; in onCreate that first access is setSupportActionBar.
     */
    val binding: ActivityImageNoteEditorBinding by lazy {
        DataBindingUtil.setContentView<ActivityImageNoteEditorBinding>(
                this, R.layout.activity_image_note_editor)
    }

    /**
     * Creating the presenter also forces viewModel. The presenter stores this activity as its
     * view, and the methods below cast that view back to ImageNoteEditorActivity.
     */
    val presenter: ImageNoteEditorPresenterImpl by lazy {
        ImageNoteEditorPresenterImpl(this, viewModel, NoteApp.fromContext(this),
                EditorNotesRepositoryImpl(this),
                NotesRepositoryImpl(this))
    }

    /**
     * ViewModelProvider scopes the model to this activity, so it survives configuration changes;
     * that is why onCreate only fetches or creates a note while note.value is still null.
     */
    val viewModel: ImageNoteEditorViewModel by lazy {
        ViewModelProvider(this).get(ImageNoteEditorViewModel::class.java)
    }

    /**
     * Returns quietly when the input service is not an InputMethodManager; when the focused view
     * is not an EditText, nothing is hidden or cleared.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val currentFocusedView = currentFocus

        if (currentFocusedView is EditText) {
            imm.hideSoftInputFromWindow(currentFocusedView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
            currentFocusedView.clearFocus()
        }
    }

    /**
     * Comes from the "note_key" extra that open() sets; a null or empty value means the editor
     * starts a new note rather than loading one.
     */
    val noteKey: String? by lazy { intent?.getStringExtra("note_key") }

    /**
     * These menu references stay null until onPrepareOptionsMenu fills them, so
     * setMenuItemsVisible has no effect before the menu is first prepared.
     */
    var menuDraftSaveState: MenuItem? = null
    var menuOther: MenuItem? = null
    var menuSaveDraft: MenuItem? = null
    var menuPreviewOpen: MenuItem? = null
    var menuPreviewLink: MenuItem? = null

    var pictureEditSheet: PictureEditBottomSheetDialogFragment? = null

    /**
     * Registering in a property initializer satisfies the rule that registerForActivityResult runs
     * before the activity reaches STARTED.
     */
    val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RegisterDraftRunnable(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.run{
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        binding.viewModel = viewModel

        binding.lifecycleOwner = this

        val key = noteKey
        // Picked pictures are only taken over when no existing note is opened
        val pickedPictures = if (TextUtils.isEmpty(noteKey)) {
            PickerResultParser.parse(intent)
        } else {
            null
        }

        val tracker = EventTracker(this)

        // referrer is nullable here, and Kotlin's toString on a null reference yields the text
        // "null" rather than throwing.
        val launchFrom = referrer.toString()

        (presenter as ImageNoteEditorPresenterImpl).run {

            eventTracker = tracker
            viewModel.referrer.value = launchFrom
            // Both subscriptions go into the presenter's disposables, which onDestroy disposes, so
            // they last only as long as this activity.
            val observer = GlobalRelay.events.subscribe(
                    RegisterDraftRunnable(ImageNoteEditorPresenterImplInitClosure(this), 0))
            disposables.add(observer)
            disposables.add(GlobalRelay.updates.subscribe(
                    RegisterDraftRunnable(ImageNoteEditorPresenterImplInitClosure2(this), 1)))

            updateView()

            // The account checks run in a fixed order: login, then URL name, then email
            // confirmation. Only the first failing check shows its dialog, with its own dismiss
            // closure, and any failure skips the list setup and the note loading.
            if (!AccountService.isLoggedIn()) {
                val onDismiss = ImageNoteEditorPresenterImplInitClosure3(this)
                val activity = view as ImageNoteEditorActivity
                // INITIALIZED ranks above DESTROYED only, so this check skips the dialog just when
                // the activity is already destroyed.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    AlertDialogExecutor.show(activity, true,
                            R.string.editor_login_error_message, onDismiss)
                }

            } else if (AccountService.isUrlNameMissing()) {
                val onDismiss = ImageNoteEditorPresenterImplInitClosure4(this)
                val activity = view as ImageNoteEditorActivity
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    AlertDialogExecutor.show(activity, true,
                            R.string.editor_no_url_name_error_message, onDismiss)
                }

            } else if (AccountService.isEmailUnconfirmed()) {
                val onDismiss = ImageNoteEditorPresenterImplInitClosure5(this)
                val activity = view as ImageNoteEditorActivity
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    AlertDialogExecutor.show(activity, true,
                            R.string.editor_mail_confirm_error_message, onDismiss)
                }

            } else {
                val activity = view as ImageNoteEditorActivity

                val dragTouchHelperCallback = object :
                    ItemTouchHelper.SimpleCallback(0, 0) {
                    override fun getMovementFlags(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder
                    ): Int {
                        val impl = activity.presenter as ImageNoteEditorPresenterImpl
                        // The edge rows cannot be dragged. Every other row may move only up or
                        // down, and swiping is disabled by passing 0 as the swipe flags.
                        return if (impl.isEdgePosition(viewHolder.bindingAdapterPosition)) {
                            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                        } else {
                            ItemTouchHelper.Callback.makeMovementFlags(
                                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                        }
                    }

                    override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder
                    ): Boolean {
                        val impl = activity.presenter as ImageNoteEditorPresenterImpl
                        val from = viewHolder.bindingAdapterPosition
                        val to = target.bindingAdapterPosition
                        // Refusing a move onto or from an edge row keeps those rows fixed. For
                        // example, dragging adapter row 3 onto row 2 gives originFrom 2 and
                        // originTo 1.
                        if (impl.isEdgePosition(from) || impl.isEdgePosition(to)) {
                            return false
                        }
                        // Adapter positions are one ahead of the picture list
                        val originFrom = from - 1
                        val originTo = to - 1
                        val editorViewModel = impl.viewModel
                        val pictures = editorViewModel.pictures.value ?: return false
                        // ItemTouchHelper calls onMove one step at a time, so the two indices are
                        // adjacent. That makes a swap in pictures and a remove-then-insert in the
                        // adapter items produce the same order.
                        Collections.swap(pictures, originFrom, originTo)
                        editorViewModel.adapter.value?.let { adapter ->
                            val items = adapter.items
                            // Skips the adapter update when either index is past the end of items,
                            // which avoids an IndexOutOfBoundsException.
                            if (items.size > originFrom && items.size > originTo) {
                                val picture = items[originFrom]
                                items.removeAt(originFrom)
                                items.add(originTo, picture)
                                adapter.notifyItemMoved(from, to)
                            }
                        }
                        // Any reorder counts as an unsaved change and clears canSave, just as
                        // removePicture does.
                        editorViewModel.hasChanges.value = true
                        editorViewModel.canSave.value = false
                        return true
                    }

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
                }
                val touchHelper = ItemTouchHelper(dragTouchHelperCallback)
                touchHelper.attachToRecyclerView(activity.binding.recyclerView)

                // The adapter is rebuilt with the presenter on every create, but the note itself
                // is kept when the view model already holds one.
                viewModel.adapter.value = ImageNoteEditorAdapter(this)
                // For an existing key, the fetch runs on a Main-dispatcher coroutine with loading
                // raised beforehand. The onFetched closure handles the result.
                if (!key.isNullOrEmpty()) {
                    if (viewModel.note.value == null) {
                        viewModel.loading.value = true
                        val onFetched = ImageNoteEditorPresenterImplInitClosure7(this)
                        CoroutineScope(Dispatchers.Main).launch(
                                block = ImageNoteEditorPresenterImplFetchNoteClosure(this, key, onFetched))
                    }
                } else if (viewModel.note.value == null) {
                    viewModel.note.value = Note()
                    if (pickedPictures != null) {
                        addPictures(ArrayList(pickedPictures))
                        tracker.trackOpenApp(LaunchFrom.SHARE, key, launchFrom)
                    }
                }
            }
        }

        // The save-draft confirmation appears only when hasChanges is true and the note is
        // editable; a null hasChanges counts as false. If the activity is below STARTED, no dialog
        // shows and the activity does not finish.
        onBackPressedDispatcher.addCallback(this) {
            val impl = presenter as ImageNoteEditorPresenterImpl
            val activity = impl.view as ImageNoteEditorActivity
            activity.hideKeyboard()

            if ((impl.viewModel.hasChanges.value ?: false) && impl.isNoteEditable()) {
                val onYes = ImageNoteEditorPresenterImplOnBackPressedClosure(impl)
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AlertDialogExecutor.showConfirmDialog(activity,
                            R.string.editor_draft_save_confirm_message, R.string.yes,
                            R.string.cancel, R.string.no,
                            ImageNoteEditorActivityShowSaveDraftAndFinishConfirmClosure(onYes))
                }
            } else {
                activity.finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_editor,
                menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Disposes the relay subscriptions before the superclass tears the activity down.
     */
    override fun onDestroy() {
        (presenter as ImageNoteEditorPresenterImpl).disposables.dispose()
        super.onDestroy()
    }

    /**
     * Each handled item returns true to consume the tap; any other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {

        android.R.id.home -> {
            // Routing Up through the dispatcher gives it the same unsaved-changes confirmation as
            // the back button.
            onBackPressedDispatcher.onBackPressed()
            true
        }

        // Validation comes first. An editable note is tracked and registered as a draft for the
        // current user. A note that is not editable only gets a snackbar.
        R.id.saveDraft -> {
            with(presenter as ImageNoteEditorPresenterImpl) {
                if (validateNote()) {
                    if (isNoteEditable()) {
                        (view as ImageNoteEditorActivity).hideKeyboard()
                        viewModel.loading.value = true
                        viewModel.note.value?.let { note ->
                            AccountService.getCurrentUser()?.let { user ->
                                eventTracker?.let { tracker ->
                                    CommonHelpers.trackNoteEvent(note,
                                            tracker,
                                            "tap_draft_save_image_editor")
                                }

                                registerNoteDraft(note, user,
                                        ImageNoteEditorPresenterImplOnSaveDraftMenuTappedClosure(this))
                            }
                        }
                    } else {
                        val activity = view as ImageNoteEditorActivity
                        activity.showSnackBar(activity.getString(R.string.editor_published_note_draft_save_failed))
                    }
                }
            }

            true
        }

        // Same flow as saveDraft, except a non-editable note goes to showError(null). Only the
        // event name and the closure run after registration differ from previewLink.
        R.id.previewOpen -> {
            with(presenter as ImageNoteEditorPresenterImpl) {
                if (validateNote()) {
                    if (!isNoteEditable()) {
                        showError(null)
                    } else {
                        (view as ImageNoteEditorActivity).hideKeyboard()
                        viewModel.loading.value = true
                        viewModel.note.value?.let { note ->
                            AccountService.getCurrentUser()?.let { user ->
                                eventTracker?.let { tracker ->
                                    CommonHelpers.trackNoteEvent(note,
                                            tracker,
                                            "tap_preview_open_image_editor")
                                }

                                registerNoteDraft(note, user,
                                        ImageNoteEditorPresenterImplOnPreviewOpenClickClosure(this))
                            }
                        }
                    }
                }
            }

            true
        }

        // Matches previewOpen step for step, with its own event name and closure.
        R.id.previewLink -> {
            with(presenter as ImageNoteEditorPresenterImpl) {
                if (validateNote()) {
                    if (!isNoteEditable()) {
                        showError(null)
                    } else {
                        (view as ImageNoteEditorActivity).hideKeyboard()
                        viewModel.loading.value = true
                        viewModel.note.value?.let { note ->
                            AccountService.getCurrentUser()?.let { user ->
                                eventTracker?.let { tracker ->
                                    CommonHelpers.trackNoteEvent(note,
                                            tracker,
                                            "tap_preview_link_image_editor")
                                }

                                registerNoteDraft(note, user,
                                        ImageNoteEditorPresenterImplOnPreviewLinkClickClosure(this))
                            }
                        }
                    }
                }
            }

            true
        }

        R.id.publishSetting -> {
            with(presenter as ImageNoteEditorPresenterImpl) {

                // The publishing flag stops a second tap while one is in progress. It is set only
                // once both the note and the current user are found.
                if (viewModel.publishing.value != true && validateNote()) {
                    val activity = view as ImageNoteEditorActivity
                    activity.hideKeyboard()

                    viewModel.loading.value = true
                    viewModel.note.value?.let { note ->
                        AccountService.getCurrentUser()?.let { user ->
                            viewModel.publishing.value = true
                            viewModel.canSave.value = true
                            eventTracker?.let { tracker ->
                                CommonHelpers.trackNoteEvent(note,
                                        tracker,
                                        "tap_next_image_editor")
                            }

                            // An editable note is saved as a draft first and its closure continues
                            // to publishing. Otherwise the publish screen opens at once, and
                            // loading and publishing are reset here because no closure will reset
                            // them.
                            if (isNoteEditable()) {
                                registerNoteDraft(note, user,
                                        ImageNoteEditorPresenterImplOnPublishSettingClickClosure(this))
                            } else {
                                activity.startPublishActivity(note)

                                viewModel.loading.value = false
                                viewModel.publishing.value = false
                            }
                        }
                    }
                }
            }
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The references are captured again on every prepare, because the Menu passed in can
        // differ after invalidation.
        menuDraftSaveState = menu.findItem(R.id.draftSaveState)

        menuOther = menu.findItem(R.id.other)
        menuSaveDraft = menu.findItem(R.id.saveDraft)
        menuPreviewLink = menu.findItem(R.id.previewLink)
        menuPreviewOpen = menu.findItem(R.id.previewOpen)

        menu.findItem(R.id.publishSetting)

        // updateView sets the items' visibility: hiding them here first changed it on every prepare, which
        // invalidated the menu again (the main looper never idled)
        (presenter as ImageNoteEditorPresenterImpl).updateView()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        (presenter as ImageNoteEditorPresenterImpl).run{
            // Uses the activity's simple class name as the screen name.
            eventTracker?.trackScreenView(view::class.java.simpleName)
        }
    }

    /**
     * Finds the picture by pictureId and removes it from the view model's list. It then looks up
     * its adapter index by id again, because adapter positions and list indices are not the same.
     */
    fun removePicture(picture: NotePicture) {
        (presenter as ImageNoteEditorPresenterImpl).run{

            viewModel.pictures.value?.run {
                firstOrNull { it.pictureId == picture.pictureId }?.also { removeItem ->
                    viewModel.pictures.value?.remove(removeItem)

                    viewModel.adapter.value?.run {
                        // indexOfFirst gives -1 when no item matches, and takeIf turns that into
                        // null so nothing is removed.
                        items.indexOfFirst { it.pictureId == removeItem.pictureId }.takeIf { it != -1 }?.let { position ->
                            removeItemAt(position.toInt())
                        }
                    }

                    updateView()

                    // Also drops the pending upload entries that match this picture, so a removed
                    // picture is not uploaded later.
                    uploadEntities.removeIf(HashTagRemovalPredicate(
                            ImageNoteEditorPresenterImplRequestPictureDeleteClosure(picture), 2))

                    // Marks the note changed and clears canSave, as a reorder does.
                    viewModel.run {
                        hasChanges.value = true
                        canSave.value = false
                    }
                }
            }
        }
    }

    // The system picker; the chosen pictures come back through the launcher's callback (addPictures).
    fun openPicker() {
        launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
    }

    fun startPublishActivity(note: Note) {
        // The note and NoteType.IMAGE are passed under their class names as extra keys; the
        // publish activity has to read them with the same keys.
        val intent = Intent(this, NotePublishActivity::class.java)
        intent.putExtra(Note::class.java.name, note)
        intent.putExtra(NoteType::class.java.name, NoteType.IMAGE)
        startActivity(intent)
    }

    fun showSnackBar(text: String?) {
        SnackBarExecutor.show(binding.root,
                text)
    }

    /**
     * Toggles only these four items; the draft-save state item and publishSetting are left as they
     * are.
     */
    fun setMenuItemsVisible(visible: Boolean) {
        menuOther?.isVisible = visible
        menuSaveDraft?.isVisible = visible
        menuPreviewLink?.isVisible = visible
        menuPreviewOpen?.isVisible = visible
    }

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Only the note's key is passed, so the editor fetches the full note itself in onCreate.
         */
        fun open(context: Context, note: Note) {
            context.startActivity(Intent(context, ImageNoteEditorActivity::class.java).putExtra("note_key", note.key))
        }
    }
}
