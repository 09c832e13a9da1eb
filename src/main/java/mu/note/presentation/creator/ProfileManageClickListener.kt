/*
 * Handles taps on the profile-management screen, with one action per listener instance. The
 * actions are choosing or replacing the wallpaper, choosing a profile icon, saving the profile, or
 * opening the help page. Saving runs as a chain: a changed header is uploaded first and its
 * callback then starts the icon upload. A header marked for deletion is deleted with a callback
 * built from the presenter and user. Otherwise the icon upload starts directly. The values
 * involved are read from the presenter's view model, which the result callback fills after a pick
 * or crop.
 */
package mu.note.presentation.creator

import android.content.Intent
import android.view.View

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

import dialog.ItemSelectClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.NoteApp
import mu.note.R
import mu.note.model.creator.ProfileIconPreset
import mu.note.model.creator.User
import mu.note.model.image.UploadImageResponse
import mu.note.util.MessageGenerator
import mu.note.util.WebBrowserOpener
import mu.note.widget.dialog.ItemSelectDialogBuilder

/**
 * Index 0 handles the wallpaper, 1 the icon, and 2 saving. Any other value, negative ones
 * included, opens the help page.
 */
class ProfileManageClickListener(val presenter: CreatorProfileManagePresenterImpl,
                                 val actionIndex: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (actionIndex) {
            0 -> {

                val user: User? = presenter.viewModel.user.value
                val url = user?.headerImageUrl

                val activity = presenter.view as CreatorProfileManageActivity

                // With an existing header URL, a menu from R.array.wallpaper_image_select is
                // shown, and the chosen position goes to onWallpaperMenuSelected. With none,
                // cropping starts directly using options prepared by setUpWallpaperCropOptions.
                if (!url.isNullOrEmpty()) {

                    val builder = ItemSelectDialogBuilder(activity, 0)
                    val menuCallback = { position: Int -> activity.onWallpaperMenuSelected(position) }
                    val clickListener: ItemSelectClickListener = ItemSelectClickListener(builder, R.array.wallpaper_image_select, menuCallback)
                    builder.setItems(R.array.wallpaper_image_select, clickListener)
                    builder.show()

                } else {
                    // No wallpaper yet: go straight to picking and cropping a new one
                    activity.wallpaperCropLauncher.launch(CropImageContractOptions(null, CropImageOptions()).also { activity.setUpWallpaperCropOptions(it) })
                }
            }

            1 -> {
                val viewModel = presenter.viewModel

                val preset: ProfileIconPreset? = viewModel.profileIconPreset.value

                // The current icon is looked up in order: the preset's image, then
                // profileImageUrl, then tmpProfileImageUrl. If all three are null, the extra is
                // null.
                val currentUrl = preset?.getImageUrl()
                        ?: viewModel.profileImageUrl.value
                        ?: viewModel.tmpProfileImageUrl.value

                val activity = presenter.view as CreatorProfileManageActivity
                val launcher = activity.pickImageLauncher

                val intent = Intent(activity, ProfileIconPresetActivity::class.java)
                intent.putExtra("EXTRA_CURRENT_PROFILE_URL", currentUrl)
                launcher.launch(intent)
            }

            2 -> {

                val viewModel = presenter.viewModel

                // The nickname is trimmed but the profile text is not, and a null value becomes an
                // empty string.
                val name = (viewModel.nickname.value?.trim() ?: "")
                val profile = (viewModel.profile.value ?: "")

                // updating is set before any request starts.
                viewModel.updating.value = true

                val user = viewModel.user.value
                // The loaded user is edited in place, and if it is null nothing is written.
                user?.nickname = name
                user?.profile = profile

                val currentUser = viewModel.user.value
                val headerImageUrl: String? = viewModel.wallpaperImageUrl.value
                // An upload is needed only when the wallpaper URL is non-null and differs from the
                // user's header URL. For example, header "a" with wallpaper "b" uploads, and equal
                // URLs do not.
                val headerChanged: Boolean = headerImageUrl != null && (currentUser?.headerImageUrl != headerImageUrl)
                // Deletion needs both the wallpaper-deleting flag and a stored header key. A
                // changed header takes precedence because it is checked first.
                val deletingHeader = (viewModel.wallpaperDeleting.value == true) && (currentUser?.headerImageKey != null)

                if (headerChanged) {

                    // On a null response the error is shown. Otherwise the returned key is stored
                    // in tmpHeaderImageKey and the icon upload follows, so the icon is always sent
                    // after the header.
                    NoteApp.getApplicationInstance().let { context ->
                        val callback = { output: UploadImageResponse?, error: Throwable? -> if (output == null) presenter.showUpdateError(error) else { viewModel.tmpHeaderImageKey.value = output.key; presenter.uploadUserIcon(NoteApp.getApplicationInstance()) } }
                        CreatorProfileManagePresenterImpl.uploadImage(context, true, headerImageUrl!!, callback)
                    }

                } else if (deletingHeader) {
                    val headerImageKey = currentUser?.headerImageKey ?: return

                    // The callback receives the presenter and the current user, to run once the
                    // deletion finishes.
                    val deleteCallback = CreatorProfileManagePresenterImplStartProfileUpdateUserCallback(presenter, currentUser!!)

                    CoroutineScope(Dispatchers.Main).launch {
                        presenter.deleteImage(headerImageKey, deleteCallback)
                    }
                } else {
                    // With no header work to do, saving goes straight to the icon upload.
                    NoteApp.getApplicationInstance().let { context ->
                        presenter.uploadUserIcon(context)
                    }
                }

            }

            else -> {

                // The help URL is a string resource resolved through the presenter's
                // messageGenerator and opened in a custom tab.
                val url = MessageGenerator.getResourceString(presenter.messageGenerator, R.string.creator_profile_store_tab_help_url)
                val activity = presenter.view as CreatorProfileManageActivity

                WebBrowserOpener.openCustomTab(activity, url)
            }
        }
    }
}
