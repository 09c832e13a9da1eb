package mu.note.presentation.ownNote

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The own-note list's filter state shared with its tabs: the month chosen ("yyyy-MM") and its button.
class OwnNoteListViewModel : ViewModel() {
    /**
     * Null until a month is picked.
     */
    @JvmField val selectedYearMonth = MutableLiveData<String?>()
    @JvmField val radioButtonText = MutableLiveData<String>()
    @JvmField val isContainerVisible = MutableLiveData(true)
    @JvmField val radioButtonClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val iconClickListener = MutableLiveData<View.OnClickListener>()
}
