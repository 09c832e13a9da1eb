package mu.note.presentation.editor.movie

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.note.Note

// A movie note being written: its video URL, title, text and header image.
class MovieNoteEditorViewModel : ViewModel() {
    val note = MutableLiveData<Note?>()
    val externalUrl = MutableLiveData<String?>()
    val headerImageUrl = MutableLiveData<String?>()
    /**
     * Non-null, so removing the movie sets it to an empty string.
     */
    val imageUrl = MutableLiveData<String>()
    val bodyText = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    /**
     * The URL change and the delete set it; a successful draft save clears it.
     */
    val isDirty = MutableLiveData(false)
    // Set when the editor may close although the note has no key yet.
    val submitted = MutableLiveData(false)
    val titleTooLong = MutableLiveData(false)
    val imageFrameVisible = MutableLiveData(false)
    val photoClickListener = MutableLiveData<View.OnClickListener>()
    /**
     * The watchers and the click listener are held as LiveData so the layout binding can attach
     * them once onCreate sets them.
     */
    val titleWatcher = MutableLiveData<TextWatcher>()
    val nameWatcher = MutableLiveData<TextWatcher>()
    val bodyWatcher = MutableLiveData<TextWatcher>()
}
