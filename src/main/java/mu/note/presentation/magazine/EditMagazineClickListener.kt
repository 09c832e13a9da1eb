/*
 * Handles the three clickable areas of the magazine edit screen, chosen by the kind given at
 * construction: 0 is the header image, 1 is save, and any other value opens the paid-items page.
 * It reads and writes state held by the presenter (selectedImageUri, coverChanged, isCreateMode)
 * and by its view model's live data, and casts presenter.view to EditMagazineActivity. Saving
 * validates the input first, then sets isSaving and writes the trimmed name, description, status
 * and price back into the magazine value. It then goes on to an image upload, a main-dispatcher
 * coroutine or presenter.startUpdateMagazine, depending on whether an image was picked and whether
 * the cover changed.
 */
package mu.note.presentation.magazine

import android.text.TextUtils
import android.view.View
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import dialog.ItemSelectClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.magazine.MagazineStatus
import mu.note.service.AccountService
import mu.note.util.FileUploadExecutor
import mu.note.util.SnackBarExecutor
import mu.note.util.StringUtil
import mu.note.util.WebBrowserOpener
import mu.note.validation.magazine.MagazineValidation
import mu.note.widget.dialog.ItemSelectDialogBuilder
import timber.log.Timber

public class EditMagazineClickListener(val presenter: EditMagazinePresenterImpl, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.kind) {

            // header image
            0 -> {
                // The cast throws ClassCastException if the presenter's view is not an
                // EditMagazineActivity.
                val activity = presenter.view as EditMagazineActivity
                // no picked image and no cover to manage: open the cropper directly, otherwise show the cover menu
                if (this.presenter.selectedImageUri == null &&
                        (this.presenter.viewModel.magazineLiveData.value?.coverKey == null || this.presenter.coverChanged)) {
                    // The closure receives the options through also before launch, so anything it
                    // sets on them applies to this crop launch.
                    activity.cropImageLauncher.launch(CropImageContractOptions(null, CropImageOptions()).also(EditMagazineActivityChooseWallpaperClosure(activity)))
                } else {
                    ItemSelectDialogBuilder(activity, 0).apply {
                        setItems(R.array.magazine_header_image_select, ItemSelectClickListener(this, R.array.magazine_header_image_select, EditMagazineActivityShowCoverMenuSelectDialogClosure(activity)))
                    }.show()
                }
            }

            // save button
            1 -> {
                val viewModel = this.presenter.viewModel
                // A missing magazine or name becomes an empty string, so validation sees "" rather
                // than null.
                val magazineName = viewModel.magazineLiveData.value?.name?.trim() ?: ""
                val magazineDescription = viewModel.magazineLiveData.value?.description?.trim() ?: ""
                val priceText = viewModel.paidLiveData.value?.priceLiveData?.value ?: ""
                // Empty text gives 0, and so does unparsable text such as "12a" or "99999999999"
                // (beyond Int range): the NumberFormatException is logged and price validation
                // then checks 0 instead of crashing.
                val magazinePrice = try {
                    if (!TextUtils.isEmpty(priceText)) priceText.toInt() else 0
                } catch (e: NumberFormatException) {
                    Timber.Forest.e(e)
                    0
                }
                val magazineMessage = viewModel.magazineLiveData.value?.message
                // In create mode the paid model decides: with no model, or with isPaid not exactly
                // true, only name and description are checked. Otherwise, premium accounts get the
                // 100000 variant and other accounts the 50000 variant.
                val validation = if (this.presenter.isCreateMode) {
                    val model = this.presenter.viewModel.paidLiveData.value
                    if (model == null) {
                        MagazineValidation.validateNameAndDescription(magazineName, magazineDescription)
                    } else {
                        if (model.isPaidLiveData?.value != true) {
                            MagazineValidation.validateNameAndDescription(magazineName, magazineDescription)
                        } else {
                            if (AccountService.isPremium) {
                                MagazineValidation.validateMagazineWithPrice100000(magazineName, magazinePrice, magazineDescription, magazineMessage)
                            } else {
                                MagazineValidation.validateMagazineWithPrice50000(magazineName, magazinePrice, magazineDescription, magazineMessage)
                            }
                        }
                    }
                } else {
                    val magazine = viewModel.magazineLiveData.value
                    // A null magazine makes this comparison false, so edit mode then falls through
                    // to the price validators.
                    if (magazine?.isFree() == true) {
                        MagazineValidation.validateNameAndDescription(magazineName, magazineDescription)
                    } else {
                        if (AccountService.isPremium) {
                            MagazineValidation.validateMagazineWithPrice100000(magazineName, magazinePrice, magazineDescription, magazineMessage)
                        } else {
                            MagazineValidation.validateMagazineWithPrice50000(magazineName, magazinePrice, magazineDescription, magazineMessage)
                        }
                    }
                }
                if (validation.isValid) {
                    // ignore the click while a save is already running
                    if (viewModel.isSaving.value != true) {
                        // Set before any asynchronous step, so a second tap during an upload or
                        // update fails the isSaving check above.
                        viewModel.isSaving.value = true
                        // Writes the trimmed values back so that what is saved matches what was
                        // validated.
                        viewModel.magazineLiveData.value?.apply {
                            name = viewModel.magazineLiveData.value?.name?.trim()
                            description = viewModel.magazineLiveData.value?.description?.trim()
                        }
                        // A null or false isPrivate stores the PUBLIC status key.
                        viewModel.magazineLiveData.value?.status = if (viewModel.isPrivate.value == true) {
                            MagazineStatus.PRIVATE.key
                        } else {
                            MagazineStatus.PUBLIC.key
                        }
                        val price = viewModel.paidLiveData.value?.priceLiveData?.value ?: ""
                        // An empty price text stores 0, otherwise magazinePrice, which is itself 0
                        // when parsing failed.
                        viewModel.magazineLiveData.value?.price = if (!StringUtil.isEmpty(price)) magazinePrice else 0

                        // Picked image with no coverKey: upload it. Picked image with a coverKey:
                        // launch the coroutine with the magazine's key. No picked image: see the
                        // else branch below.
                        if (this.presenter.selectedImageUri != null) {
                            val key = viewModel.magazineLiveData.value?.coverKey
                            if (key == null) {
                                // Read into a local because the mutable property cannot be
                                // smart-cast after the earlier null check.
                                val uri = this.presenter.selectedImageUri
                                val activity = this.presenter.view as EditMagazineActivity
                                if (uri != null) {
                                    FileUploadExecutor.uploadMagazineImage(activity, uri, EditMagazineActivityStartUploadImageClosure(activity))
                                }
                            } else {
                                // the old cover is deleted before the new image is uploaded
                                viewModel.magazineLiveData.value?.key?.let {
                                    // A fresh CoroutineScope is created for each click and is not
                                    // tied to the activity lifecycle.
                                    CoroutineScope(Dispatchers.Main).launch(block = EditMagazinePresenterImplDeleteCoverImageClosure(this.presenter, it, EditMagazinePresenterImplStartUpdateClosure(this.presenter)))
                                }
                            }
                        } else {
                            // With no new image, only edit mode with a changed cover goes through
                            // the coroutine. Create mode, or an unchanged cover, calls
                            // startUpdateMagazine directly.
                            if (!this.presenter.isCreateMode && this.presenter.coverChanged) {
                                viewModel.magazineLiveData.value?.key?.let {
                                    CoroutineScope(Dispatchers.Main).launch(block = EditMagazinePresenterImplDeleteCoverImageClosure(this.presenter, it, EditMagazinePresenterImplStartUpdateClosure2(this.presenter)))
                                }
                            } else {
                                this.presenter.startUpdateMagazine()
                            }
                        }
                    }
                } else {
                    val activity = this.presenter.view as EditMagazineActivity
                    // On failure, the validator's errorMessage is shown on the binding root, and
                    // isSaving is left untouched.
                    SnackBarExecutor.show(activity.binding.root, validation.errorMessage)
                }
            }

            // paid items appeal page
            else -> {
                val activity = this.presenter.view as EditMagazineActivity
                // The page address comes from a string resource and opens in a custom tab.
                WebBrowserOpener.openCustomTab(activity, activity.getString(R.string.include_edit_magazine_paid_items_hot_tow_appeal_message_url))
            }
        }
    }

}
