package mu.note.presentation.magazine

import com.canhub.cropper.CropImageContractOptions

// The cover is cropped to the magazine header's landscape shape (1280x670).
internal class EditMagazineActivityChooseWallpaperClosure(
    private val activity: EditMagazineActivity
) : (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        // The ratio is fixed, so the user cannot crop another shape: 1280:670 is about 1.91 to 1.
        options.cropImageOptions.fixAspectRatio = true
        options.cropImageOptions.aspectRatioX = 1280
        options.cropImageOptions.aspectRatioY = 670
    }
}
