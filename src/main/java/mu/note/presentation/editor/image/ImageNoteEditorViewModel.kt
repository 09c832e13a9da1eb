package mu.note.presentation.editor.image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.editor.ImageNoteEditorAdapter
import mu.note.model.note.Note
import mu.note.model.note.NotePicture

class ImageNoteEditorViewModel : ViewModel() {
    @JvmField val note = MutableLiveData<Note?>()
    @JvmField val pictures = MutableLiveData<ArrayList<NotePicture>>()
    @JvmField val adapter = MutableLiveData<ImageNoteEditorAdapter>()
    // the binding reads the adapter the presenter sets under this name
    @JvmField val images = adapter
    @JvmField val referrer = MutableLiveData<String>()
    @JvmField val loading = MutableLiveData(false)
    /**
     * Cleared whenever an upload returns, whether or not it succeeded.
     */
    @JvmField val isUploading = MutableLiveData(false)
    @JvmField val publishing = MutableLiveData(false)
    @JvmField val canSave = MutableLiveData(false)
    @JvmField val hasChanges = MutableLiveData(false)
    // Set when the editor may close although the note has no key yet.
    @JvmField val finishRequested = MutableLiveData(false)
}
