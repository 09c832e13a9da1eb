/*
 * Holds the web editor screen's state as LiveData: the note content and key, the editor's page
 * mode and post button type, and boolean flags for loading, errors, saving, posting and pending
 * user requests.
 */
package mu.note.presentation.editor.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.editor.NoteEditorContent
import mu.note.model.editor.NoteEditorWebConstant

// The web text editor's state: which note it edits, which editor page is loaded and what the user asked for.
class NoteEditorWebBrowserViewModel : ViewModel() {
    @JvmField val editorContent = MutableLiveData<NoteEditorContent>()
    @JvmField val editKey = MutableLiveData<String>()
    @JvmField val editorScreenMode = MutableLiveData<NoteEditorWebConstant.EditorScreenMode>()
    @JvmField val postButtonType = MutableLiveData<NoteEditorWebConstant.PostButtonType>()
    /**
     * Every boolean flag starts false, so an observer sees a definite value before any request
     * arrives.
     */
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isError = MutableLiveData(false)
    @JvmField val isDraftSaved = MutableLiveData(false)
    @JvmField val draftSaving = MutableLiveData(false)
    @JvmField val noteSubmitting = MutableLiveData(false)
    @JvmField val submitRequested = MutableLiveData(false)
    @JvmField val exitConfirmed = MutableLiveData(false)
    @JvmField val isCloseRequested = MutableLiveData(false)
    @JvmField val isPreviewRequested = MutableLiveData(false)
    @JvmField val isDraftShareRequested = MutableLiveData(false)
    @JvmField val copyLinkRequested = MutableLiveData(false)
    @JvmField val openLinkRequested = MutableLiveData(false)
    @JvmField val isEditorReady = MutableLiveData(false)
    @JvmField val isModalViewOpened = MutableLiveData(false)

    // The web client names the same flags under these names.
    val isDraftSaving: MutableLiveData<Boolean> get() = draftSaving
    /**
     * Each alias getter returns the same LiveData object as its field, so setting isPosting to
     * true is seen by observers of noteSubmitting.
     */
    val isPosting: MutableLiveData<Boolean> get() = noteSubmitting
    val isSavingForClose: MutableLiveData<Boolean> get() = exitConfirmed
    val isSavingForPreview: MutableLiveData<Boolean> get() = isPreviewRequested
    val isSavingForPublish: MutableLiveData<Boolean> get() = submitRequested
}
