package mu.note.presentation.comment

import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.comment.CommentListAdapter
import mu.note.model.note.Note

// The comments of a note and the comment input; hint is why commenting is not possible (empty when it is).
class CommentListViewModel : ViewModel() {
    val note = MutableLiveData<Note>()
    val creatorKey = MutableLiveData<String>()
    @JvmField val list = MutableLiveData<CommentListAdapter>()
    val lastCommentId = MutableLiveData<Long?>()
    /**
     * The update result turns this off whatever its outcome.
     */
    @JvmField val loading = MutableLiveData(false)
    @JvmField val empty = MutableLiveData(false)
    @JvmField val hint = MutableLiveData<String?>()
    @JvmField val remoteReplyHint = MutableLiveData<String>()
    @JvmField val inputEnable = MutableLiveData(false)
    @JvmField val inputText = MutableLiveData("")
    /**
     * The update result turns this back on whatever its outcome, so a failed send can be retried.
     */
    @JvmField val sendEnable = MutableLiveData(false)
    @JvmField val textWatcher = MutableLiveData<TextWatcher>()
    @JvmField val listener = MutableLiveData<View.OnClickListener>()
}
