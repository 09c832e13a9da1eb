package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.magazine.Magazine
import mu.note.net.NoteClient

// Loads the magazine's notes for arranging them.
class MagazineNoteSortPresenterImpl(
    val view: MagazineNoteSortActivity,
    val viewModel: MagazineNoteSortViewModel,
) {
    fun fetchNotes(magazine: Magazine) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val notes = NoteClient.builder(view).fetchMagazineWithNotes(magazine.key).data.orEmpty()
                viewModel.adapter.value?.setItems(notes)
                viewModel.noteCount.value = notes.size
                viewModel.isEmptyVisible.value = notes.isEmpty()
            } catch (e: Throwable) {
                viewModel.isEmptyVisible.value = true
            }
        }
    }
}
