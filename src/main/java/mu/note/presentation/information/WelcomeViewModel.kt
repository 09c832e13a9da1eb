/*
 * Holds one click listener as LiveData, empty until something sets it.
 */
package mu.note.presentation.information

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WelcomeViewModel : ViewModel() {
    @JvmField val onClickListener = MutableLiveData<View.OnClickListener>()
}
