/*
 * Carries out a photo screen's actions against the server and mirrors the results into
 * PhotoInformationViewModel. It reads the form from that view model and writes display flags to
 * it. Requests run in coroutines launched on the main dispatcher and pass failures to the
 * fragment's showError.
 */
package mu.note.presentation.image.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.model.image.Photo
import mu.note.net.NoteClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// A photo's details being edited: its keywords are added on the keyboard's done action; its owner saves its
// title and keywords, shares it or not, or deletes it from the gallery.
class PhotoInformationPresenterImpl(
    val view: PhotoInformationFragment,
    val viewModel: PhotoInformationViewModel,
) : PhotoKeywordSelectionAdapter.PhotoKeywordSelectionAdapterListener {

    fun showPhoto(photo: Photo) {
        // Editing needs the user's own photo with a stock id, which update and delete both send; a
        // null user counts as not own.
        val isOwn = photo.user?.isOwnUser == true && photo.stockPhotoImageId != null
        viewModel.photo.value = photo
        viewModel.title.value = photo.description
        viewModel.checked.value = photo.isStockPhoto == true
        viewModel.photoVisible.value = photo.photoUrl != null
        viewModel.photoHintVisible.value = isOwn
        viewModel.firstButtonVisible.value = isOwn
        viewModel.firstButtonEnabled.value = isOwn
        viewModel.secondButtonVisible.value = isOwn
        viewModel.thirdButtonVisible.value = false
        // Keywords with null text are dropped and a null list shows as empty; nothing happens
        // until the fragment has set the adapter.
        viewModel.keywordAdapter.value?.setItems(photo.keywordList.orEmpty().mapNotNull { it.text })
    }

    // Saves the title, the keywords and the sharing as the photo's stock entry.
    fun updatePhoto(message: Int) {
        val photo = viewModel.photo.value ?: return
        val id = photo.stockPhotoImageId ?: return
        // Values are read at tap time: an unset title is sent as an empty string, and a missing
        // adapter as an empty keyword array.
        val body = JSONObject()
            .put("description", viewModel.title.value.orEmpty())
            .put("keywords", JSONArray(viewModel.keywordAdapter.value?.items.orEmpty()))
            .put("is_shared", viewModel.checked.value == true)
            .toString().toRequestBody("application/json".toMediaType())
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A photo in the response is shown again, so the screen matches what the server
                // stored; the message shows even when no photo comes back.
                NoteClient.builder(view.requireContext()).updatePhotoStock(id, body).data?.contents?.firstOrNull()?.let { showPhoto(it) }
                view.showMessage(view.getString(message))
            } catch (e: Throwable) {
                view.showError(e)
            }
        }
    }

    fun deletePhoto() {
        val id = viewModel.photo.value?.stockPhotoImageId ?: return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only a thrown exception reaches showError; an unsuccessful response leaves the
                // screen open without a message.
                if (NoteClient.builder(view.requireContext()).deletePhotoStock(id).isSuccessful) view.activity?.finish()
            } catch (e: Throwable) {
                view.showError(e)
            }
        }
    }
}
