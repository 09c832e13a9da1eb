/*
 * Holds the flags the praise layout binds to. All of them start false, and
 * NoteCreationPraiseActivity turns on isPraised, isShownTitle and shownHeader together once the
 * note loads.
 */
package mu.note.presentation.editor

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.model.note.Note

// The congratulation shown after a new user's first note.
class NoteCreationPraiseViewModel : ViewModel() {
    @JvmField val note = MutableLiveData<Note>()
    @JvmField val isPraised = MutableLiveData(false)
    @JvmField val isShownTitle = MutableLiveData(false)
    @JvmField val shownHeader = MutableLiveData(false)
    @JvmField val actionListener = MutableLiveData<View.OnClickListener>()
}
