/*
 * Binds a movie-note editor layout to a MovieNoteEditorViewModel, pushing its LiveData values
 * (note name and description, external URL, image URL, visibility flags, text watchers, click
 * listener, title-length error) into the views and writing edited text back through three inverse
 * listeners. Each LiveData change reaches onFieldChange, which ORs one bit into dirtyFlags and
 * returns true so a rebind is requested. executeBindings then snapshots and clears the bits,
 * re-reads and re-registers only the affected LiveData, and updates only the matching views. The
 * constructor calls invalidateAll, and setViewModel raises every bit so the next pass re-reads
 * everything. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package mu.note.databinding

import android.text.TextUtils
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.cardview.widget.CardView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import mu.note.BR
import mu.note.loadPictureBackground
import mu.note.R
import mu.note.model.note.Note
import mu.note.util.VisibilityUtil

class ActivityMovieNoteEditorBindingImpl : ActivityMovieNoteEditorBinding {

    /**
     * Bit set of pending work: 0x1 image URL, 0x2 body watcher, 0x4 title-too-long, 0x8 external
     * URL, 0x10 title watcher, 0x20 toolbar binding, 0x40 image-frame visibility, 0x80 photo click
     * listener, 0x100 note, 0x200 name watcher, 0x800 full invalidation. It starts with all bits
     * set and is read and written only under synchronized(this).
     */
    var dirtyFlags: Long = -0x1

    /**
     * ScrollView at mapped index 3, which has no id-backed field in the base class;
     * executeBindings toggles its visibility from the image URL.
     */
    val mboundView3: ScrollView

    /**
     * Last watcher added to bodyEditText, kept so the next rebind can remove it before adding the
     * new one.
     */
    private var boundBodyWatcher: TextWatcher? = null
    /**
     * Last watcher added to captionEditText by the title-watcher block; removed before a
     * replacement is added.
     */
    private var boundTitleWatcher: TextWatcher? = null
    /**
     * Last watcher added to titleEditText by the name-watcher block; removed before a replacement
     * is added.
     */
    private var boundNameWatcher: TextWatcher? = null

    /**
     * Runs after captionEditText text changes and copies the text into description of the current
     * Note. It assigns the property on the existing object instead of posting a new value, so
     * observers of note are not triggered by this write. Any null step (view model, LiveData,
     * note) drops the edit.
     */
    val descriptionListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(captionEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val data = viewModel.note
                if (data != null) {
                    val note = data.value as Note?
                    if (note != null) {
                        note.description = text
                    }
                }
            }
        }
    }

    /**
     * Copies bodyEditText text into externalUrl through setValue. That notifies the LiveData
     * registered at index 3, which sets bit 0x8 and schedules a pass that writes the same text
     * back to bodyEditText.
     */
    val urlListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val url = TextViewBindingAdapter.getTextString(bodyEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val data = viewModel.externalUrl
                if (data != null) {
                    data.setValue(url)
                }
            }
        }
    }

    /**
     * Copies titleEditText text into name of the current Note, mutating it in place as
     * descriptionListener does; a null view model, LiveData or note drops the edit.
     */
    val nameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val noteName = TextViewBindingAdapter.getTextString(titleEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val data = viewModel.note
                if (data != null) {
                    val note = data.value as Note?
                    if (note != null) {
                        note.name = noteName
                    }
                }
            }
        }
    }


    /**
     * Maps the 14 views of the inflated layout, using sIncludes for the toolbar include and
     * sViewsWithIds for the id-only views, into an array indexed as the private constructor
     * expects.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, sIncludes, sViewsWithIds)) {
    }

    /**
     * Array indices are fixed by the layout mapping: 0 root LinearLayout, 3 ScrollView, 10 the
     * included toolbar binding, 11–13 the id-only views; the rest feed the base class fields in
     * its parameter order.
     */
    private constructor(view: View, os: Array<Any?>) : super(
        null,
        view,
        os[8] as TextInputEditText,
        os[10] as IncludeToolbarBinding,
        os[9] as FrameLayout,
        os[5] as ImageView,
        os[1] as RelativeLayout,
        os[2] as TextInputEditText,
        os[4] as ImageView,
        os[6] as TextInputLayout,
        os[7] as TextInputEditText
    ) {
        // views with ids that have no field of their own, only type-checked
        os[13] as TextInputLayout
        // Only cast; no field holds this view.
        os[12] as CardView
        os[11] as TextInputLayout
        // Clears the layout tags on each bound view once mapping is done; the view references are
        // already held.
        captionEditText.setTag(null)
        val toolbarBinding: ViewDataBinding? = this.toolbarBinding
        if (toolbarBinding != null) {
            // Registers the toolbar as a child binding so its lifecycle and rebinds are tied to
            // this one.
            setContainedBinding(toolbarBinding)
        }
        imageFrame.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        mboundView3 = os[3] as ScrollView
        mboundView3.setTag(null)
        photoView.setTag(null)
        contentLayout.setTag(null)
        bodyEditText.setTag(null)
        removeImageView.setTag(null)
        contentInputLayout.setTag(null)
        titleEditText.setTag(null)
        // Stores this binding on the root view so it can be found again from the view.
        view.setTag(R.id.dataBinding, this)
        // Raises bit 0x800, so the first pass reads every LiveData and attaches the inverse
        // listeners.
        invalidateAll()
    }

    /**
     * Replacing the view model sets every dirty bit, including 0x800, so the next pass
     * re-registers all LiveData of the new model and reattaches the inverse listeners.
     */
    override fun setViewModel(viewModel: mu.note.presentation.editor.movie.MovieNoteEditorViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Rejects every variable id, so a view model reaches this binding only through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Overwrites the flags with 0x800 instead of ORing. Every block mask in executeBindings
     * includes 0x800, so this alone makes the next pass refresh all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if any local bit is set or if the included toolbar still has its own pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Passes the owner to the toolbar as well, so its LiveData also observe the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings, for
     * example 3 for externalUrl and 8 for note. An unknown index returns false and requests no
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelImageUrl(value as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelBodyWatcher(value as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelTitleTooLong(value as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelBodyText(value as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelTitleWatcher(value as MutableLiveData<*>?, fieldId)
            5 -> return onChangeContainingBinding(value as IncludeToolbarBinding?, fieldId)
            6 -> return onChangeViewModelImageFrameVisible(value as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelPhotoClickListener(value as MutableLiveData<*>?, fieldId)
            8 -> return onChangeViewModelNote(value as MutableLiveData<*>?, fieldId)
            9 -> return onChangeViewModelNameWatcher(value as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Each handler below reacts only to BR._all, which is the id delivered for a LiveData change.
     * Any other field id returns false and leaves the flags unchanged.
     */
    private fun onChangeViewModelImageUrl(ViewModelImageUrl: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        return true
    }

    private fun onChangeViewModelBodyWatcher(ViewModelBodyWatcher: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        return true
    }

    private fun onChangeViewModelTitleTooLong(ViewModelTitleTooLong: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        return true
    }

    private fun onChangeViewModelBodyText(ViewModelBodyText: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        return true
    }

    private fun onChangeViewModelTitleWatcher(ViewModelTitleWatcher: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        return true
    }

    /**
     * Marks the toolbar as changed with 0x20, a bit that the view-model mask 0xfdf in
     * executeBindings leaves out.
     */
    private fun onChangeContainingBinding(ContainingBinding: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        return true
    }

    private fun onChangeViewModelImageFrameVisible(ViewModelImageFrameVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40
        }
        return true
    }

    private fun onChangeViewModelPhotoClickListener(ViewModelPhotoClickListener: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80
        }
        return true
    }

    private fun onChangeViewModelNote(ViewModelNote: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100
        }
        return true
    }

    private fun onChangeViewModelNameWatcher(ViewModelNameWatcher: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200
        }
        return true
    }

    /**
     * Work is gated by masks that combine a field bit with 0xc00, so either a full invalidation or
     * that field's own change runs the block. For example, a change to externalUrl leaves 0x8; 0x8
     * AND 0xc08 is non-zero, so only bodyEditText's text is rewritten.
     */
    override fun executeBindings() {
        var titleTooLong = false
        var visible = false
        var viewModelBodyWatcher: TextWatcher? = null
        var viewVisibility = 0
        var contentVisibility = 0
        var viewModelImageUrl: String? = null
        var description: String? = null
        var viewModelPhotoClickListener: View.OnClickListener? = null
        var noteName: String? = null
        var viewModelTitleWatcher: TextWatcher? = null
        var viewModelNameWatcher: TextWatcher? = null
        var viewVisibility1 = 0
        var viewModelBodyText: String? = null
        var viewModelTitleTooLongViewDataBindingRootResourcesStringNoteTitleLengthErrorFormatJavaLangObjectViewModelTitlemaxLengthNumber: CharSequence? = null
        var dirtyFlags_copy: Long
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags_copy = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        // 0xfdf covers every view-model bit but not 0x20, so a toolbar-only change skips reading
        // the view model.
        if (dirtyFlags_copy and 0xfdf != 0L) {
            if (dirtyFlags_copy and 0xc01 != 0L) {
                val ViewModelImageUrl = if (viewModel != null) viewModel!!.imageUrl else null

                // Registering under index 0 makes later changes call onFieldChange with 0. A null
                // LiveData (no view model) registers nothing for that index.
                updateLiveDataRegistration(0, ViewModelImageUrl)

                viewModelImageUrl = if (ViewModelImageUrl != null) ViewModelImageUrl!!.getValue() as String? else null
                // An empty or null URL gives false. The ScrollView then receives
                // visibleOrGone(false), contentLayout receives visibleOrGone(true), and the two
                // views are always driven by opposite flags.
                visible = !TextUtils.isEmpty(viewModelImageUrl)
                contentVisibility = VisibilityUtil.visibleOrGone(visible)
                viewVisibility1 = VisibilityUtil.visibleOrGone(!visible)
            } else {
                contentVisibility = 0
                viewVisibility1 = 0
            }

            if (dirtyFlags_copy and 0xc02 != 0L) {
                val ViewModelBodyWatcher = if (viewModel != null) viewModel!!.bodyWatcher else null

                updateLiveDataRegistration(1, ViewModelBodyWatcher)

                if (ViewModelBodyWatcher != null) {
                    viewModelBodyWatcher = ViewModelBodyWatcher!!.getValue() as TextWatcher?
                }
            }
            if (dirtyFlags_copy and 0xc04 != 0L) {

                val ViewModelTitleTooLong = if (viewModel != null) viewModel!!.titleTooLong else null

                updateLiveDataRegistration(2, ViewModelTitleTooLong)

                // safeUnbox turns a null Boolean into false, so a missing value clears the error
                // below.
                titleTooLong = ViewDataBinding.safeUnbox(if (ViewModelTitleTooLong != null) ViewModelTitleTooLong!!.getValue() as Boolean? else null)
                if (dirtyFlags_copy and 0xc04 != 0L) {
                    if (titleTooLong) {
                        dirtyFlags_copy = dirtyFlags_copy or 0x2000L
                    } else {
                        dirtyFlags_copy = dirtyFlags_copy or 0x1000L
                    }
                }
                if (titleTooLong) {
                    // Only a true flag builds the message, formatted with 255, the same limit
                    // given to setCounterMaxLength. On false the text stays null and
                    // setError(null) clears the error.
                    viewModelTitleTooLongViewDataBindingRootResourcesStringNoteTitleLengthErrorFormatJavaLangObjectViewModelTitlemaxLengthNumber = contentInputLayout.getResources().getString(R.string.note_title_length_error_format, 255)
                }
            }
            if (dirtyFlags_copy and 0xc08 != 0L) {
                val ViewModelBodyText = if (viewModel != null) viewModel!!.externalUrl else null

                updateLiveDataRegistration(3, ViewModelBodyText)

                viewModelBodyText = if (ViewModelBodyText != null) ViewModelBodyText!!.getValue() as String? else null
            }
            if (dirtyFlags_copy and 0xc10 != 0L) {
                val ViewModelTitleWatcher = if (viewModel != null) viewModel!!.titleWatcher else null

                updateLiveDataRegistration(4, ViewModelTitleWatcher)

                if (ViewModelTitleWatcher != null) {
                    viewModelTitleWatcher = ViewModelTitleWatcher!!.getValue() as TextWatcher?
                }
            }

            if (dirtyFlags_copy and 0xc40 != 0L) {
                val ViewModelImageFrameVisible = if (viewModel != null) viewModel!!.imageFrameVisible else null

                updateLiveDataRegistration(6, ViewModelImageFrameVisible)

                // visible is reused here for the image-frame flag; the image-URL block has already
                // turned its own value into the two visibilities.
                visible = ViewDataBinding.safeUnbox(if (ViewModelImageFrameVisible != null) ViewModelImageFrameVisible!!.getValue() as Boolean? else null)
                viewVisibility = VisibilityUtil.visibleOrGone(visible)
            } else {
                viewVisibility = 0
            }
            if (dirtyFlags_copy and 0xc80 != 0L) {
                val ViewModelPhotoClickListener = if (viewModel != null) viewModel!!.photoClickListener else null

                updateLiveDataRegistration(7, ViewModelPhotoClickListener)

                if (ViewModelPhotoClickListener != null) {
                    viewModelPhotoClickListener = ViewModelPhotoClickListener!!.getValue() as View.OnClickListener?
                }
            }
            if (dirtyFlags_copy and 0xd00 != 0L) {
                val ViewModelNote = if (viewModel != null) viewModel!!.note else null

                updateLiveDataRegistration(8, ViewModelNote)

                // If the note value is null, description and noteName stay null and both text
                // fields are cleared.
                val note = if (ViewModelNote != null) ViewModelNote!!.getValue() as Note? else null
                if (note != null) {
                    description = note!!.description
                    noteName = note!!.name
                }
            }
            if (dirtyFlags_copy and 0xe00 != 0L) {
                val ViewModelNameWatcher = if (viewModel != null) viewModel!!.nameWatcher else null

                updateLiveDataRegistration(9, ViewModelNameWatcher)

                if (ViewModelNameWatcher != null) {
                    viewModelNameWatcher = ViewModelNameWatcher!!.getValue() as TextWatcher?
                }
            }
        }
        // Note text is written before the 0x800 block attaches the inverse listeners, so on the
        // first pass this setText does not call descriptionListener or nameListener.
        if (dirtyFlags_copy and 0xd00 != 0L) {
            TextViewBindingAdapter.setText(this.captionEditText, description)
            TextViewBindingAdapter.setText(this.titleEditText, noteName)
        }
        if (dirtyFlags_copy and 0xc10 != 0L) {
            // The old watcher is removed before the new one is added, so repeated rebinds never
            // stack watchers on captionEditText. A null new value just detaches the old one.
            boundTitleWatcher?.let { captionEditText.removeTextChangedListener(it) }
            boundTitleWatcher = viewModelTitleWatcher
            viewModelTitleWatcher?.let { captionEditText.addTextChangedListener(it) }
        }
        // Runs only on a full invalidation or a view-model change. setTextWatcher replaces the
        // watcher it installed earlier on each field, so reattaching does not duplicate the
        // inverse listeners.
        if (dirtyFlags_copy and 0x800 != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.captionEditText, null, null, null, descriptionListener)
            TextViewBindingAdapter.setTextWatcher(this.bodyEditText, null, null, null, urlListener)
            contentInputLayout.setCounterMaxLength(255)
            TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, nameListener)
        }
        if (dirtyFlags_copy and 0xc40 != 0L) {
            imageFrame.setVisibility(viewVisibility)
        }
        if (dirtyFlags_copy and 0xc01 != 0L) {
            mboundView3.setVisibility(contentVisibility)
            contentLayout.setVisibility(viewVisibility1)
            // removeImageView receives the same URL that decides the ScrollView and contentLayout
            // visibility.
            loadPictureBackground(removeImageView, viewModelImageUrl)
        }
        if (dirtyFlags_copy and 0xc80 != 0L) {
            // A null listener from the view model clears the click handler on photoView.
            photoView.setOnClickListener(viewModelPhotoClickListener)
        }
        if (dirtyFlags_copy and 0xc08 != 0L) {
            TextViewBindingAdapter.setText(this.bodyEditText, viewModelBodyText)
        }
        if (dirtyFlags_copy and 0xc02 != 0L) {
            // Same swap as for the title watcher, on bodyEditText; boundBodyWatcher is updated
            // after the add.
            boundBodyWatcher?.let { bodyEditText.removeTextChangedListener(it) }
            viewModelBodyWatcher?.let { bodyEditText.addTextChangedListener(it) }
            boundBodyWatcher = viewModelBodyWatcher
        }
        if (dirtyFlags_copy and 0xc04 != 0L) {
            contentInputLayout.setError(viewModelTitleTooLongViewDataBindingRootResourcesStringNoteTitleLengthErrorFormatJavaLangObjectViewModelTitlemaxLengthNumber)
        }
        if (dirtyFlags_copy and 0xe00 != 0L) {
            boundNameWatcher?.let { titleEditText.removeTextChangedListener(it) }
            boundNameWatcher = viewModelNameWatcher
            viewModelNameWatcher?.let { titleEditText.addTextChangedListener(it) }
        }
        // Runs the toolbar's pending bindings last, after this layout's views are updated.
        executeBindingsOn(toolbarBinding)
    }

    companion object {
        /**
         * Sized for 14 views. Index 0, the root, holds one include of include_toolbar, whose
         * binding is placed at index 10.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(14)
            sIncludes!!.setIncludes(0, arrayOf("include_toolbar"), intArrayOf(10), intArrayOf(R.layout.include_toolbar))
            sViewsWithIds = SparseIntArray()
            // These ids are mapped to indices 11–13, which the constructor only casts.
            sViewsWithIds!!.put(R.id.movie_url_input, 11)
            sViewsWithIds!!.put(R.id.movie_image_area, 12)
            sViewsWithIds!!.put(R.id.description_input, 13)
        }
    }
}
