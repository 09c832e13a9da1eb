package mu.note.presentation.maintenance

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MaintenanceViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val buttonClick = MutableLiveData<View.OnClickListener>()
}
