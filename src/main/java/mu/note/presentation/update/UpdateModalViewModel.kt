/*
 * Holds the modal's entity and its close and action listeners as LiveData. The activity sets all
 * three in onCreate, or none of them when the entity is missing.
 */
package mu.note.presentation.update

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.update.UpdateModalEntity

class UpdateModalViewModel : ViewModel() {
    @JvmField val entity = MutableLiveData<UpdateModalEntity>()
    @JvmField val closeListener = MutableLiveData<View.OnClickListener>()
    @JvmField val actionListener = MutableLiveData<View.OnClickListener>()
}
