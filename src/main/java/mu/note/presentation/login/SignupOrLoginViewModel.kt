package mu.note.presentation.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignupOrLoginViewModel : ViewModel() {
    val contentVisible = MutableLiveData(true)
    // The X and Google buttons, as Remote Config allows them.
    val socialLoginVisible = MutableLiveData(false)

    val signUpClickListener = MutableLiveData<View.OnClickListener>()
    val loginClickListener = MutableLiveData<View.OnClickListener>()
    val twitterClickListener = MutableLiveData<View.OnClickListener>()
    val googleClickListener = MutableLiveData<View.OnClickListener>()
}
