package mu.note.presentation.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.search.SortType
import mu.note.model.wordWarning.WordWarningContent

// Shared by the search screen and its result tabs: the word searched and how results are sorted.
class SearchItemViewModel : ViewModel() {
    @JvmField val itemName = MutableLiveData<String>()
    /**
     * The result tabs observe this word. The screen sets it only for a non-blank search.
     */
    @JvmField val keyword = MutableLiveData<String>()
    @JvmField val queryWord = MutableLiveData<String>()
    @JvmField val searchWord = MutableLiveData<String>()
    /**
     * Null when the screen was opened without a sort type.
     */
    @JvmField val sort = MutableLiveData<SortType>()
    @JvmField val wordWarnings = MutableLiveData<List<WordWarningContent>>()
}
