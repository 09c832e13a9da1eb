/*
 * State for the note ID screen: loading and save-enabled flags, the error under the field, and the
 * watcher and save listener the activity sets in onCreate.
 */
package mu.note.presentation.login

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The note ID chosen after signing up with X or Google.
class SocialNoteIdSettingsViewModel : ViewModel() {
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isSaveEnabled = MutableLiveData(false)
    @JvmField val noteId = MutableLiveData<String?>()
    @JvmField val noteIdError = MutableLiveData<String?>()
    @JvmField val saveClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val noteIdWatcher = MutableLiveData<TextWatcher>()
}
