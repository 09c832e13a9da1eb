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

    override fun onActivityResult(o: Any?) {

        when (resultType) {
            0 -> {

                val result = (o as ActivityResult?)
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val presenter = activity.presenter as CreatorProfileManagePresenterImpl

                    val data = result.data
                    val preset: ProfileIconPreset? = data?.let {
                        val serializeKey = ProfileIconPreset::class.java.name
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            AppLinkIntentExtras.getSerializableExtra(it, serializeKey) as ProfileIconPreset?
                        } else {
                            val value = it.getSerializableExtra(serializeKey)
                            if (value is ProfileIconPreset) value else null
                        }
                    }
                    if (preset != null) {
                        val viewModel = presenter.viewModel
                        viewModel.profileImageUrl.k(null)
                        viewModel.profileIconPreset.k(preset)
                        viewModel.tmpProfileImageUrl.k(preset.getImageUrl())
                    } else if (data != null) {
                        val newImageUrl = data.getStringExtra("CROPPED_PROFILE_IMAGE_URL")
                        if (newImageUrl != null) {
                            val viewModel = presenter.viewModel
                            viewModel.profileImageUrl.k(newImageUrl)
                            viewModel.profileIconPreset.k(null)
                            viewModel.tmpProfileImageUrl.k(newImageUrl)
                        }
                    }
                }
            }

            else -> {
                val result = o as CropImageView.CropResult?
                if (result != null) {
                    if (result.e == null) {
                        val presenter = activity.presenter as CreatorProfileManagePresenterImpl
                        val uri = result.d
                        if (uri != null) {
                            val viewModel = presenter.viewModel
                            viewModel.wallpaperImageUrl.k(uri.toString())
                            viewModel.tmpWallpaperImageUrl.k(uri.toString())
                        }
                    }
                }
            }
        }
    }
}
