package mu.note.presentation.bottomSheet.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginSuggestionBottomSheetDialogViewModel : ViewModel() {
    // Sign up and log in (top), or, for a guest account, make it a member account (bottom).
    @JvmField val topMenuVisible = MutableLiveData(true)
    /**
     * The defaults show the top menu until the fragment sets the visibility.
     */
    @JvmField val bottomMenuVisible = MutableLiveData(false)

    /**
     * The fragment sets these in onViewCreated; until then the buttons have no listener.
     */
    @JvmField val loginMenuListener = MutableLiveData<View.OnClickListener>()
    @JvmField val createIdMenuListener = MutableLiveData<View.OnClickListener>()
    @JvmField val googleSignInMenuListener = MutableLiveData<View.OnClickListener>()
    @JvmField val recommendLoginCloseListener = MutableLiveData<View.OnClickListener>()
    @JvmField val closeMenuListener = MutableLiveData<View.OnClickListener>()
}
