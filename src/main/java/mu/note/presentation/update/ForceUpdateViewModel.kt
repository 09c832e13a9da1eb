/*
 * Holds the forced-update screen's title, subtitle and button listener as LiveData. All three stay
 * empty until the presenter's init sets them.
 */
package mu.note.presentation.update

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ForceUpdateViewModel : ViewModel() {
    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val subtitleText = MutableLiveData<String>()
    @JvmField val actionClick = MutableLiveData<View.OnClickListener>()
}
