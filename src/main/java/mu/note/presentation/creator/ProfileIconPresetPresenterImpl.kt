/*
 * Backs the icon picker: init shows the current icon through a bare User and fills the preset
 * adapter from the network, and canSubmit gates the send item.
 */
package mu.note.presentation.creator

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.creator.ProfileIconPresetAdapter
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.tracking.EventTracker
import timber.log.Timber

class ProfileIconPresetPresenterImpl(
    val view: ProfileIconPresetActivity,
    val viewModel: ProfileIconPresetViewModel,
) : ProfileIconPresetAdapter.Listener {
    var eventTracker: EventTracker? = null
    var selectedImageUri: Uri? = null

    // Shows the current icon and loads the presets to choose from.
    fun init(currentProfileUrl: String?) {
        viewModel.userData.value = User().apply { userProfileImagePath = currentProfileUrl }
        val adapter = ProfileIconPresetAdapter(this)
        viewModel.adapter.value = adapter
        viewModel.refreshing.value = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A null data or preset list gives an empty list; any failure is only logged and
                // leaves the grid empty, and refreshing turns false either way.
                adapter.addAll(NoteClient.builder(view).fetchPresetUserImageList().data?.presets ?: emptyList())
            } catch (e: Throwable) {
                Timber.e(e)
            }
            viewModel.refreshing.value = false
        }
    }

    /**
     * True once a cropped image URI or a preset is held.
     */
    fun canSubmit(): Boolean = selectedImageUri != null || viewModel.selectedPreset.value != null
}
