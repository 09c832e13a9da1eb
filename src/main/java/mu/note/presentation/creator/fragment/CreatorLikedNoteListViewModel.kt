package mu.note.presentation.creator.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.note.Note

// A creator's Likes tab: the notes they liked, a page at a time.
class CreatorLikedNoteListViewModel : ViewModel() {
    val noteListAdapter = MutableLiveData<NoteListAdapter>()
    val dataEmptyRelay = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isLoadMoreLoading = MutableLiveData(false)
    val isLoadingError = MutableLiveData(false)

    fun updateNote(note: Note) {
        noteListAdapter.value?.updateNote(note)
    }
}
