package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.User

class NoteIdChangeViewModel : ViewModel() {
    val user = MutableLiveData<User?>()
    val urlName = MutableLiveData<String?>()
    val idText: MutableLiveData<String?> = urlName
    val errorMessage = MutableLiveData<String?>()
    val idError: MutableLiveData<String?> = errorMessage
    val isLoading = MutableLiveData(false)
    val progressEnable: MutableLiveData<Boolean> = isLoading
    val changeButtonEnabled = MutableLiveData(false)
    val inputListener = MutableLiveData<TextWatcher>()
    val onClickChange = MutableLiveData<View.OnClickListener>()
    val onClickHelp = MutableLiveData<View.OnClickListener>()
}
