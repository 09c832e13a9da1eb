/*
 * Drives a web-based note editor screen: it builds the editor URL, works out from the loaded page
 * whether the screen is editing, publishing or unknown, and reacts to close, post, alert and error
 * events from the activity. Shared state lives in the view model (edit key, screen mode, request
 * flags, post button type), which refreshScreen and onCloseRequested read and write. Network calls
 * run in new coroutine scopes on the main dispatcher and pass results to callback objects as a
 * value paired with a null error, or null paired with the caught error. selectEditingNote chooses
 * which version to open before loadEditorUrl runs, and completePostFlow fetches the note again
 * before the post-finished handling.
 */
package mu.note.presentation.editor.web

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.extension.updateAllWidgets
import mu.note.model.editor.NoteEditorAlertButton
import mu.note.model.editor.NoteEditorAlertContent
import mu.note.model.editor.NoteEditorWebConstant
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.NoteCreationPraiseActivity
import mu.note.repository.CurrentUserRepository
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.DateFormatter
import mu.note.util.LinkValidator
import mu.note.util.MessageGenerator
import timber.log.Timber

/**
 * The constructor only accepts the concrete activity, so the later casts of view back to
 * NoteEditorWebBrowserActivity always succeed.
 */
class NoteEditorWebBrowserPresenterImpl(
    view: NoteEditorWebBrowserActivity,
    viewModel: NoteEditorWebBrowserViewModel,
    notesRepository: NotesRepositoryImpl,
    currentUserRepository: CurrentUserRepositoryImpl,
) : NoteEditorWebBrowserPresenter {

    val view: NoteEditorWebBrowserView = view
    val viewModel: NoteEditorWebBrowserViewModel = viewModel
    val notesRepository: NotesRepository = notesRepository
    val currentUserRepository: CurrentUserRepository = currentUserRepository

    val handler = Handler(Looper.getMainLooper())

    val stateCheckScheduler = NoteEditorWebBrowserPresenterImplStateCheckSchedulerClosure(this)

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Works out the screen mode from the WebView's current URL and updates the menus only when
     * that mode has changed.
     */
    override fun refreshScreen() {
        val activity = view as NoteEditorWebBrowserActivity
        val loadedUrl = activity.binding.webView.url.orEmpty()
        val loadedUrlState = when {
            // The query string is removed first, so ".../new?app=android" counts as EDIT; this
            // case is checked before the edit id and the publish id.
            loadedUrl.substringBefore("?") == "https://editor.writing.example/new" -> NoteEditorWebConstant.EditorScreenMode.EDIT
            !LinkValidator.extractEditorEditId(loadedUrl).isNullOrEmpty() -> NoteEditorWebConstant.EditorScreenMode.EDIT
            !LinkValidator.extractEditorPublishId(loadedUrl).isNullOrEmpty() -> NoteEditorWebConstant.EditorScreenMode.PUBLISH
            else -> NoteEditorWebConstant.EditorScreenMode.UNKNOWN
        }
        // An edit key is captured only when none is stored yet, so a key that is already known is
        // never overwritten by a later edit URL.
        if (loadedUrlState == NoteEditorWebConstant.EditorScreenMode.EDIT &&
            getNoteKey().isEmpty()
        ) {
            LinkValidator.extractEditorEditId(loadedUrl)?.let { viewModel.editKey.value = it }
        }
        // This reads the previous mode from the view model, so it must run before the new mode is
        // written below, or the menus would never change.
        if (this.getEditorScreenMode() != loadedUrlState) {
            // For example, moving from EDIT to PUBLISH hides the publish items and shows the post
            // items, using the stored button type or POST if none is set.
            activity.setPublishMenuItemsVisible(loadedUrlState == NoteEditorWebConstant.EditorScreenMode.EDIT)
            activity.updatePostMenuItems(
                loadedUrlState == NoteEditorWebConstant.EditorScreenMode.PUBLISH,
                viewModel.postButtonType.value ?: NoteEditorWebConstant.PostButtonType.POST
            )
        }
        viewModel.editorScreenMode.value = loadedUrlState
    }

    fun completePostFlow() {
        val noteKey = viewModel.editorContent.value?.noteKey
        // True when a note without a key is not a draft, or a keyed note is still a draft; key
        // "abc" with isDraft true gives true, and a null key with isDraft true gives false. Null
        // editorContent gives false.
        val markAsNew = (
            (noteKey.isNullOrEmpty() && viewModel.editorContent.value?.isDraft == false) ||
                (!noteKey.isNullOrEmpty() && viewModel.editorContent.value?.isDraft == true)
            )
        // With no edit key there is nothing to fetch, so the screen closes and the post-finished
        // handling is skipped.
        if (getNoteKey().isEmpty()) {
            (view as NoteEditorWebBrowserActivity).finish()
        } else {
            fetchNote(getNoteKey(), NoteEditorWebBrowserPresenterImplOnNotePostedFlowCompletedClosure(this, markAsNew))
        }
    }

    /**
     * The scope is not tied to the activity, so the callback can still fire after the activity is
     * gone; data can be null even when there is no error.
     */
    fun fetchNote(noteKey: String, onSuccess: (Note?, Throwable?) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = notesRepository.fetchNote(noteKey)
                onSuccess.invoke(result.data, null)
            } catch (e: Throwable) {
                onSuccess.invoke(null, e)
            }
        }
    }

    /**
     * Builds a text note that carries only the current edit key, which is empty if none is set.
     */
    fun buildNote(): Note {
        val note = Note()
        note.key = getNoteKey()
        note.type = NoteType.TEXT.type
        return note
    }

    /**
     * A missing key is reported as an empty string, which is why callers test isEmpty and not
     * null.
     */
    fun getNoteKey(): String {
        return viewModel.editKey.value ?: ""
    }

    fun getEditorScreenMode(): NoteEditorWebConstant.EditorScreenMode {
        return viewModel.editorScreenMode.value ?: NoteEditorWebConstant.EditorScreenMode.UNKNOWN
    }

    fun showAlertDialog(content: NoteEditorAlertContent) {
        val callback = NoteEditorWebBrowserPresenterImplOnAlertRequestCaughtClosure(this)
        val activity = view as NoteEditorWebBrowserActivity
        // Below STARTED the alert is dropped, not queued.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            MaterialAlertDialogBuilder(activity).apply {
                content.title?.let { setTitle(it) }
                content.message?.let { setMessage(it) }
                // キャンセル時は最後の否定ボタン（なければ最初の肯定ボタン）として扱う
                var cancelableNegativeButton: NoteEditorAlertButton? = null
                // Each button kind has only one slot, so a later button of the same kind replaces
                // the earlier one's title and callback.
                content.buttons?.forEach {
                    if (it.isPositive()) {
                        setPositiveButton(it.title) { _, _ -> callback.invoke(it) }
                        // For example, [positive A, negative B, negative C] cancels as C, and
                        // [positive A] cancels as A.
                        cancelableNegativeButton = cancelableNegativeButton ?: it
                    } else if (it.isNegative()) {
                        setNegativeButton(it.title) { _, _ -> callback.invoke(it) }
                        cancelableNegativeButton = it
                    } else {
                        setNeutralButton(it.title) { _, _ -> callback.invoke(it) }
                    }
                }
                // With only neutral buttons, cancelling calls no callback.
                cancelableNegativeButton?.let { setOnCancelListener { _ -> callback.invoke(it) } }
            }.show()
        }
    }

    /**
     * Checks flags in priority order: a close request finishes at once, a preview or draft-share
     * request gets a preview token, and otherwise a saved draft shows the saved dialog.
     */
    override fun onCloseRequested() {
        val activity = view as NoteEditorWebBrowserActivity
        if (viewModel.isCloseRequested.value == true) {
            activity.finish()
            return
        }
        if (viewModel.isPreviewRequested.value == true || viewModel.isDraftShareRequested.value == true) {
            val localCallback: (String?, Throwable?) -> Unit =
                NoteEditorWebBrowserPresenterImplOnDraftSaveFinishedClosure(this)
            // With no key no token can be requested, so the callback gets null with no error.
            if (getNoteKey().isEmpty()) {
                localCallback.invoke(null, null)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val result = notesRepository.createDraftPreviewToken(getNoteKey())
                        localCallback.invoke(result.data?.previewAccessToken, null)
                    } catch (e: Throwable) {
                        localCallback.invoke(null, e)
                    }
                }
            }
            return
        }
        if (viewModel.isDraftSaved.value == true) {
            val callback = NoteEditorWebBrowserPresenterImplOnDraftSaveFinishedClosure2(this)
            // The widget refresh and the flag reset below still run when the dialog is skipped;
            // the reset keeps the next close from showing it again.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.showDraftSavedDialog(activity, callback)
            }
            val manager = AppWidgetManager.getInstance(activity)
            manager.updateAllWidgets(activity)
            viewModel.isDraftSaved.value = false
        }
    }

    override fun handleError(e: Throwable?) {
        // The loading flag is cleared before the activity shows the described error and finishes.
        viewModel.isLoading.value = false

        val activity = view as NoteEditorWebBrowserActivity
        activity.showErrorAndFinish(
            MessageGenerator(activity).describeError(e)
        )
    }

    /**
     * Builds the editor URL, then passes it in an AtomicReference, together with the preparation
     * callback, to a block launched on the main dispatcher.
     */
    override fun loadEditorUrl(
        noteKey: String?,
        hashTag: String?,
        reedit: Boolean
    ) {
        val accessTokenCallback = NoteEditorWebBrowserPresenterImplOnNotePreparationFinishedClosure(this)
        // 基本URLの決定
        var url = if (!noteKey.isNullOrEmpty()) {
            "https://editor.writing.example/notes/$noteKey/edit"
        } else {
            "https://editor.writing.example/new"
        }

        // パラメータの追加
        val params = mutableListOf<String>()

        // 基本パラメータ
        params.add("app=android")

        // 再編集パラメータ
        if (reedit) {
            params.add("reedit=true")
        }

        // ハッシュタグパラメータ
        if (hashTag != null) {
            // Uri.encode escapes the tag, so "a b" becomes "hashtag=a%20b"; an empty tag still
            // adds "hashtag=".
            params.add("hashtag=${Uri.encode(hashTag)}")
        }

        // パラメータを連結
        url += "?" + params.joinToString("&")

        // Example: key "n1", tag "a b" and reedit true give
        // ".../notes/n1/edit?app=android&reedit=true&hashtag=a%20b".
        Timber.d("editor url : $url")

        CoroutineScope(Dispatchers.Main).launch(
            block = NoteEditorWebBrowserPresenterImplGenerateAutoLoginUrlClosure2(
                AtomicReference<String?>(url),
                accessTokenCallback
            )
        )
    }

    // Editing a published note: when its latest draft is newer, the user chooses which of the two to edit.
    fun selectEditingNote(noteKey: String, hashTag: String?, reedit: Boolean) {
        // The fetch error is ignored; a failed fetch gives a null note, which opens the editor
        // straight away.
        fetchNote(noteKey) { note, _ ->
            CoroutineScope(Dispatchers.Main).launch(block = NoteEditorWebBrowserPresenterImplFetchLatestDraftClosure(this, noteKey) { data, _ ->
                val draft = data?.draft
                // Dates that cannot be parsed count as 0. A draft updated at 10:00 against a
                // publish time of 09:00 shows the choice; equal times open the editor directly.
                if (note == null || draft == null || (DateFormatter.parseDate(draft.updatedAt)?.time ?: 0) <= (DateFormatter.parseDate(note.publishAt)?.time ?: 0)) {
                    loadEditorUrl(noteKey, hashTag, reedit)
                } else {
                    (view as NoteEditorWebBrowserActivity).showSelectEditingNote(note, draft) { published -> loadEditorUrl(noteKey, hashTag, reedit || published) }
                }
            })
        }
    }

    fun onPostFinished(markAsNew: Boolean) {
        val localUserPopUpCallback = NoteEditorWebBrowserPresenterImplOnPostFinishedClosure(this, markAsNew)
        // The popup fetch is only launched here; the new-user check below does not wait for it.
        CoroutineScope(Dispatchers.Main).launch(
            block = NoteEditorWebBrowserPresenterImplFetchUserPopupClosure(this, localUserPopUpCallback)
        )
        // Applies only when the account service reports a new user with no notes; the praise
        // screen gets the current edit key, which may be empty.
        if (AccountService.isNewUserWithoutNotes()) {
            val noteKey = getNoteKey()
            val activity = view as NoteEditorWebBrowserActivity
            val intent = Intent(activity, NoteCreationPraiseActivity::class.java)
            intent.putExtra("EXTRA_NOTE_KEY", noteKey)
            activity.startActivity(intent)
        }
    }

    override fun registerNoteDraft() {
        (view as NoteEditorWebBrowserActivity).runScripts("noteEditor.registerNoteDraft()")
        // The 2000 ms delay does not wait for the script's result; it only orders the delayed task
        // after the script call.
        Handler(Looper.getMainLooper()).postDelayed(DelayedPresenterTask(this, 0), 2000)
    }
}
