package mu.note.presentation.hashTag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.wordWarning.WordWarningContent

// The hashtag the list shows, and the warnings its words carry.
class HashTagArticleListViewModel : ViewModel() {
    /**
     * Stored without the leading "#"; the activity strips it before setting.
     */
    val keyword = MutableLiveData<String>()
    val wordWarnings = MutableLiveData<List<WordWarningContent>>()
}
