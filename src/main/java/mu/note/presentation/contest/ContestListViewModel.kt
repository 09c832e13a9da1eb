package mu.note.presentation.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * This is shared by the activity and its pages through the activity's ViewModelProvider.
 */
class ContestListViewModel : ViewModel() {
    // Whether the pager may be swiped.
    val handled = MutableLiveData(true)
    val isLoading = MutableLiveData(false)
}
