package mu.note.presentation.search

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.creator.User

// The search input row: its text, the user a `from:@` search is narrowed to, and its listeners.
class SearchInputRowViewModel : ViewModel() {
    /**
     * This starts as "", not null.
     */
    @JvmField val searchText = MutableLiveData("")
    /**
     * This is the same LiveData object as searchText, not a copy, so a write to either is seen
     * through both.
     */
    @JvmField val query = searchText // the typed text, as the search action reads it
    @JvmField val text = MutableLiveData<String>()
    /**
     * Null means the search is not narrowed to a user.
     */
    @JvmField val user = MutableLiveData<User?>()
    @JvmField val visibility = MutableLiveData(true)
    @JvmField val submitEnabled = MutableLiveData(false)
    @JvmField val clickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val editorActionListener = MutableLiveData<TextView.OnEditorActionListener>()
    @JvmField val textWatcher = MutableLiveData<TextWatcher>()
}
