/*
 * Binds a note-publish screen layout to a NotePublishViewModel by observing the view model's
 * LiveData fields and copying their values into views, adapters and listeners. Each observed field
 * has one bit in dirtyFlags. A LiveData change arrives through onFieldChange and sets that bit,
 * and requestRebind schedules executeBindings. executeBindings then snapshots and clears the
 * flags, reads only the dirty values and applies them to the views. The publish switch also writes
 * back: its inverse listener pushes the user's toggle into publishChecked. Four included layouts
 * (a toolbar and three settings sections) are driven as child bindings, getting the same
 * invalidation, lifecycle owner and execution pass.
 */
package mu.note.databinding

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import mu.note.BR
import mu.note.R
import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.editor.PublishContestAdapter
import mu.note.adapter.editor.PublishRecommendHashtagAdapter
import mu.note.presentation.editor.publish.NotePublishViewModel
import mu.note.util.VisibilityUtil
import mu.note.widget.recyclerView.NonScrollRecyclerView
import mu.note.widget.text.NoReplaceAutoCompleteTextView

/**
 * The private constructor receives the array that mapBindings filled with the layout's views, so
 * each index stands for one view. It passes the typed slots to the base class; indices 19 to 22
 * hold the included layouts' bindings rather than plain views.
 */
class ActivityNotePublishBindingImpl private constructor(
    view: View, os: Array<Any?>
    ) : ActivityNotePublishBinding(
    null, view,
    os[9] as FrameLayout,
    os[13] as FrameLayout,
    os[20] as IncludeNotePublishPriceSettingBinding?,
    os[8] as TextView,
    os[16] as SwitchCompat,
    os[4] as NonScrollRecyclerView,
    os[3] as NoReplaceAutoCompleteTextView,
    os[2] as TextInputLayout,
    os[19] as IncludeToolbarBinding?,
    os[14] as View,
    os[11] as TextView,
    os[18] as LinearLayout,
    os[17] as AppCompatButton,
    os[6] as RecyclerView,
    os[5] as RecyclerView,
    os[7] as RecyclerView,
    os[21] as IncludeNotePublishRefundSettingBinding?,
    os[22] as IncludeNotePublishReserveSettingBinding?,
    os[15] as TextView,
        os[12] as TabLayout) {

    // Writes the switch state back into the view model when the user toggles it
    @JvmField
    val publishSwitchandroidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs after the switch's checked state changes. The new state is stored into
        // publishChecked only when both the view model and that LiveData exist. That store fires
        // the LiveData observer and sets bit 0x80, so the next pass calls setChecked.
        // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches,
        // which keeps the round trip from looping.
        override fun onChange() {
            val checked = publishSwitch.isChecked
            val viewModel: NotePublishViewModel? = mViewModel
            if (viewModel != null) {
                val viewModelPublishChecked = viewModel.publishChecked
                if (viewModelPublishChecked != null) {
                    viewModelPublishChecked.setValue(checked)
                }
            }
        }
    }

    // 0x1000000 requests a full rebind; the lower bits follow the local field ids of l()
    var dirtyFlags = -1L
    /**
     * Remembers the TextWatcher added during the last pass, so the next pass can remove exactly
     * that instance before adding a replacement.
     */
    private var boundTextWatcher: TextWatcher? = null

    /**
     * Set from slot 10 of the mapped view array in init rather than through the base-class
     * constructor; its visibility follows statusVisible.
     */
    @JvmField
    val hashTagContainer: View

    /**
     * Maps the inflated view tree into a 27-slot array, using includedLayouts for the include tags
     * and sViewsWithIds for the views found by id. It then hands the array to the private
     * constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 27, includedLayouts, sViewsWithIds))

    /**
     * Runs once after the base class holds the views. Each setTag(null) clears the marker tag that
     * the layout used to let mapBindings locate that view.
     */
    init {
        this.primaryFrame.setTag(null)
        this.secondaryFrame.setTag(null)
        val priceBinding: ViewDataBinding? = this.priceSettingBinding
        if (priceBinding != null) {
            // Registers the included binding as a child of this one so its rebinds go through this
            // binding. The same is done for the toolbar, refund and reserve includes, and each is
            // skipped when that include is null.
            setContainedBinding(priceBinding)
        }
        this.statusText.setTag(null)
        this.publishSwitch.setTag(null)
        this.nonScrollList.setTag(null)
        this.autoCompleteInput.setTag(null)
        this.inputLayout.setTag(null)
        val toolbar: ViewDataBinding? = this.toolbarBinding
        if (toolbar != null) {
            setContainedBinding(toolbar)
        }
        this.divider.setTag(null)
        this.hintText.setTag(null)
        this.contentContainer.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        (os[1] as LinearLayout).setTag(null)
        // Slots 0 and 1 just above are the LinearLayouts that host the includes: slot 0 holds the
        // toolbar and slot 1 holds the three settings sections, as set up in the companion object.
        this.hashTagContainer = os[10] as View
        this.hashTagContainer.setTag(null)
        this.submitButton.setTag(null)
        this.listFirst.setTag(null)
        this.listSecond.setTag(null)
        this.listThird.setTag(null)
        val refundBinding: ViewDataBinding? = this.refundSettingBinding
        if (refundBinding != null) {
            setContainedBinding(refundBinding)
        }
        val reserveBinding: ViewDataBinding? = this.reserveSettingBinding
        if (reserveBinding != null) {
            setContainedBinding(reserveBinding)
        }
        this.footnoteText.setTag(null)
        this.tabLayout.setTag(null)
        // Stores this binding on the root view so the data-binding library can find it again from
        // the view.
        view.setTag(R.id.dataBinding, this)
        // Replaces the initial -1 with only the full-rebind bit and requests the first
        // executeBindings pass, so every view is set from the view model once.
        invalidateAll()
    }

    /**
     * Applies pending view-model changes in two phases. First it reads every dirty LiveData value
     * into locals, then it writes those locals to the views. Each test pairs a field's own bit
     * with 0x800000 (set by setViewModel) and 0x1000000 (full rebind). For example, 0x1800800
     * fires on a secondaryVisible change, a new view model or invalidateAll.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        // Takes the flags and resets them under the lock, then works outside it. A change arriving
        // mid-pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: NotePublishViewModel? = this.mViewModel
        var viewModelValuesGetError: String? = null
        var contentVisibility = 0
        var switchClickListener: View.OnClickListener? = null
        var hashTagAdapter: HashTagSelectionAdapter? = null
        var primaryVisibility = 0
        var publishChecked = false
        var listThirdAdapter: PublishContestAdapter? = null
        var secondaryVisibility = 0
        var listFirstAdapter: PublishContestAdapter? = null
        var submitClickListener: View.OnClickListener? = null
        var switchVisibility = 0
        var itemClickListener: AdapterView.OnItemClickListener? = null
        var listSecondAdapter: PublishRecommendHashtagAdapter? = null
        var statusVisibility = 0
        var textWatcher: TextWatcher? = null
        var reserveVisibility = 0
        var footnoteVisibility = 0
        var editorActionListener: TextView.OnEditorActionListener? = null
        var submitEnabled = false

        // The outer mask covers every view-model bit plus the view-model and full-rebind bits, but
        // not bits 1, 2, 9 and 10, which belong to the included bindings. None of the reads below
        // depend on those four bits.
        if ((0x1fff9f9L and dirtyFlags) != 0L) {
            // Each block calls updateLiveDataRegistration with the field's local id, so this
            // binding observes the current LiveData and drops the old one. A later change to that
            // LiveData comes back through onFieldChange with the same id. With a null view model
            // the LiveData is null and the local keeps its default (null, 0 or false).
            if ((dirtyFlags and 0x1800001L) != 0L) {
                val viewModelErrorMessage = viewModel?.errorMessage
                updateLiveDataRegistration(0, viewModelErrorMessage)
                viewModelValuesGetError = viewModelErrorMessage?.value as String?
            }
            if ((dirtyFlags and 0x1800008L) != 0L) {
                val viewModelContentVisible = viewModel?.contentVisible
                updateLiveDataRegistration(3, viewModelContentVisible)
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData gives the content container whatever visibleOrGone returns for false.
                contentVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelContentVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1800010L) != 0L) {
                val viewModelSwitchClickListener = viewModel?.switchClickListener
                updateLiveDataRegistration(4, viewModelSwitchClickListener)
                switchClickListener = viewModelSwitchClickListener?.value as View.OnClickListener?
            }
            if ((dirtyFlags and 0x1800020L) != 0L) {
                val viewModelHashTagAdapter = viewModel?.hashTagAdapter
                updateLiveDataRegistration(5, viewModelHashTagAdapter)
                hashTagAdapter = viewModelHashTagAdapter?.value as HashTagSelectionAdapter?
            }
            if ((dirtyFlags and 0x1800040L) != 0L) {
                val viewModelPrimaryVisible = viewModel?.primaryVisible
                updateLiveDataRegistration(6, viewModelPrimaryVisible)
                primaryVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelPrimaryVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1800080L) != 0L) {
                val viewModelPublishChecked = viewModel?.publishChecked
                updateLiveDataRegistration(7, viewModelPublishChecked)
                // safeUnbox also defaults a missing checked state to false, so the switch shows
                // unchecked until publishChecked holds a value.
                publishChecked = ViewDataBinding.safeUnbox(viewModelPublishChecked?.value as Boolean?)
            }
            if ((dirtyFlags and 0x1800100L) != 0L) {
                val viewModelListThirdAdapter = viewModel?.listThirdAdapter
                updateLiveDataRegistration(8, viewModelListThirdAdapter)
                listThirdAdapter = viewModelListThirdAdapter?.value as PublishContestAdapter?
            }
            if ((dirtyFlags and 0x1800800L) != 0L) {
                val viewModelSecondaryVisible = viewModel?.secondaryVisible
                updateLiveDataRegistration(11, viewModelSecondaryVisible)
                secondaryVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelSecondaryVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1801000L) != 0L) {
                val viewModelListFirstAdapter = viewModel?.listFirstAdapter
                updateLiveDataRegistration(12, viewModelListFirstAdapter)
                listFirstAdapter = viewModelListFirstAdapter?.value as PublishContestAdapter?
            }
            if ((dirtyFlags and 0x1802000L) != 0L) {
                val viewModelSubmitClickListener = viewModel?.submitClickListener
                updateLiveDataRegistration(13, viewModelSubmitClickListener)
                submitClickListener = viewModelSubmitClickListener?.value as View.OnClickListener?
            }
            if ((dirtyFlags and 0x1804000L) != 0L) {
                val viewModelSwitchVisible = viewModel?.switchVisible
                updateLiveDataRegistration(14, viewModelSwitchVisible)
                switchVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelSwitchVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1808000L) != 0L) {
                val viewModelItemClickListener = viewModel?.itemClickListener
                updateLiveDataRegistration(15, viewModelItemClickListener)
                itemClickListener = viewModelItemClickListener?.value as AdapterView.OnItemClickListener?
            }
            if ((dirtyFlags and 0x1810000L) != 0L) {
                val viewModelListSecondAdapter = viewModel?.listSecondAdapter
                updateLiveDataRegistration(16, viewModelListSecondAdapter)
                listSecondAdapter = viewModelListSecondAdapter?.value as PublishRecommendHashtagAdapter?
            }
            if ((dirtyFlags and 0x1820000L) != 0L) {
                val viewModelStatusVisible = viewModel?.statusVisible
                updateLiveDataRegistration(17, viewModelStatusVisible)
                statusVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelStatusVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1840000L) != 0L) {
                val viewModelTextWatcher = viewModel?.textWatcher
                updateLiveDataRegistration(18, viewModelTextWatcher)
                // The watcher is only read here. Attaching it to the input happens in the view
                // phase, which swaps out the previous watcher.
                textWatcher = viewModelTextWatcher?.value as TextWatcher?
            }
            if ((dirtyFlags and 0x1880000L) != 0L) {
                val viewModelReserveVisible = viewModel?.reserveVisible
                updateLiveDataRegistration(19, viewModelReserveVisible)
                reserveVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelReserveVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1900000L) != 0L) {
                val viewModelFootnoteVisible = viewModel?.footnoteVisible
                updateLiveDataRegistration(20, viewModelFootnoteVisible)
                footnoteVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelFootnoteVisible?.value as Boolean?))
            }
            if ((dirtyFlags and 0x1a00000L) != 0L) {
                val viewModelEditorActionListener = viewModel?.editorActionListener
                updateLiveDataRegistration(21, viewModelEditorActionListener)
                editorActionListener = viewModelEditorActionListener?.value as TextView.OnEditorActionListener?
            }
            if ((dirtyFlags and 0x1c00000L) != 0L) {
                val viewModelSubmitEnabled = viewModel?.submitEnabled
                updateLiveDataRegistration(22, viewModelSubmitEnabled)
                submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled?.value as Boolean?)
            }
        }
        // The view phase reuses the same masks as the reads, so a view is only touched when the
        // value it depends on was refreshed in this pass.
        if ((dirtyFlags and 0x1800040L) != 0L) {
            this.primaryFrame.visibility = primaryVisibility
        }
        if ((dirtyFlags and 0x1800800L) != 0L) {
            this.secondaryFrame.visibility = secondaryVisibility
            // One secondaryVisible value drives four views at once: the secondary frame, divider,
            // hint text and tab layout.
            this.divider.visibility = secondaryVisibility
            this.hintText.visibility = secondaryVisibility
            this.tabLayout.visibility = secondaryVisibility
        }
        if ((dirtyFlags and 0x1820000L) != 0L) {
            // statusVisible controls the whole included price-settings section (its root view)
            // together with the status text and hashtag container.
            this.priceSettingBinding.root.visibility = statusVisibility
            this.statusText.visibility = statusVisibility
            this.hashTagContainer.visibility = statusVisibility
        }
        if ((dirtyFlags and 0x1800080L) != 0L) {
            // Bit 0x80 is set both by a view-model change and, through the inverse listener, by
            // the user toggling the switch.
            CompoundButtonBindingAdapter.setChecked(this.publishSwitch, publishChecked)
        }
        if ((dirtyFlags and 0x1800010L) != 0L) {
            this.publishSwitch.setOnClickListener(switchClickListener)
        }
        if ((dirtyFlags and 0x1804000L) != 0L) {
            this.publishSwitch.visibility = switchVisibility
        }
        if ((dirtyFlags and 0x1000000L) != 0L) {
            // Attached only on a full rebind, which init always requests, so the inverse listener
            // is installed once. Later passes leave it in place.
            CompoundButtonBindingAdapter.setListeners(this.publishSwitch, null, publishSwitchandroidCheckedAttrChanged)
        }
        if ((dirtyFlags and 0x1800020L) != 0L) {
            this.nonScrollList.adapter = hashTagAdapter
        }
        if ((dirtyFlags and 0x1840000L) != 0L) {
            // The old watcher is removed before the new one is added. Without this, each change of
            // the textWatcher LiveData would leave one more watcher on the input, firing
            // repeatedly. A null new watcher just leaves the input with none.
            boundTextWatcher?.let { this.autoCompleteInput.removeTextChangedListener(it) }
            boundTextWatcher = textWatcher
            textWatcher?.let { this.autoCompleteInput.addTextChangedListener(it) }
        }
        if ((dirtyFlags and 0x1a00000L) != 0L) {
            this.autoCompleteInput.setOnEditorActionListener(editorActionListener)
        }
        if ((dirtyFlags and 0x1808000L) != 0L) {
            this.autoCompleteInput.setOnItemClickListener(itemClickListener)
        }
        if ((dirtyFlags and 0x1800001L) != 0L) {
            // A null message, such as when the view model or errorMessage value is absent, clears
            // the TextInputLayout error.
            this.inputLayout.error = viewModelValuesGetError
        }
        if ((dirtyFlags and 0x1800008L) != 0L) {
            this.contentContainer.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x1c00000L) != 0L) {
            // submitEnabled defaults to false through safeUnbox, so the submit button starts
            // disabled until the view model sets it.
            this.submitButton.isEnabled = submitEnabled
        }
        if ((dirtyFlags and 0x1802000L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener)
        }
        if ((dirtyFlags and 0x1801000L) != 0L) {
            this.listFirst.adapter = listFirstAdapter
        }
        if ((dirtyFlags and 0x1810000L) != 0L) {
            this.listSecond.adapter = listSecondAdapter
        }
        if ((dirtyFlags and 0x1800100L) != 0L) {
            this.listThird.adapter = listThirdAdapter
        }
        if ((dirtyFlags and 0x1880000L) != 0L) {
            this.reserveSettingBinding.root.visibility = reserveVisibility
        }
        if ((dirtyFlags and 0x1900000L) != 0L) {
            this.footnoteText.visibility = footnoteVisibility
        }
        // The included bindings are executed on every pass, whatever this binding's flags say;
        // each one applies only its own pending changes.
        executeBindingsOn(this.toolbarBinding)
        executeBindingsOn(this.priceSettingBinding)
        executeBindingsOn(this.refundSettingBinding)
        executeBindingsOn(this.reserveSettingBinding)
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when any of the four included
     * bindings does. The local flags are read under the same lock that executeBindings and the
     * change handlers use.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (this.priceSettingBinding.hasPendingBindings()) {
            return true
        }
        if (this.refundSettingBinding.hasPendingBindings()) {
            return true
        }
        return if (this.reserveSettingBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Stores the view model before raising bit 0x800000. Since every mask in executeBindings
     * includes that bit, the next pass re-reads and re-registers all of the view model's LiveData
     * fields.
     */
    override fun setViewModel(viewModel: NotePublishViewModel?) {
      this.mViewModel = viewModel
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x800000L
      }
      // Notifies observers of this binding that the viewModel property changed, then schedules a
      // rebind.
      notifyPropertyChanged(BR.viewModel)
      super.requestRebind()
    }

    /**
     * Always returns false, so no variable can be set through the generic entry point. The view
     * model is only bound through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Overwrites the flags with the full-rebind bit rather than adding to them. Every mask
     * includes that bit, so the next pass reapplies every value and reinstalls the switch's
     * inverse listener. The included bindings are invalidated as well, so they fully refresh when
     * executed at the end of that pass.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = (0x1000000).toLong()
        }
        this.toolbarBinding.invalidateAll()
        this.priceSettingBinding.invalidateAll()
        this.refundSettingBinding.invalidateAll()
        this.reserveSettingBinding.invalidateAll()
        requestRebind()
    }

    // Marks the observed field dirty when its whole value changed (field id 0)
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Routes a change by the local id passed to updateLiveDataRegistration or assigned to an
        // included binding. Ids 1, 2, 9 and 10 are the price, refund, reserve and toolbar
        // includes; every other id is a view-model LiveData.
        when (localFieldId) {
            0 -> return onChangeViewModelErrorMessage(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangePriceSettingBinding(`object` as IncludeNotePublishPriceSettingBinding?, fieldId)
            2 -> return onChangeRefundSettingBinding(`object` as IncludeNotePublishRefundSettingBinding?, fieldId)
            3 -> return onChangeViewModelContentVisible(`object` as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelSwitchClickListener(`object` as MutableLiveData<*>?, fieldId)
            5 -> return onChangeViewModelHashTagAdapter(`object` as MutableLiveData<*>?, fieldId)
            6 -> return onChangeViewModelPrimaryVisible(`object` as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelPublishChecked(`object` as MutableLiveData<*>?, fieldId)
            8 -> return onChangeViewModelListThirdAdapter(`object` as MutableLiveData<*>?, fieldId)
            9 -> return onChangeReserveSettingBinding(`object` as IncludeNotePublishReserveSettingBinding?, fieldId)
            10 -> return onChangeToolbarBinding(`object` as IncludeToolbarBinding?, fieldId)
            11 -> return onChangeViewModelSecondaryVisible(`object` as MutableLiveData<*>?, fieldId)
            12 -> return onChangeViewModelListFirstAdapter(`object` as MutableLiveData<*>?, fieldId)
            13 -> return onChangeViewModelSubmitClickListener(`object` as MutableLiveData<*>?, fieldId)
            14 -> return onChangeViewModelSwitchVisible(`object` as MutableLiveData<*>?, fieldId)
            15 -> return onChangeViewModelItemClickListener(`object` as MutableLiveData<*>?, fieldId)
            16 -> return onChangeViewModelListSecondAdapter(`object` as MutableLiveData<*>?, fieldId)
            17 -> return onChangeViewModelStatusVisible(`object` as MutableLiveData<*>?, fieldId)
            18 -> return onChangeViewModelTextWatcher(`object` as MutableLiveData<*>?, fieldId)
            19 -> return onChangeViewModelReserveVisible(`object` as MutableLiveData<*>?, fieldId)
            20 -> return onChangeViewModelFootnoteVisible(`object` as MutableLiveData<*>?, fieldId)
            21 -> return onChangeViewModelEditorActionListener(`object` as MutableLiveData<*>?, fieldId)
            22 -> return onChangeViewModelSubmitEnabled(`object` as MutableLiveData<*>?, fieldId)
        }
        // Unknown ids report no change, so no rebind follows.
        return false
    }

    /**
     * Sets bit 0x1 for errorMessage; the next pass copies the message into the input layout's
     * error. Any fieldId other than 0 is ignored and reported as unhandled.
     */
    private fun onChangeViewModelErrorMessage(viewModelErrorMessage: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2 for the price-settings include. The bit makes hasPendingBindings true, but no
     * read in executeBindings tests it.
     */
    private fun onChangePriceSettingBinding(priceSettingBinding: IncludeNotePublishPriceSettingBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x4 for the refund-settings include; like 0x2, it only marks pending work.
     */
    private fun onChangeRefundSettingBinding(refundSettingBinding: IncludeNotePublishRefundSettingBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelContentVisible(viewModelContentVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSwitchClickListener(viewModelSwitchClickListener: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHashTagAdapter(viewModelHashTagAdapter: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPrimaryVisible(viewModelPrimaryVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x80. The next pass re-reads publishChecked and pushes it into the switch.
     */
    private fun onChangeViewModelPublishChecked(viewModelPublishChecked: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelListThirdAdapter(viewModelListThirdAdapter: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x200 for the reserve-settings include. That include's root visibility is driven by
     * reserveVisible (bit 0x80000), not by this bit.
     */
    private fun onChangeReserveSettingBinding(reserveSettingBinding: IncludeNotePublishReserveSettingBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x400 for the toolbar include; like the other include bits, it only marks pending
     * work.
     */
    private fun onChangeToolbarBinding(toolbarBinding: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondaryVisible(viewModelSecondaryVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelListFirstAdapter(viewModelListFirstAdapter: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubmitClickListener(viewModelSubmitClickListener: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSwitchVisible(viewModelSwitchVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelItemClickListener(viewModelItemClickListener: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelListSecondAdapter(viewModelListSecondAdapter: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStatusVisible(viewModelStatusVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20000
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x40000, which in the next pass swaps the watcher on the auto-complete input.
     */
    private fun onChangeViewModelTextWatcher(viewModelTextWatcher: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelReserveVisible(viewModelReserveVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFootnoteVisible(viewModelFootnoteVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100000
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEditorActionListener(viewModelEditorActionListener: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200000
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x400000, which in the next pass updates the submit button's enabled state.
     */
    private fun onChangeViewModelSubmitEnabled(viewModelSubmitEnabled: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400000
            }
            return true
        }
        return false
    }

    /**
     * Hands the same lifecycle owner to each included binding, so their LiveData observers start
     * and stop with this binding's.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
        this.priceSettingBinding.setLifecycleOwner(lifecycleOwner)
        this.refundSettingBinding.setLifecycleOwner(lifecycleOwner)
        this.reserveSettingBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {

        /**
         * Sized 27 to match the slot count passed to mapBindings.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(27)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Slot 0's include tag is inflated into slot 19, which the constructor casts to the
            // toolbar binding.
            includedLayouts.setIncludes(0,
                    arrayOf("include_toolbar"),
                    intArrayOf(19),
                    intArrayOf(R.layout.include_toolbar))
            // Slot 1 holds three includes, mapped in order to slots 20, 21 and 22: price, refund
            // and reserve settings.
            includedLayouts.setIncludes(1,
                    arrayOf("include_note_publish_price_setting", "include_note_publish_refund_setting", "include_note_publish_reserve_setting"),
                    intArrayOf(20, 21, 22),
                    intArrayOf(R.layout.include_note_publish_price_setting, R.layout.include_note_publish_refund_setting, R.layout.include_note_publish_reserve_setting))
            // Views that only have an id and no binding expression are located by id and placed in
            // slots 23 to 26. None of these four slots is passed to the base class or used in this
            // class.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.scrollView, 23)
            sViewsWithIds.put(R.id.recommend_tag_title, 24)
            sViewsWithIds.put(R.id.contest_title, 25)
            sViewsWithIds.put(R.id.progressMessage, 26)
        }
    }

}
