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
    val list = MutableLiveData<CommentListAdapter>()
    val lastCommentId = MutableLiveData<Long?>()
    val loading = MutableLiveData(false)
    val empty = MutableLiveData(false)
    val hint = MutableLiveData<String?>()
    val remoteReplyHint = MutableLiveData<String>()
    val inputEnable = MutableLiveData(false)
    val inputText = MutableLiveData("")
    val sendEnable = MutableLiveData(false)
    val textWatcher = MutableLiveData<TextWatcher>()
    val listener = MutableLiveData<View.OnClickListener>()
}
