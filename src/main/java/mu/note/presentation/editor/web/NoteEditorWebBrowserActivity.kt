/*
 * The text note editor screen, which hosts the web editor in a WebView with JavaScript and DOM
 * storage turned on. onCreate reads the editor content from the intent and starts loading. A new
 * note or a draft loads the editor URL directly, while a published note first goes through
 * selectEditingNote. The menu changes with the presenter's screen mode: in EDIT mode it shows
 * draft, preview and publish items. On the publish page the publish item becomes a post or reserve
 * button that asks for confirmation first.
 */
package mu.note.presentation.editor.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.components.DispatchingCallback
import mu.note.R
import mu.note.databinding.ActivityNoteEditorWebBrowserBinding
import mu.note.databinding.FragmentSelectEditingNoteDialogBinding
import mu.note.model.editor.NoteEditorContent
import mu.note.model.editor.NoteEditorWebConstant
import mu.note.model.note.Note
import mu.note.model.note.NoteDraft
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.DateFormatter
import mu.note.util.WebBrowserOpener
import mu.note.web.client.NoteEditorWebViewClient

// The text note editor: the web editor in a WebView, with draft, preview and post menus around it.
class NoteEditorWebBrowserActivity : AppCompatActivity(), NoteEditorWebBrowserView {

    val binding: ActivityNoteEditorWebBrowserBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_note_editor_web_browser)
    }

    val viewModel: NoteEditorWebBrowserViewModel by lazy {
        ViewModelProvider(this).get(NoteEditorWebBrowserViewModel::class.java)
    }

    /**
     * Built lazily on first access, with the notes and current-user repositories.
     */
    val presenter: NoteEditorWebBrowserPresenter by lazy {
        NoteEditorWebBrowserPresenterImpl(this, viewModel, NotesRepositoryImpl(this), CurrentUserRepositoryImpl(this))
    }

    var draftSaveMenuItem: MenuItem? = null
    /**
     * Set in onCreateOptionsMenu and null before then.
     */
    var draftSaveStateItem: MenuItem? = null
    private var publishMenuItem: MenuItem? = null
    /**
     * listOfNotNull drops any item the menu lacks.
     */
    private var previewMenuItems: List<MenuItem> = emptyList()

    // The web page's file input waits here for the chooser's answer.
    var fileUploadCallback: ValueCallback<Array<Uri>>? = null

    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 99).onActivityResult(it) }

    /**
     * JavaScript is enabled on purpose below, because the editor runs as a web page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this

        val impl = presenter as NoteEditorWebBrowserPresenterImpl
        impl.eventTracker = EventTracker(this)
        // Null when the intent has no content.
        val content = intent.getSerializableExtra(EXTRA_CONTENT) as NoteEditorContent?
        viewModel.editorContent.value = content
        // editKey is set only when the content carries a key.
        content?.noteKey?.let { viewModel.editKey.value = it }
        // Defaults to false when the intent lacks the flag.
        viewModel.isCloseRequested.value = intent.getBooleanExtra(EXTRA_FINISH_ON_SAVE, false)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = NoteEditorWebViewClient(getString(R.string.url_host_v2), presenter)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // An earlier request still waiting is answered with null, which cancels it, before
                // the new one is kept.
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = filePathCallback
                // With no parameters there is no intent to launch, and false tells the WebView the
                // chooser was not handled.
                val chooser = fileChooserParams?.createIntent() ?: return false
                fileChooserLauncher.launch(chooser)
                // true promises that fileUploadCallback will be answered later.
                return true
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            // Only EDIT mode asks about saving; any other mode closes the screen at once.
            if (presenter.let { it as NoteEditorWebBrowserPresenterImpl }.getEditorScreenMode() == NoteEditorWebConstant.EditorScreenMode.EDIT) {
                AlertDialogExecutor.showConfirmDialog(
                    this@NoteEditorWebBrowserActivity, R.string.editor_draft_save_confirm_message, R.string.yes, R.string.cancel, R.string.no
                ) { type ->
                    when (type) {
                        // Yes passes true and No passes false; Cancel or any other answer does
                        // nothing, so the screen stays open.
                        AlertDialogExecutor.ButtonType.POSITIVE -> NoteEditorWebBrowserPresenterImplOnBackPressedClosure(impl).invoke(true)
                        AlertDialogExecutor.ButtonType.NEGATIVE -> NoteEditorWebBrowserPresenterImplOnBackPressedClosure(impl).invoke(false)
                        else -> Unit
                    }
                }
            } else {
                finish()
            }
        }

        // Cleared again by hideProgressDialog.
        viewModel.isLoading.value = true
        // No content, no key, or a draft loads the editor directly. Content with a key and isDraft
        // false goes through selectEditingNote.
        if (content == null || content.noteKey.isNullOrEmpty() || content.isDraft) {
            // isDuplicate defaults to false when there is no content.
            presenter.loadEditorUrl(content?.noteKey, content?.hashTag, content?.isDuplicate ?: false)
        } else {
            impl.selectEditingNote(content.noteKey, content.hashTag, content.isDuplicate)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note_editor, menu)
        draftSaveStateItem = menu.findItem(R.id.draftSaveState)
        draftSaveMenuItem = menu.findItem(R.id.saveDraft)
        publishMenuItem = menu.findItem(R.id.publishSetting)
        previewMenuItems = listOfNotNull(menu.findItem(R.id.previewLink), menu.findItem(R.id.previewOpen), menu.findItem(R.id.other))
        // The save state item always starts hidden.
        draftSaveStateItem?.isVisible = false
        // Editing items appear only in EDIT mode.
        setPublishMenuItemsVisible((presenter as NoteEditorWebBrowserPresenterImpl).getEditorScreenMode() == NoteEditorWebConstant.EditorScreenMode.EDIT)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val impl = presenter as NoteEditorWebBrowserPresenterImpl
        when (item.itemId) {
            // Goes through the back dispatcher so that the save confirmation applies here too.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.saveDraft -> presenter.registerNoteDraft()
            R.id.publishSetting -> when {
                // on the publish page the item is the post button: it asks, then posts or schedules
                impl.getEditorScreenMode() != NoteEditorWebConstant.EditorScreenMode.PUBLISH -> runScripts("noteEditor.openPublishSetting()")
                viewModel.postButtonType.value == NoteEditorWebConstant.PostButtonType.RESERVE ->
                    AlertDialogExecutor.show(this, R.string.editor_reserve_confirm_message, R.string.reserve_post, null, R.string.cancel) {
                        // Only the reserve button passes true; any other answer passes false.
                        NoteEditorWebBrowserPresenterImplOnNoteReserveMenuClickedClosure(impl).invoke(it == AlertDialogExecutor.ButtonType.POSITIVE)
                    }
                viewModel.postButtonType.value == NoteEditorWebConstant.PostButtonType.POST ->
                    AlertDialogExecutor.show(this, R.string.editor_publish_confirm_message, R.string.publish_note, null, R.string.cancel) {
                        // Only the publish button passes true; any other answer passes false.
                        NoteEditorWebBrowserPresenterImplOnNotePostMenuClickedClosure(impl).invoke(it == AlertDialogExecutor.ButtonType.POSITIVE)
                    }
                else -> runScripts("noteEditor.openPublishSetting()")
            }
            R.id.previewLink -> {
                // The flags are set before onCloseRequested, so they are already in place when it
                // runs.
                viewModel.isDraftShareRequested.value = true
                viewModel.copyLinkRequested.value = true
                impl.onCloseRequested()
            }
            R.id.previewOpen -> {
                viewModel.isPreviewRequested.value = true
                viewModel.openLinkRequested.value = true
                impl.onCloseRequested()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        binding.webView.destroy()
        super.onDestroy()
    }

    fun runScripts(script: String) {
        // The null callback means the script's result is ignored; evaluateJavascript has to be
        // called on the UI thread.
        binding.webView.evaluateJavascript(script, null)
    }

    fun setPublishMenuItemsVisible(visible: Boolean) {
        // The draft, publish and preview items always change together; the save state item is left
        // as it is.
        draftSaveMenuItem?.isVisible = visible
        publishMenuItem?.isVisible = visible
        previewMenuItems.forEach { it.isVisible = visible }
    }

    // On the publish page the post button replaces the editing menus.
    fun updatePostMenuItems(isPublish: Boolean, type: NoteEditorWebConstant.PostButtonType) {
        // Outside the publish page only the title is reset; visibility stays as it was.
        if (isPublish) updatePostButton(true, type) else publishMenuItem?.setTitle(R.string.publish_note)
    }

    fun updatePostButton(visible: Boolean, type: NoteEditorWebConstant.PostButtonType) {
        publishMenuItem?.isVisible = visible
        // RESERVE gets the reserve title; any other type gets the publish title.
        publishMenuItem?.setTitle(if (type == NoteEditorWebConstant.PostButtonType.RESERVE) R.string.reserve_post else R.string.publish_note)
    }

    // A published note with a newer draft: the user picks the latest draft or the published version (true) to edit.
    fun showSelectEditingNote(note: Note, draft: NoteDraft, onSelected: (Boolean) -> Unit) {
        val select: FragmentSelectEditingNoteDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_editing_note_dialog, null, false)
        select.latestDate.text = draft.displayDate()
        select.latestCharacters.text = getString(R.string.select_editing_note_characters, draft.getBodyCharCount())
        select.publishedDate.text = DateFormatter.formatDateTime(note.publishAt)
        select.publishedCharacters.text = getString(R.string.select_editing_note_characters, note.bodyCount)
        // Applies the texts set above to the layout before the dialog shows.
        select.executePendingBindings()
        // Not cancelable, so only the save and close buttons close the dialog.
        val dialog = AlertDialog.Builder(this).setView(select.root).setCancelable(false).show()
        // The latest draft row sets published to false and the published row sets it to true; save
        // passes on whichever value was set last.
        select.latestDraftView.setOnClickListener { select.setPublished(false); select.setEnabled(true) }
        select.publishedView.setOnClickListener { select.setEnabled(false); select.setPublished(true) }
        select.saveButton.setOnClickListener { dialog.dismiss(); onSelected(select.mPublished) }
        // Closing without a choice closes the whole editor too.
        select.closeButton.setOnClickListener { dialog.dismiss(); finish() }
    }

    fun openCanvaEditor(designId: String?) {
        // A null or empty id gives an empty path, which opens the site's start page; otherwise the
        // edit page of that design opens.
        val path = if (designId.isNullOrEmpty()) "" else "design/$designId/edit"
        WebBrowserOpener.openCustomTab(this, "https://www.canva.com/$path")
    }

    fun showEditorOpenFailed(message: String?) {
        showErrorAndFinish(message)
    }

    fun showErrorAndFinish(message: String?) {
        // A null message falls back to the generic error text. The dialog cannot be cancelled, so
        // the only way out is OK, which finishes the screen.
        MaterialAlertDialogBuilder(this)
            .setMessage(message ?: getString(R.string.errorStatusError))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }

    override fun hideProgressDialog() {
        // Clears the loading flag set in onCreate.
        viewModel.isLoading.value = false
    }

    companion object {
        private const val EXTRA_CONTENT = "content"
        private const val EXTRA_FINISH_ON_SAVE = "finish_on_save"

        /**
         * finishOnSave is read back in onCreate as isCloseRequested.
         */
        fun createIntent(context: Context, content: NoteEditorContent, finishOnSave: Boolean): Intent =
            Intent(context, NoteEditorWebBrowserActivity::class.java)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_FINISH_ON_SAVE, finishOnSave)
    }
}
