/*
 * State of the note ID registration screen: the cleaned ID, its error text, the loading and
 * enabled flags, and the watcher and click listener the layout binds.
 */
package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NoteIdRegisterViewModel : ViewModel() {
    @JvmField val noteId = MutableLiveData<String?>()
    @JvmField val noteIdError = MutableLiveData<String?>()
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isRegisterEnabled = MutableLiveData(false)
    @JvmField val textWatcher = MutableLiveData<TextWatcher>()
    @JvmField val registerClickListener = MutableLiveData<View.OnClickListener>()
}
