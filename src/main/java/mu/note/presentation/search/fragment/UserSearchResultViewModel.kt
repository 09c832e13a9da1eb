package mu.note.presentation.search.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.search.UserSearchResultListAdapter

// The creators found for the searched word.
class UserSearchResultViewModel : ViewModel() {
    /**
     * Set by the fragment in onViewCreated; the presenter fills this adapter.
     */
    @JvmField val adapter = MutableLiveData<UserSearchResultListAdapter>()
}
