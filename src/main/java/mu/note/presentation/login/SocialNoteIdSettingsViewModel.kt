package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The note ID chosen after signing up with X or Google.
class SocialNoteIdSettingsViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    val isSaveEnabled = MutableLiveData(false)
    val noteId = MutableLiveData<String?>()
    val noteIdError = MutableLiveData<String?>()
    val saveClickListener = MutableLiveData<View.OnClickListener>()
    val noteIdWatcher = MutableLiveData<TextWatcher>()
}
