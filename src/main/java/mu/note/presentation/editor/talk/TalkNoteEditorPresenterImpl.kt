/*
 * Drives the short-message note editor. It checks the account before editing, loads a note or
 * creates one, validates and saves the draft, and uploads one attached picture. State lives in
 * TalkNoteEditorViewModel's values, and the activity is called for dialogs, editability, errors
 * and finishing. init must run first: it stores the tracker, subscribes to GlobalRelay note
 * events, and either shows a blocking dialog or fills viewModel.note, directly or after a fetch on
 * the main dispatcher. saveDraft does nothing until viewModel.note is set.
 */
package mu.note.presentation.editor.talk

import android.net.Uri
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.NoteApp
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.editor.TalkNoteRequest
import mu.note.model.image.ImageUploadType
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.service.AccountService
import mu.note.util.AlertDialogExecutor
import mu.note.repository.EditorNotesRepository
import mu.note.repository.NotesRepository
import mu.note.tracking.EventTracker
import mu.note.util.FileUploadExecutor
import mu.note.util.MessageGenerator

class TalkNoteEditorPresenterImpl(
    val view: TalkNoteEditorActivity,
    val viewModel: TalkNoteEditorViewModel,
    val app: NoteApp,
    val editorNotesRepository: EditorNotesRepository,
    val notesRepository: NotesRepository
) : TalkNoteEditorPresenter {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Collects the two GlobalRelay subscriptions made in init.
     */
    val disposables = CompositeDisposable()

    // Checks the account can write, then opens the note of the key or a new one.
    fun init(tracker: EventTracker, noteKey: String?) {
        eventTracker = tracker
        // When a note is posted or edited, finishIfNoteUnchanged decides by key whether to close.
        // An event that is not a Note becomes null and is ignored.
        disposables.add(GlobalRelay.notePosted.subscribe { TalkNoteEditorPresenterImplInitClosure4(this).invoke(it as? Note) })
        disposables.add(GlobalRelay.noteEdited.subscribe { TalkNoteEditorPresenterImplInitClosure5(this).invoke(it as? Note) })
        viewModel.overlayClickListener.value = TalkNoteEditorActionListener(this, TalkNoteEditorActionListener.PHOTO)
        viewModel.avatarClickListener.value = TalkNoteEditorActionListener(this, 2) // the uploaded picture shows its card
        // The branches are tried in order, so only the first failing account check shows its
        // dialog, and each dialog's closure leaves the editor. The note is loaded or created only
        // when every check passes.
        when {
            !AccountService.isLoggedIn() ->
                AlertDialogExecutor.show(view, true, R.string.editor_login_error_message, TalkNoteEditorPresenterImplInitClosure(this))
            AccountService.isUrlNameMissing() ->
                AlertDialogExecutor.show(view, true, R.string.editor_no_url_name_error_message, TalkNoteEditorPresenterImplInitClosure2(this))
            AccountService.isEmailUnconfirmed() ->
                AlertDialogExecutor.show(view, true, R.string.editor_mail_confirm_error_message, TalkNoteEditorPresenterImplInitClosure3(this))
            // A non-empty key means an existing note is edited. Loading stays shown until closure
            // 9 gets the fetch result.
            !noteKey.isNullOrEmpty() -> {
                showLoading()
                CoroutineScope(Dispatchers.Main).launch(
                    block = TalkNoteEditorPresenterImplFetchNoteClosure(this, noteKey, TalkNoteEditorPresenterImplInitClosure9(this))
                )
            }
            else -> viewModel.note.value = Note()
        }
        // This runs before any fetch ends, so editability first reflects the note already set, or
        // true when there is none.
        updateMenu()
    }

    // Saves the message as the note's body once it passes validation.
    // Saves the draft, then closes the editor or (publish settings) hands the saved note on.
    fun saveDraft(body: String, onSaved: ((Note) -> Unit)? = null) {
        // With no note or no signed-in user the call returns quietly, and onSaved is never
        // invoked.
        val note = viewModel.note.value ?: return
        val user = AccountService.getCurrentUser() ?: return
        note.body = body
        // The same object is assigned again so observers see the new body and validate reads it.
        viewModel.note.value = note
        if (!validate()) return
        showLoading()
        // Both flags are kept opposite to each other, and the callback turns both back.
        viewModel.isSending.value = true
        viewModel.isNotSending.value = false
        registerNoteDraft(note, user) { key, error ->
            viewModel.isSending.value = false
            viewModel.isNotSending.value = true
            // On error the editor stays open; showError hides loading and refreshes the menu.
            if (error != null) {
                showError(error)
                return@registerNoteDraft
            }
            hideLoading()
            // A null key keeps the note's current key.
            key?.let { note.key = it }
            // With onSaved the editor stays open, and finishing is left to the caller.
            if (onSaved != null) return@registerNoteDraft onSaved(note)
            // Set before finishing so that finishIfNoteUnchanged may close a note that still has
            // no key.
            viewModel.isFinishAllowed.value = true
            view.finish()
        }
    }

    fun onPictureDeleteTapped() {
        viewModel.pictureKey.value = null
        viewModel.pictureUrl.value = null
        viewModel.isPictureUploadFailing.value = false
    }

    // Shows the attached picture's card.
    fun onShowImageTapped() {
        // The card is shown only when a picture URL exists.
        viewModel.isCardVisible.value = !viewModel.pictureUrl.value.isNullOrEmpty()
    }

    // Shows the picked picture and starts its upload.
    fun refreshPreview() {
        // The picked image URI becomes the preview URL, which uploadPictureIfNeeded then parses.
        viewModel.pictureUrl.value = viewModel.imageUri.value
        uploadPictureIfNeeded()
    }

    fun refreshSendButton() {
        // Example: a 141-character body sets the error, while 140 characters or a missing note do
        // not. validate uses the same limit.
        viewModel.isTextLengthError.value = (viewModel.note.value?.body?.length ?: 0) > 140
    }

    val isDraftEditable: Boolean
        get() {
            val note = viewModel.note.value ?: return true
            // A published, reserved, frozen or private note is read-only. With no note loaded,
            // editing is allowed.
            return (!note.isNotePublished && !note.isNoteReserved && !note.isNoteFrozen && !note.isNotePrivate)
        }

    internal fun createDraftPreviewToken(callback: (String?, Throwable?) -> Unit) {
        // A missing or empty key reports (null, null): no token and no error. Otherwise the token
        // is fetched on the main dispatcher, and any throw becomes the error.
        viewModel.note.value?.key?.let {
            if (it.isEmpty()) {
                callback(null, null)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val apiResponse = notesRepository.getDraftPreviewToken(it)
                        callback(apiResponse.data?.previewAccessToken, null)
                    } catch (e: Throwable) {
                        callback(null, e)
                    }
                }
            }
        } ?: callback(null, null)
    }

    // Finishes when the given note is the one being edited, or when no key is known yet and finishing is allowed.
    internal fun finishIfNoteUnchanged(note: Note) {
        // Examples: relayed "a" with current "a" finishes, and so does null with null. Relayed "a"
        // with current null finishes only if isFinishAllowed is true. Relayed "a" with current "b"
        // returns.
        if (note.key != viewModel.note.value?.key && (viewModel.note.value?.key != null || viewModel.isFinishAllowed.value != true)) {
            return
        }
        view.finish()
    }

    fun hideLoading() {
        viewModel.isLoading.value = false
    }

    fun showError(throwable: Throwable) {
        hideLoading()
        updateMenu()
        // When the generator gives no text, the preview-link failure message is used.
        val message = MessageGenerator(view).describeError(throwable) ?: view.getString(R.string.draft_preview_link_fetch_failed)
        view.showErrorMessage(message)
    }

    fun validate(): Boolean {
        // Rules are checked in priority order, so only the first failure is reported. A missing
        // note counts as no message. Example: a 141-character body during an upload reports only
        // the length error.
        val error = when {
            viewModel.note.value?.body?.isEmpty() ?: true -> ValidationError.NO_MESSAGE
            viewModel.note.value?.body?.length ?: 0 > 140 -> ValidationError.MESSAGE_LENGTH
            viewModel.isPictureUploadFailing.value ?: false -> ValidationError.PICTURE_UPLOAD_FAILING
            viewModel.isPictureUploading.value ?: false -> ValidationError.PICTURE_UPLOADING
            else -> null
        }

        when (error) {
            ValidationError.NO_MESSAGE -> view.showErrorMessage(view.getString(R.string.TalkNoteEditorActivity_no_message_error))

            ValidationError.MESSAGE_LENGTH -> view.showErrorMessage(view.getString(R.string.TalkNoteEditorActivity_message_length_error_format, 140))

            // Both upload states share one message, so saving waits until the upload has ended and
            // not failed.
            ValidationError.PICTURE_UPLOADING,
            ValidationError.PICTURE_UPLOAD_FAILING -> view.showErrorMessage(view.getString(R.string.editor_picture_upload_no_complete_error))

            null -> Unit
        }

        return error == null
    }

    fun registerNoteDraft(note: Note, user: User, callback: (String?, Throwable?) -> Unit) {
        // The picture key is read at send time. A deleted picture, whose key is null, is therefore
        // left out.
        val requestBody = TalkNoteRequest(note, viewModel.pictureKey.value, user).createRequestBody()
        // The request runs on the main dispatcher inside the closure, which is given the callback
        // for the key or the error.
        CoroutineScope(Dispatchers.Main).launch(block = TalkNoteEditorPresenterImplRegisterNoteDraftClosure(this, requestBody, callback))
    }

    fun showLoading() {
        viewModel.isLoading.value = true
    }

    override fun updateMenu() {
        view.setEditable(isDraftEditable)
        // The menu is always hidden here; only editability changes.
        view.setMenuVisible(false)
    }

    override fun uploadPictureIfNeeded() {
        // Skip while an upload is already running.
        if (viewModel.isPictureUploading.value == true) { return }

        val uri = Uri.parse(viewModel.pictureUrl.value) ?: return
        // The flag is raised before the upload starts, so validate blocks saving and a second call
        // returns early.
        viewModel.isPictureUploading.value = true
        app.applicationContext?.let {
            // The upload result is passed through the two closures back to this presenter.
            FileUploadExecutor.uploadImage(it, uri, ImageUploadType.NOTE_PICTURE, 1920, TalkNoteEditorPresenterImplUploadImageDataClosure(TalkNoteEditorPresenterImplUploadPictureIfNeededClosure(this)))
        }
    }
}
