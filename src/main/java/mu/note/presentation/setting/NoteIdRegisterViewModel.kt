package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NoteIdRegisterViewModel : ViewModel() {
    val noteId = MutableLiveData<String?>()
    val noteIdError = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val isRegisterEnabled = MutableLiveData(false)
    val textWatcher = MutableLiveData<TextWatcher>()
    val registerClickListener = MutableLiveData<View.OnClickListener>()
}
