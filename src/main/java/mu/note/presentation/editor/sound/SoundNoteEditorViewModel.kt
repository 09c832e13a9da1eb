package mu.note.presentation.editor.sound

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.note.Note

// A sound note being written.
class SoundNoteEditorViewModel : ViewModel() {
    val note = MutableLiveData<Note?>()
    /**
     * The busy flags start false, so the bindings show an idle editor.
     */
    val isLoading = MutableLiveData(false)
    val isPictureUploading = MutableLiveData(false)
    // Set once the note was saved, so the editor may close although the note has no key yet.
    val isSaved = MutableLiveData(false)
    val headerImageUrl = MutableLiveData<String?>()
    val isTitleTooLong = MutableLiveData(false)
    val isArtistTooLong = MutableLiveData(false)
    /**
     * Starts false: a freshly opened note counts as unchanged.
     */
    val isEdited = MutableLiveData(false)
}
