/*
 * Holds the LiveData a signup-or-login screen binds: whether its content and social buttons show,
 * and one click listener per button, empty until set from outside. @JvmField exposes each as a
 * plain field.
 */
package mu.note.presentation.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignupOrLoginViewModel : ViewModel() {
    @JvmField val contentVisible = MutableLiveData(true)
    // The X and Google buttons, as Remote Config allows them.
    @JvmField val socialLoginVisible = MutableLiveData(false)

    @JvmField val signUpClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val loginClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val twitterClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val googleClickListener = MutableLiveData<View.OnClickListener>()
}
