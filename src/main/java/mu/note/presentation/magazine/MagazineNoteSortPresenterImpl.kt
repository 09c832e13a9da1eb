/*
 * Fetches a magazine's notes into the sort view model and saves their order back. fetchNotes
 * remembers the magazine, so updateArrangement does nothing until a fetch has started.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.net.NoteClient
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Loads the magazine's notes for arranging them.
class MagazineNoteSortPresenterImpl(
    val view: MagazineNoteSortActivity,
    val viewModel: MagazineNoteSortViewModel,
) {
    private var magazine: Magazine? = null

    fun fetchNotes(magazine: Magazine) {
        this.magazine = magazine
        // Launched on the main dispatcher, so the LiveData writes below run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Null data becomes an empty list, which shows the empty view with a count of 0.
                val notes = NoteClient.builder(view).fetchMagazineWithNotes(magazine.key).data.orEmpty()
                viewModel.adapter.value?.setItems(notes)
                viewModel.noteCount.value = notes.size
                viewModel.isEmptyVisible.value = notes.isEmpty()
            } catch (e: Throwable) {
                // Any failure shows the empty view, whose click retries the fetch.
                viewModel.isEmptyVisible.value = true
            }
        }
    }

    // Saves the notes' order as the magazine's arrangement.
    fun updateArrangement(notes: List<Note>) {
        // Returns silently when no magazine with a key has been fetched yet.
        val key = magazine?.key ?: return
        // The body is JSON such as {"note_keys":["a","b"]}, in the given list order.
        val body = JSONObject().put("note_keys", JSONArray(notes.map { it.key })).toString()
            .toRequestBody("application/json".toMediaType())
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder(view).updateMagazineArrangement(key, body)
            } catch (e: Throwable) {
                SnackBarExecutor.show(view.binding.root, MessageGenerator(view).describeError(e))
            }
        }
    }
}
