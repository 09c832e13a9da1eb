/*
 * Holds the ConcatAdapter that OpenedContestListPresenterImpl builds, for the open-contest layout
 * to bind.
 */
package mu.note.presentation.contest.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ConcatAdapter

class OpenedContestListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<ConcatAdapter>()
}
