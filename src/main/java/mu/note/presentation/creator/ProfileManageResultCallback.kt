/*
 * Applies results returned to the profile-management screen. Result type 0 is the icon picker's
 * ActivityResult, and any other type is a wallpaper crop result. Either one writes the chosen
 * image into the presenter's view model, where the save action and the icon picker read it later.
 */
package mu.note.presentation.creator

import android.app.Activity
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.canhub.cropper.CropImageView

import mu.note.model.creator.ProfileIconPreset
import mu.note.presentation.appLink.AppLinkIntentExtras

class ProfileManageResultCallback(val activity: CreatorProfileManageActivity, val resultType: Int)
    : ActivityResultCallback<Any?> {

    /**
     * The type of o depends on resultType, and a mismatched result makes the cast throw
     * ClassCastException.
     */
    override fun onActivityResult(o: Any?) {

        when (resultType) {
            0 -> {

                val result = (o as ActivityResult?)
                // Cancelled or empty results leave the view model unchanged.
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val presenter = activity.presenter as CreatorProfileManagePresenterImpl

                    val data = result.data
                    val preset: ProfileIconPreset? = data?.let {
                        val serializeKey = ProfileIconPreset::class.java.name
                        // On API 33 and later, the extra is read through AppLinkIntentExtras.
                        // Older versions use getSerializableExtra and keep the value only if it is
                        // a ProfileIconPreset.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            AppLinkIntentExtras.getSerializableExtra(it, serializeKey) as ProfileIconPreset?
                        } else {
                            val value = it.getSerializableExtra(serializeKey)
                            if (value is ProfileIconPreset) value else null
                        }
                    }
                    // A preset takes priority over a cropped image. It clears profileImageUrl, so
                    // the next icon lookup resolves to the preset's URL.
                    if (preset != null) {
                        val viewModel = presenter.viewModel
                        viewModel.profileImageUrl.value = null
                        viewModel.profileIconPreset.value = preset
                        viewModel.tmpProfileImageUrl.value = preset.getImageUrl()
                    } else if (data != null) {
                        // A cropped image sets both URL fields and clears the preset. A missing
                        // extra changes nothing.
                        val newImageUrl = data.getStringExtra("CROPPED_PROFILE_IMAGE_URL")
                        if (newImageUrl != null) {
                            val viewModel = presenter.viewModel
                            viewModel.profileImageUrl.value = newImageUrl
                            viewModel.profileIconPreset.value = null
                            viewModel.tmpProfileImageUrl.value = newImageUrl
                        }
                    }
                }
            }

            else -> {
                val result = o as CropImageView.CropResult?
                if (result != null) {
                    // Failed crops and crops without a URI are ignored. The content URI string
                    // goes into both wallpaper fields, so saving uploads it whenever it differs
                    // from the user's header URL.
                    if (result.isSuccessful) {
                        val presenter = activity.presenter as CreatorProfileManagePresenterImpl
                        val uri = result.uriContent
                        if (uri != null) {
                            val viewModel = presenter.viewModel
                            viewModel.wallpaperImageUrl.value = uri.toString()
                            viewModel.tmpWallpaperImageUrl.value = uri.toString()
                        }
                    }
                }
            }
        }
    }
}
