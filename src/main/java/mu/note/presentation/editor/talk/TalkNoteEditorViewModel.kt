/*
 * LiveData state for the talk editor, read by its layout binding and by the presenter's closures.
 * note is the loaded note and talk mirrors it through the activity's observer. The picture,
 * sending and menu flags are updated as uploads and saves proceed.
 */
package mu.note.presentation.editor.talk

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.note.Note

class TalkNoteEditorViewModel : ViewModel() {
    // The note being edited, and the picture attached to it.
    val note = MutableLiveData<Note?>()
    /**
     * Filled only by the activity's observer on note.
     */
    val talk = MutableLiveData<Note?>()
    val pictureKey = MutableLiveData<String?>()
    val pictureUrl = MutableLiveData<String?>()
    /**
     * Returns the same LiveData object as pictureUrl on every access.
     */
    val imageUrl get() = pictureUrl
    val imageUri = MutableLiveData<String?>()
    val pendingAttachment = MutableLiveData<String?>()
    val isPictureUploading = MutableLiveData(false)
    val isPictureUploadFailing = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isSending = MutableLiveData(false)
    /**
     * Starts true while isSending starts false.
     */
    val isNotSending = MutableLiveData(true)
    val isTextLengthError = MutableLiveData(false)
    val isCardVisible = MutableLiveData(false)
    val isMenuOpen = MutableLiveData(false)
    val isSubMenuOpen = MutableLiveData(false)
    // Set when the editor may close although the note has no key yet.
    val isFinishAllowed = MutableLiveData(false)
    val avatarClickListener = MutableLiveData<View.OnClickListener>()
    val overlayClickListener = MutableLiveData<View.OnClickListener>()
    val submitClickListener = MutableLiveData<View.OnClickListener>()
}
