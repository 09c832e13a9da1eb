/*
 * Binds a PhotoInformationViewModel's LiveData fields to the photo information layout: click
 * handlers, visibility and enabled state of three buttons, two text inputs, a switch, a keyword
 * list adapter and a photo loaded through Glide. A Long dirtyFlags mask drives all of it. Bits 0
 * to 15 each stand for one LiveData and are set by the matching onChange handler when that
 * LiveData reports a change; bit 17 marks a full invalidation. executeBindings snapshots and
 * clears the mask, re-reads and re-registers only the LiveData whose bits are set, and then pushes
 * those values to their views. The two text inputs and the switch also write user edits back into
 * the view model through listeners installed on a full pass.
 */
package mu.note.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import mu.note.buildFastlyImageUrl
import mu.note.R
import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.model.image.ImageRatio
import mu.note.model.image.Photo
import mu.note.presentation.image.fragment.PhotoInformationViewModel
import mu.note.util.FastlyConfiguration
import mu.note.util.GlideUtil
import mu.note.util.VisibilityUtil
import mu.note.widget.recyclerView.NonScrollRecyclerView

/**
 * Receives the views found by mapBindings as an array and hands ten of them to the superclass by
 * index; every index must hold the type it is cast to here, or construction throws
 * ClassCastException.
 */
class FragmentPhotoInformationBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : FragmentPhotoInformationBinding(
    null,
    view,
    os[7] as AppCompatButton,
    os[9] as AppCompatButton,
    os[4] as TextInputEditText,
    os[2] as TextInputEditText,
    os[3] as NonScrollRecyclerView,
    os[1] as ImageView,
    os[10] as FrameLayout,
    os[8] as AppCompatButton,
    os[5] as LinearLayoutCompat,
    os[6] as SwitchCompat
) {
    companion object {
        /**
         * Maps the layout ids of untagged views to slots 11 to 19 of the 20-slot array that
         * mapBindings fills; the superclass receives none of these slots.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.photo_gallery_information, 11)
            viewIdMap.put(R.id.information_icon, 12)
            viewIdMap.put(R.id.information_title, 13)
            viewIdMap.put(R.id.information_description, 14)
            viewIdMap.put(R.id.photo_area, 15)
            viewIdMap.put(R.id.keyword_input, 16)
            viewIdMap.put(R.id.description_input, 17)
            viewIdMap.put(R.id.terms_title, 18)
            viewIdMap.put(R.id.terms_content, 19)
        }
    }

    /**
     * Runs when titleInput's text changes and copies the text into viewModel.title, doing nothing
     * when there is no view model. The resulting LiveData change sets bit 1, and the rebind writes
     * the same text back, which TextViewBindingAdapter.setText skips when it matches the current
     * text, so the round trip stops there.
     */
    val titleTextListener = object : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(titleInput)
            viewModel?.title?.setValue(s)
        }
    }
    /**
     * Same write-back for contentInput into viewModel.description, whose change then sets bit 6
     * and echoes back through the description bind.
     */
    val descriptionTextListener = object : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(contentInput)
            viewModel?.description?.setValue(s)
        }
    }
    /**
     * Pushes the switch's checked state into viewModel.checked when it toggles; the echo through
     * bit 8 reaches CompoundButtonBindingAdapter.setChecked, which does nothing when the state
     * already matches.
     */
    val checkedListener = object : InverseBindingListener {
        override fun onChange() {
            val s = switchToggle.isChecked
            viewModel?.checked?.setValue(s)
        }
    }
    /**
     * Pending-change bits. Bits 0 to 15 each belong to one LiveData in the order of
     * onFieldChange's branches, bit 16 is part of every mask, and bit 17 is set by invalidateAll.
     * The starting value of all ones is replaced by 0x20000 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the view tree into a 20-slot array, with tagged views at indices 0 to 10
     * and viewIdMap's views at 11 to 19, which the private constructor then reads by index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 20, null, viewIdMap))

    /**
     * Clears the tags that mapBindings used to find the views, attaches this binding to the root
     * under R.id.dataBinding so it can be looked up from the view, and schedules a first full
     * pass.
     */
    init {
        firstButton.setTag(null)
        secondButton.setTag(null)
        titleInput.setTag(null)
        contentInput.setTag(null)
        photoList.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        photoImage.setTag(null)
        photoContainer.setTag(null)
        thirdButton.setTag(null)
        linearLayout.setTag(null)
        switchToggle.setTag(null)

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Works in two phases. First, for each LiveData whose bit is set, it re-registers the observer
     * under that bit's index and reads the current value into a local. Then it applies each local
     * to its view under the same mask. With a null viewModel every read yields null or false, so
     * listeners, text and the adapter are cleared.
     */
    override fun executeBindings() {
        val l: Long
        // The snapshot and reset happen under the lock, so a change reported while binding sets a
        // bit in the fresh mask and is bound on the next pass instead of being lost.
        synchronized(this) {
            l = dirtyFlags
            dirtyFlags = 0
        }
        // Read once into a local so that every field below is taken from the same view model
        // instance.
        val viewModel: PhotoInformationViewModel? = this.viewModel
        var viewModelThirdButtonClickGetValue: View.OnClickListener? = null
        var photoInformationViewModelTitle: String? = null
        // The visibility locals are applied only when their bit is set, which is also when they
        // were computed, so the initial 0 is never applied on its own.
        var visible = 0
        var visible1 = 0
        var photoInformationViewModelFirstButtonClickGetValue: View.OnClickListener? = null
        var photoInformationViewModelSwitchClickGetValue: View.OnClickListener? = null
        var photoInformationViewModelDescription: String? = null
        var visible2 = 0
        var viewModelCheckedGetValue = false
        var photoKeywordSelectionAdapter: PhotoKeywordSelectionAdapter? = null
        var visible3 = 0
        var photoInformationViewModelSecondButtonClickGetValue: View.OnClickListener? = null
        var visible4 = 0
        var viewModelPhotoGetValue: Photo? = null
        var booleanGetValue1 = false
        var photoInformationViewModelDescriptionEditorActionGetValue: TextView.OnEditorActionListener? = null

        // 262143 is 0x3FFFF, covering bits 0 to 17; when none of them is set, no LiveData is read
        // and the apply phase finds nothing to do.
        val anyFieldChanged = (l and 262143) != 0L
        if (anyFieldChanged) {

            // Each mask is one field bit plus 0x30000 (bits 16 and 17), so a full invalidation
            // re-reads every field. Here 196609 = 0x30000 + 1 for field 0.
            val thirdButtonClickChanged = (l and 196609) != 0L
            if (thirdButtonClickChanged) {
                val viewModelThirdButtonClick = viewModel?.thirdButtonClick
                // The index passed here must equal both the bit and the onFieldChange branch for
                // this LiveData; it replaces the observer on any earlier LiveData held at this
                // index, so swapping the LiveData object keeps notifications coming.
                updateLiveDataRegistration(0, viewModelThirdButtonClick)
                viewModelThirdButtonClickGetValue = viewModelThirdButtonClick?.value
            }

            val titleChanged = (l and 196610) != 0L
            if (titleChanged) {
                val viewModelTitle = viewModel?.title
                updateLiveDataRegistration(1, viewModelTitle)
                photoInformationViewModelTitle = viewModelTitle?.value
            }

            val secondButtonVisibleChanged = (l and 196612) != 0L
            if (secondButtonVisibleChanged) {
                val viewModelSecondButtonVisible = viewModel?.secondButtonVisible
                updateLiveDataRegistration(2, viewModelSecondButtonVisible)
                // safeUnbox turns a null value, or a missing LiveData, into false before it
                // reaches visibleOrGone.
                visible = VisibilityUtil.visibleOrGone(
                    ViewDataBinding.safeUnbox(viewModelSecondButtonVisible?.value)
                )
            }

            val firstButtonVisibleChanged = (l and 196616) != 0L
            if (firstButtonVisibleChanged) {
                val viewModelFirstButtonVisible = viewModel?.firstButtonVisible
                updateLiveDataRegistration(3, viewModelFirstButtonVisible)
                visible1 = VisibilityUtil.visibleOrGone(
                    ViewDataBinding.safeUnbox(viewModelFirstButtonVisible?.value)
                )
            }
            val firstButtonClickChanged = (l and 196624) != 0L
            if (firstButtonClickChanged) {
                val viewModelFirstButtonClick = viewModel?.firstButtonClick
                updateLiveDataRegistration(4, viewModelFirstButtonClick)
                photoInformationViewModelFirstButtonClickGetValue = viewModelFirstButtonClick?.value
            }
            val switchClickChanged = (l and 196640) != 0L
            if (switchClickChanged) {
                val viewModelSwitchClick = viewModel?.switchClick
                updateLiveDataRegistration(5, viewModelSwitchClick)
                photoInformationViewModelSwitchClickGetValue = viewModelSwitchClick?.value
            }
            val descriptionChanged = (l and 196672) != 0L
            if (descriptionChanged) {
                val viewModelDescription = viewModel?.description
                updateLiveDataRegistration(6, viewModelDescription)
                photoInformationViewModelDescription = viewModelDescription?.value
            }
            val photoVisibleChanged = (l and 196736) != 0L
            if (photoVisibleChanged) {
                val viewModelPhotoVisible = viewModel?.photoVisible
                updateLiveDataRegistration(7, viewModelPhotoVisible)
                visible2 = VisibilityUtil.visibleOrGone(
                    ViewDataBinding.safeUnbox(viewModelPhotoVisible?.value)
                )
            }
            val checkedChanged = (l and 196864) != 0L
            if (checkedChanged) {
                val viewModelChecked = viewModel?.checked
                updateLiveDataRegistration(8, viewModelChecked)
                // A null checked value unboxes to false, so the switch is then set off.
                viewModelCheckedGetValue = ViewDataBinding.safeUnbox(viewModelChecked?.value)
            }
            val keywordAdapterChanged = (l and 197120) != 0L
            if (keywordAdapterChanged) {
                val viewModelKeywordAdapter = viewModel?.keywordAdapter
                updateLiveDataRegistration(9, viewModelKeywordAdapter)
                photoKeywordSelectionAdapter = viewModelKeywordAdapter?.value
            }
            val photoHintVisibleChanged = (l and 197632) != 0L
            if (photoHintVisibleChanged) {
                val viewModelPhotoHintVisible = viewModel?.photoHintVisible
                updateLiveDataRegistration(10, viewModelPhotoHintVisible)
                visible3 = VisibilityUtil.visibleOrGone(
                    ViewDataBinding.safeUnbox(viewModelPhotoHintVisible?.value)
                )
            }

            val secondButtonClickChanged = (l and 198656) != 0L
            if (secondButtonClickChanged) {
                val viewModelSecondButtonClick = viewModel?.secondButtonClick
                updateLiveDataRegistration(11, viewModelSecondButtonClick)
                photoInformationViewModelSecondButtonClickGetValue = viewModelSecondButtonClick?.value
            }

            val thirdButtonVisibleChanged = (l and 200704) != 0L
            if (thirdButtonVisibleChanged) {
                val viewModelThirdButtonVisible = viewModel?.thirdButtonVisible
                updateLiveDataRegistration(12, viewModelThirdButtonVisible)
                visible4 = VisibilityUtil.visibleOrGone(
                    ViewDataBinding.safeUnbox(viewModelThirdButtonVisible?.value)
                )
            }
            // Only the Photo object is read here; its URL is resolved in the apply phase below.
            val photoChanged = (l and 204800) != 0L
            if (photoChanged) {
                val viewModelPhoto = viewModel?.photo
                updateLiveDataRegistration(13, viewModelPhoto)
                viewModelPhotoGetValue = viewModelPhoto?.value
            }
            val firstButtonEnabledChanged = (l and 212992) != 0L
            if (firstButtonEnabledChanged) {
                val viewModelFirstButtonEnabled = viewModel?.firstButtonEnabled
                updateLiveDataRegistration(14, viewModelFirstButtonEnabled)
                // A null enabled value unboxes to false, which disables firstButton.
                booleanGetValue1 = ViewDataBinding.safeUnbox(viewModelFirstButtonEnabled?.value)
            }
            val descriptionEditorActionChanged = (l and 229376) != 0L
            if (descriptionEditorActionChanged) {
                val viewModelDescriptionEditorAction = viewModel?.descriptionEditorAction
                updateLiveDataRegistration(15, viewModelDescriptionEditorAction)
                photoInformationViewModelDescriptionEditorActionGetValue =
                    viewModelDescriptionEditorAction?.value
            }
        }


        // Each mask in the apply phase matches its read mask above, so a view is touched only when
        // its local was filled in during this pass.
        val bindFirstButtonEnabled = (l and 212992) != 0L
        if (bindFirstButtonEnabled) {
            firstButton.isEnabled = booleanGetValue1
        }
        val bindFirstButtonClick = (l and 196624) != 0L
        if (bindFirstButtonClick) {
            firstButton.setOnClickListener(photoInformationViewModelFirstButtonClickGetValue)
        }
        val bindFirstButtonVisible = (l and 196616) != 0L
        if (bindFirstButtonVisible) {
            firstButton.visibility = visible1
        }
        val bindSecondButtonClick = (l and 198656) != 0L
        if (bindSecondButtonClick) {
            secondButton.setOnClickListener(photoInformationViewModelSecondButtonClickGetValue)
        }
        val bindSecondButtonVisible = (l and 196612) != 0L
        if (bindSecondButtonVisible) {
            secondButton.visibility = visible
        }
        val bindTitle = (l and 196610) != 0L
        if (bindTitle) {
            TextViewBindingAdapter.setText(titleInput, photoInformationViewModelTitle)
        }
        // This mask is bit 17 alone, without 0x30000, so only invalidateAll installs the
        // write-back listeners; ordinary field changes leave the installed ones in place.
        val bindInverseListeners = (l and 131072) != 0L
        if (bindInverseListeners) {
            // The watcher calls titleTextListener after each edit; the three null arguments mean
            // no before, on or after callbacks are added besides it.
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleTextListener)
            TextViewBindingAdapter.setTextWatcher(contentInput, null, null, null, descriptionTextListener)
            // setListeners routes checked changes to checkedListener; the separate click listener
            // bound at the end of this method is set independently.
            CompoundButtonBindingAdapter.setListeners(switchToggle, null, checkedListener)
        }
        val bindDescription = (l and 196672) != 0L
        if (bindDescription) {
            TextViewBindingAdapter.setText(contentInput, photoInformationViewModelDescription)
        }
        val bindDescriptionEditorAction = (l and 229376) != 0L
        if (bindDescriptionEditorAction) {
            contentInput.setOnEditorActionListener(
                photoInformationViewModelDescriptionEditorActionGetValue
            )
        }
        val bindKeywordAdapter = (l and 197120) != 0L
        if (bindKeywordAdapter) {
            // A null LiveData value, or a missing view model, detaches any adapter from photoList.
            photoList.adapter = photoKeywordSelectionAdapter
        }
        // The photo is reloaded only when bit 13 or a full pass is set, so other field changes do
        // not restart the image request.
        val bindPhoto = (l and 204800) != 0L
        if (bindPhoto) {
            val photoImageView = photoImage
            val context: Context? = photoImageView.context
            if (context != null) {
                val ratio = ImageRatio.Photo
                // A missing photo, photoUrl or imageUrl falls back to an empty string, and
                // isNotBlank then also sends whitespace-only URLs to the drawable.
                val imageUrl = viewModelPhotoGetValue?.photoUrl?.imageUrl ?: ""
                // Without a URL the empty-note drawable is loaded instead
                val model: Any? = if (imageUrl.isNotBlank()) {
                    buildFastlyImageUrl(
                        photoImageView,
                        imageUrl,
                        ratio,
                        FastlyConfiguration.CropRegion.CENTER
                    )
                } else {
                    R.drawable.ic_note_empty
                }
                // When no request manager is returned, the view keeps whatever it showed before.
                val manager: RequestManager? = GlideUtil.getRequestManager(context)
                if (manager != null) {
                    // The same drawable serves as placeholder while loading and as error image.
                    // Animation is off, and the decoded size is fixed to the ratio's width and
                    // height, with centre cropping into the view.
                    manager.load(model)
                        .error(R.drawable.ic_note_empty)
                        .placeholder(R.drawable.ic_note_empty)
                        .dontAnimate()
                        .centerCrop()
                        .apply(RequestOptions.overrideOf(ratio.width, ratio.height))
                        .into(photoImageView)
                }
            }
        }
        val bindPhotoVisible = (l and 196736) != 0L
        if (bindPhotoVisible) {
            photoContainer.visibility = visible2
        }
        val bindThirdButtonClick = (l and 196609) != 0L
        if (bindThirdButtonClick) {
            thirdButton.setOnClickListener(viewModelThirdButtonClickGetValue)
        }
        val bindThirdButtonVisible = (l and 200704) != 0L
        if (bindThirdButtonVisible) {
            thirdButton.visibility = visible4
        }
        val bindPhotoHintVisible = (l and 197632) != 0L
        if (bindPhotoHintVisible) {
            linearLayout.visibility = visible3
        }
        val bindChecked = (l and 196864) != 0L
        if (bindChecked) {
            CompoundButtonBindingAdapter.setChecked(switchToggle, viewModelCheckedGetValue)
        }
        val bindSwitchClick = (l and 196640) != 0L
        if (bindSwitchClick) {
            switchToggle.setOnClickListener(photoInformationViewModelSwitchClickGetValue)
        }
    }

    /**
     * True while any bit, including the full-invalidation bit set at construction, is waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Accepts no variable by id and reports false; executeBindings reads viewModel directly from
     * the superclass property.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Sets only bit 17, replacing any pending bits. Because every read and apply mask includes
     * that bit, the next pass rebinds all views and reinstalls the write-back listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Called when a LiveData registered under localFieldId changes. It dispatches to the handler
     * that owns that index's bit, and ids outside 0 to 15 return false without marking anything.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelThirdButtonClick(observable as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelTitle(observable as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelSecondButtonVisible(observable as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelFirstButtonVisible(observable as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelFirstButtonClick(observable as MutableLiveData<*>?, fieldId)
            5 -> return onChangeViewModelSwitchClick(observable as MutableLiveData<*>?, fieldId)
            6 -> return onChangeViewModelDescription(observable as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelPhotoVisible(observable as MutableLiveData<*>?, fieldId)
            8 -> return onChangeViewModelChecked(observable as MutableLiveData<*>?, fieldId)
            9 -> return onChangeViewModelKeywordAdapter(observable as MutableLiveData<*>?, fieldId)
            10 -> return onChangeViewModelPhotoHintVisible(observable as MutableLiveData<*>?, fieldId)
            11 -> return onChangeViewModelSecondButtonClick(observable as MutableLiveData<*>?, fieldId)
            12 -> return onChangeViewModelThirdButtonVisible(observable as MutableLiveData<*>?, fieldId)
            13 -> return onChangeViewModelPhoto(observable as MutableLiveData<*>?, fieldId)
            14 -> return onChangeViewModelFirstButtonEnabled(observable as MutableLiveData<*>?, fieldId)
            15 -> return onChangeViewModelDescriptionEditorAction(observable as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelThirdButtonClick(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Field 0 sets bit 1 (value 1). Only fieldId 0 marks it dirty, and a true result lets the
        // binding schedule a rebind.
        var j: Long = 1
        if (fieldId == 0) {
            synchronized(this) {
                val flags = this.dirtyFlags or j
                this.dirtyFlags = flags
            }
            return true 
        }
        return false
    }

    private fun onChangeViewModelTitle(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var j: Long = 2
        if (fieldId == 0) {
            synchronized(this) {
                val flags = this.dirtyFlags or j
                this.dirtyFlags = flags
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondButtonVisible(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var j: Long = 4
        if (fieldId == 0) {
            synchronized(this) {
                val flags = this.dirtyFlags or j
                this.dirtyFlags = flags
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstButtonVisible(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var j: Long = 8
        if (fieldId == 0) {
            synchronized(this) {
                val flags = this.dirtyFlags or j
                this.dirtyFlags = flags
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstButtonClick(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var j: Long = 16
        if (fieldId == 0) {
            synchronized(this) {
                val flags = this.dirtyFlags or j
                this.dirtyFlags = flags
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSwitchClick(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var j: Long = 32
        if (fieldId == 0) {
            synchronized(this) {
                val flags = this.dirtyFlags or j
                this.dirtyFlags = flags
            }
            return true
        }
        return false

    }

    private fun onChangeViewModelDescription(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                // 0x40 is bit 6, the description bit. The next pass with mask 196672 (0x30040)
                // re-reads description and sets contentInput's text.
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }
            bl = true
        }
        return bl
    }

    private fun onChangeViewModelPhotoVisible(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x80L
            }
            bl = true
        }
        return bl
    }

    private fun onChangeViewModelChecked(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x100L
            }
            bl = true
        }
        return bl
    }

    private fun onChangeViewModelKeywordAdapter(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x200L
            }
            bl = true
         }
        return bl
    }

    private fun onChangeViewModelPhotoHintVisible(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                // 0x400 is bit 10; it drives linearLayout's visibility, not the photo container's,
                // which uses bit 7.
                this.dirtyFlags = this.dirtyFlags or 0x400L
            }
            bl = true
         }
        return bl
    }

    private fun onChangeViewModelSecondButtonClick(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x800L
            }
            bl = true
         }
        return bl
    }

    private fun onChangeViewModelThirdButtonVisible(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1000L
            }
            bl = true
         }
        return bl
    }

    private fun onChangeViewModelPhoto(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2000 is bit 13; mask 204800 (0x32000) then reloads the photo image and leaves
                // the other views alone.
                this.dirtyFlags = this.dirtyFlags or 0x2000L
            }
            bl = true
         }
        return bl
    }

    private fun onChangeViewModelFirstButtonEnabled(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4000L
            }
            bl = true
         }
        return bl
    }

    private fun onChangeViewModelDescriptionEditorAction(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                // 0x8000 (bit 15) is the highest bit any field handler sets; bits 16 and 17 are
                // never set from here.
                this.dirtyFlags = this.dirtyFlags or 0x8000L
            }
            bl = true
         }
        return bl
    }
}
