/*
 * Holds the creator whose icon the large image screen binds to.
 */
package mu.note.presentation.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.User

class CreatorProfileImageViewModel : ViewModel() {
    @JvmField val creator = MutableLiveData<User>()
}
