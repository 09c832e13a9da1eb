/*
 * Drives the image-note editor by keeping the view model's picture list, the adapter and a queue
 * of upload entities in step. addPictures and retryUpload put entities in the WAITING state, and
 * uploadNextPicture then starts one upload at a time, guarded by the view model's isUploading
 * flag. updateView syncs the add-picture footer with the 30-picture cap and shows or hides the
 * menu based on the note's status. validateNote gates saving and copies the picture list onto the
 * note. Draft registration, note fetching and upload results are handled in separate closure
 * classes that call back into this presenter.
 */
package mu.note.presentation.editor.image

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.NoteApp
import mu.note.R
import mu.note.adapter.editor.ImageNoteEditorAdapter
import mu.note.model.creator.User
import mu.note.model.editor.ImageNoteRequest
import mu.note.model.image.ImageUploadType
import mu.note.model.note.Note
import mu.note.model.note.NotePicture
import mu.note.repository.EditorNotesRepository
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.FileUploadExecutor
import mu.note.util.MessageGenerator

@StabilityInferred(parameters = 0)
class ImageNoteEditorPresenterImpl(
    internal val view           : ImageNoteEditorView,
    internal val viewModel     : ImageNoteEditorViewModel,
    private val app            : NoteApp,
    override val editorNotesRepository: EditorNotesRepository,
    internal val notesRepository: NotesRepository,
) : ImageNoteEditorPresenter, ImageNoteEditorAdapter.OnImageNoteEditorAdapterListener {
    /**
     * Must be assigned before first use, since reading an unset lateinit property throws.
     */
    override lateinit var eventTracker: EventTracker

    /**
     * Upload queue with one entry per added picture, linked to its picture by pictureId; entries
     * are never removed here, so the WAITING state alone marks pending work.
     */
    internal val uploadEntities = ArrayList<PictureUploadEntity>()
    internal val disposables   = CompositeDisposable()

    // Requests a preview token for the current note; reports (null, null) when the note has no key yet.
    internal fun createDraftPreviewToken(callback: (String?, Throwable?) -> Unit) {
        // A missing note and an empty key are treated the same.
        val noteKey = viewModel.note.value?.key ?: ""
        if (noteKey.isEmpty()) {
            callback(null, null)
            return
        }
        // Launched on the main dispatcher so the callback runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A failed cast to the concrete repository is thrown inside the try and so reaches
                // the callback as an error.
                val response = (notesRepository as NotesRepositoryImpl).fetchDraftPreviewToken(noteKey)
                // If the response carries no data, the callback gets (null, null), the same as
                // having no key.
                val token = response.data?.previewAccessToken
                callback(token, null)
            } catch (t: Throwable) {
                callback(null, t)
            }
        }
    }

    // Finishes the editor when the update concerns the edited note, or when a finish was
    // requested while the edited note has no key yet.
    internal fun handleNoteUpdate(note: Note) {
        // If keys differ, the editor still finishes when the edited note has no key and a finish
        // was requested, for example a null edited key, finishRequested true and an incoming note
        // keyed "abc".
        if (note.key != viewModel.note.value?.key) {
            if (viewModel.note.value?.key != null || viewModel.finishRequested.value != true) return
        }

        (view as ImageNoteEditorActivity).finish()
    }

    fun isNoteEditable(): Boolean {
        // With no note loaded yet, editing is allowed.
        val note = viewModel.note.value ?: return true

        return !(note.isNotePublished || note.isNoteReserved || note.isNoteFrozen || note.isNotePrivate)
    }

    fun hasPictureCapacity(): Boolean {
        // A null picture list counts as having room; the cap is 30.
        val size = viewModel.pictures.value?.size ?: return true

        return size < 30
    }

    fun isEdgePosition(position: Int): Boolean {
        // Without an adapter no position counts as an edge.
        val adapter = viewModel.adapter.value ?: return false

        return position == 0 || position == adapter.itemCount - 1
    }

    // Adds the picked pictures up to the remaining capacity and queues their upload.
    fun addPictures(uris: ArrayList<Uri>) {
        if (!hasPictureCapacity()) return

        // Limit picture count on every action of adding a picture.
        val limit = 30 - (viewModel.pictures.value?.size ?: 0)
        // For example, 27 existing pictures and 5 picked uris give a limit of 3, so only the first
        // 3 are kept; coerceAtLeast stops a negative take when the list is already over the cap.
        val validUris = uris.take(limit.coerceAtLeast(0))

        validUris.forEach { uri ->
            val picture = NotePicture().apply { uploadUrl = uri.toString() }

            PictureUploadEntity().apply {
                // The empty id is overwritten two lines below by the picture's id, which is what
                // retryUpload later matches on.
                pictureId   = ""
                state       = UploadState.WAITING
                this.pictureId = picture.pictureId
                this.uri    = uri
            }.also { uploadEntities.add(it) }

            val pictures = viewModel.pictures.value
            // The first picture creates the list; later ones are appended to the existing list
            // without reassigning the value.
            if (pictures == null) {
                viewModel.pictures.value = arrayListOf(picture)
            } else {
                pictures.add(picture)
            }

            // Inserts just before the last adapter item, which updateView refreshes as the
            // add-picture footer.
            viewModel.adapter.value?.let { it.addItem(it.itemCount - 1, picture) }
        }

        // The footer is refreshed first, then the queue is started; uploadNextPicture does nothing
        // if an upload is already running.
        updateView()
        uploadNextPicture()
    }

    fun showError(t: Throwable?) {
        viewModel.loading.value = false
        updateView()

        (view as ImageNoteEditorActivity).let { editorActivity ->
            val msg = MessageGenerator(editorActivity).describeError(t)
                ?: editorActivity.getString(R.string.draft_preview_link_fetch_failed)
            editorActivity.showSnackBar(msg)
        }
    }

    // Shows the first validation failure as a snackbar; on success stores the pictures on the note.
    fun validateNote(): Boolean {
        val note     = viewModel.note.value
        val title    = note?.name ?: ""
        val pictures = viewModel.pictures.value

        // The first true branch wins, so a null list is reported before the title but an empty
        // list only after it; for example, an empty title with an empty list gives NO_TITLE.
        val error = when {
            pictures == null                                                           -> ValidationError.NO_PICTURE
            title.isEmpty()                                                            -> ValidationError.NO_TITLE
            title.length > 255                                                         -> ValidationError.TITLE_LENGTH
            pictures.isEmpty()                                                         -> ValidationError.NO_PICTURE
            pictures.any { it.isUploadFailed }                                         -> ValidationError.PICTURE_UPLOAD_FAILING
            pictures.any { !it.caption.isNullOrEmpty() && it.caption!!.length > 255 }  -> ValidationError.CAPTION_LENGTH
            // Checked last, so a failed upload is reported before one that is still in progress.
            viewModel.isUploading.value == true                                        -> ValidationError.PICTURE_UPLOADING
            else                                                                       -> null
        }

        (view as ImageNoteEditorActivity).let { a ->
            when (error) {
                ValidationError.NO_TITLE         -> { a.showSnackBar(a.getString(R.string.editor_no_title_error)); return false }
                ValidationError.TITLE_LENGTH     -> { a.showSnackBar(a.getString(R.string.note_title_length_error_format, 255)); return false }
                ValidationError.NO_PICTURE       -> { a.showSnackBar(a.getString(R.string.ImageNoteEditorActivity_no_picture_error)); return false }
                ValidationError.PICTURE_UPLOAD_FAILING,
                ValidationError.PICTURE_UPLOADING -> { a.showSnackBar(a.getString(R.string.editor_picture_upload_no_complete_error)); return false }
                ValidationError.CAPTION_LENGTH   -> { a.showSnackBar(a.getString(R.string.picture_caption_length_error_format, 255)); return false }
                else -> {}
            }
        }

        // By this point the list is non-null because validation passed; a new Note is created if
        // none is loaded.
        viewModel.note.value = (viewModel.note.value ?: Note()).apply { this.pictures = pictures ?: return false }

        return true
    }

    fun registerNoteDraft(
        note: Note,
        user: User,
        callback: (Note?, Throwable?) -> Unit,
    ) {
        val request = ImageNoteRequest.create(note, user, null).createRequestBody()

        // The request body is built on the caller's thread, while the closure class does the
        // network work and calls back on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch(
            block = ImageNoteEditorPresenterImplRegisterNoteDraftClosure(this, request, callback),
        )
    }

    // Marks the picture as waiting again and restarts the upload queue.
    fun retryUpload(pictureId: String) {
        // Unknown ids are ignored.
        val entity = uploadEntities.firstOrNull { it.pictureId == pictureId } ?: return

        entity.state = UploadState.WAITING
        // If no picture matches, the method returns here with the entity already set to WAITING,
        // but the view is not updated and no upload is started.
        viewModel.pictures.value?.firstOrNull { it.pictureId == pictureId }?.also { picture ->
            picture.isUploadFailed = false
            viewModel.adapter.value?.updateItem(picture)
        } ?: return

        updateView()

        uploadNextPicture()
    }

    internal fun updateView() {
        viewModel.adapter.value?.also { adapter ->
            val hasCapacity = hasPictureCapacity()
            // For example, 28 pictures leave 2; more than 30 clamp to 0.
            val capacityLeft = (30 - (viewModel.pictures.value?.size ?: 0)).coerceAtLeast(0)

            // Refresh the add-picture footer only when one of its display values changes.
            if (adapter.hasCapacity != hasCapacity || adapter.capacityLeft != capacityLeft) {
                adapter.hasCapacity  = hasCapacity
                adapter.capacityLeft = capacityLeft
                adapter.refreshItem(adapter.itemCount - 1)
            }
        }

        val editable = isNoteEditable()
        (view as ImageNoteEditorActivity).also {
            it.setMenuItemsVisible(editable)
            // The draft-save state item is hidden on every refresh, whatever the note's status.
            it.menuDraftSaveState?.isVisible = false
        }
    }

    internal fun uploadNextPicture() {
        // While the flag is set no second upload starts; the next step in the queue is left to the
        // upload callback chain.
        if (viewModel.isUploading.value == true) return

        // Takes the earliest-added waiting entity that has a uri, so uploads run in insertion
        // order.
        val entity = uploadEntities.firstOrNull { it.uri != null && it.state == UploadState.WAITING } ?: return

        viewModel.isUploading.value = true
        FileUploadExecutor.uploadImage(
            context   = app.applicationContext ?: return,
            imageUri  = entity.uri!!,
            imageUploadType = ImageUploadType.NOTE_PICTURE,
            size      = 1920,
            callback  = ImageNoteEditorPresenterImplUploadImageDataClosure(
                ImageNoteEditorPresenterImplUploadPictureIfNeededClosure(this, entity),
            ),
        )
    }
}
