package mu.note.presentation.bottomSheet.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginSuggestionBottomSheetDialogViewModel : ViewModel() {
    // Sign up and log in (top), or, for a guest account, make it a member account (bottom).
    val topMenuVisible = MutableLiveData(true)
    val bottomMenuVisible = MutableLiveData(false)

    val loginMenuListener = MutableLiveData<View.OnClickListener>()
    val createIdMenuListener = MutableLiveData<View.OnClickListener>()
    val recommendLoginCloseListener = MutableLiveData<View.OnClickListener>()
    val closeMenuListener = MutableLiveData<View.OnClickListener>()
}
