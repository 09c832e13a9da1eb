package mu.note.presentation.update

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.update.UpdateModalEntity

class UpdateModalViewModel : ViewModel() {
    val entity = MutableLiveData<UpdateModalEntity>()
    val closeListener = MutableLiveData<View.OnClickListener>()
    val actionListener = MutableLiveData<View.OnClickListener>()
}
