/*
 * Holds the note list adapter and an empty-text flag, false at first, as LiveData for observers.
 */
package mu.note.presentation.image.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.noteList.NoteListAdapter

// The notes that used a photo.
class PhotoHistoryViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<NoteListAdapter>()
    @JvmField val isVisibleEmptyNoteText = MutableLiveData(false)
}
