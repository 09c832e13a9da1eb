package mu.note.presentation.reaction

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The message typed for the reaction, and the link that picks an own image instead of a preset.
class ReactionSettingSuggestionViewModel : ViewModel() {
    /**
     * The presenter sets this in init; it keeps the presenter's message current.
     */
    val messageTextWatcher = MutableLiveData<TextWatcher>()
    val useOriginalImageClickListener = MutableLiveData<View.OnClickListener>()
}
