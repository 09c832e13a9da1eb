/*
 * Texts and the button listener for the maintenance layout, all set by
 * MaintenancePresenterImpl.init.
 */
package mu.note.presentation.maintenance

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MaintenanceViewModel : ViewModel() {
    @JvmField val title = MutableLiveData<String>()
    @JvmField val message = MutableLiveData<String>()
    @JvmField val buttonText = MutableLiveData<String>()
    @JvmField val buttonClick = MutableLiveData<View.OnClickListener>()
}
