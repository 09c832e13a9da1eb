/*
 * Sends the magazine form held in the view model to the server. It creates a new magazine when
 * isCreateMode is set and edits the existing one otherwise. startUpdateMagazine launches a
 * coroutine that runs createMagazine or editMagazine. Each of those reads the form fields, calls
 * NoteClient, and passes either the returned magazine or the thrown error to a callback.
 */
package mu.note.presentation.magazine

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.api.ApiResponse
import mu.note.model.magazine.Magazine
import mu.note.net.NoteClient
import mu.note.repository.ImageUploadRepository
import mu.note.repository.ImageUploadRepositoryImpl
import mu.note.repository.MagazinesRepository
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.tracking.EventTracker

class EditMagazinePresenterImpl(
    view: EditMagazineActivity,
    val viewModel: EditMagazineViewModel,
    val paidViewModel: EditMagazinePaidViewModel,
    magazinesRepository: MagazinesRepositoryImpl,
    imageUploadRepository: ImageUploadRepositoryImpl
) : EditMagazinePresenter {
    /**
     * Stored under the interface type; the create and edit calls cast it back to
     * MagazinesRepositoryImpl to reach its context, which holds because the constructor only
     * accepts the Impl.
     */
    val view: EditMagazineView = view
    val magazinesRepository: MagazinesRepository = magazinesRepository
    val imageUploadRepository: ImageUploadRepository = imageUploadRepository

    override var eventTracker: EventTracker? = null

    /**
     * False by default, so startUpdateMagazine edits an existing magazine unless this is set
     * first.
     */
    override var isCreateMode: Boolean = false
    override var selectedImageUri: Uri? = null
    override var coverChanged: Boolean = false

    override fun startUpdateMagazine() {
        // In create mode a new magazine is posted, otherwise the existing one is edited
        if (isCreateMode) {
            val callback = EditMagazinePresenterImplStartUpdateMagazineClosure(this)
            // The coroutine runs on Dispatchers.Main, so the callback is invoked on the main
            // thread even after the network call suspends.
            CoroutineScope(Dispatchers.Main).launch {
                createMagazine(callback)
            }
        } else {
            val callback = EditMagazinePresenterImplStartUpdateMagazineClosure2(this)
            CoroutineScope(Dispatchers.Main).launch {
                editMagazine(callback)
            }
        }
    }

    private suspend fun createMagazine(callback: (Magazine?, Throwable?) -> Unit) {
        val response: ApiResponse<Magazine>
        try {
            // Price text is parsed leniently: "500" sends 500, while null, empty or non-numeric
            // text such as "abc" sends 0.
            response = NoteClient.builder((magazinesRepository as MagazinesRepositoryImpl).context).createMagazine(viewModel.magazine.value?.status, viewModel.magazine.value?.name, viewModel.magazine.value?.description, viewModel.paidViewModel.value?.price?.value?.toIntOrNull() ?: 0, viewModel.magazine.value?.message, viewModel.magazine.value?.coverKey)
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
        try {
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
    }

    private suspend fun editMagazine(callback: (Magazine?, Throwable?) -> Unit) {
        val response: ApiResponse<Magazine>
        try {
            // Same request as createMagazine but with the magazine key first; a null key is passed
            // through unchanged.
            response = NoteClient.builder((magazinesRepository as MagazinesRepositoryImpl).context).editMagazine(viewModel.magazine.value?.key, viewModel.magazine.value?.status, viewModel.magazine.value?.name, viewModel.magazine.value?.description, viewModel.paidViewModel.value?.price?.value?.toIntOrNull() ?: 0, viewModel.magazine.value?.message, viewModel.magazine.value?.coverKey)
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
        try {
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
            return
        }
    }
}
