/*
 * Handles the cover menu's choice. Index 0 opens the cropper with the header's fixed aspect ratio,
 * and any other index clears the cover.
 */
package mu.note.presentation.magazine

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

// The cover menu: 0 picks a new image, 1 deletes the cover.
internal class EditMagazineActivityShowCoverMenuSelectDialogClosure(
    private val activity: EditMagazineActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.cropImageLauncher.launch(CropImageContractOptions(null, CropImageOptions()).also(EditMagazineActivityChooseWallpaperClosure(activity)))
        } else {
            // Unlike a cancelled crop, removal raises coverChanged with a null URI and empties
            // magazineImage.
            val presenter = activity.presenter as EditMagazinePresenterImpl
            presenter.selectedImageUri = null
            presenter.coverChanged = true
            activity.viewModel.magazineImage.value = null
        }
    }
}
