/*
 * State of the note ID change screen, held as LiveData that the bound layout reads and the
 * presenter writes.
 */
package mu.note.presentation.setting

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.User

class NoteIdChangeViewModel : ViewModel() {
    @JvmField val user = MutableLiveData<User?>()
    val urlName = MutableLiveData<String?>()
    /**
     * idText, idError and progressEnable are the very same objects as urlName, errorMessage and
     * isLoading. A write under either name therefore shows under both.
     */
    @JvmField val idText: MutableLiveData<String?> = urlName
    val errorMessage = MutableLiveData<String?>()
    @JvmField val idError: MutableLiveData<String?> = errorMessage
    val isLoading = MutableLiveData(false)
    @JvmField val progressEnable: MutableLiveData<Boolean> = isLoading
    @JvmField val changeButtonEnabled = MutableLiveData(false)
    @JvmField val inputListener = MutableLiveData<TextWatcher>()
    @JvmField val onClickChange = MutableLiveData<View.OnClickListener>()
    @JvmField val onClickHelp = MutableLiveData<View.OnClickListener>()
}
