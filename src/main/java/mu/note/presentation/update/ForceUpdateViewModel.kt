package mu.note.presentation.update

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ForceUpdateViewModel : ViewModel() {
    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val actionClick = MutableLiveData<View.OnClickListener>()
}
