/*
 * Binds a screen's views to the LiveData fields of NoteSocialDiscountViewModel and to an included
 * toolbar layout. A LiveData change arrives through onFieldChange, which sets one bit in
 * mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and clears those
 * bits, re-reads only the affected LiveData values, re-registers observation of them and writes
 * the results to the views. invalidateAll sets the 0x10000 bit, which every mask includes, so it
 * forces a full pass that also runs the one-time setup of static texts and the check box listener.
 * The check box writes its state back into viewModel.isChecked, and the nested toolbar binding is
 * kept in step for rebinding, pending checks and lifecycle owner.
 */
package mu.note.databinding

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import mu.note.R
import mu.note.presentation.point.NoteSocialDiscountViewModel
import mu.note.util.VisibilityUtil
import mu.note.widget.web.NestedScrollWebView

/**
 * Takes the view array built by mapBindings and passes the typed entries at fixed indices to the
 * base binding. Index 12 holds the included toolbar's binding, not a view, and index 18 is the web
 * view that is found through viewIdMap.
 */
open class ActivityNoteSocialDiscountBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : ActivityNoteSocialDiscountBinding(
    null,
    root,
    bindings[14] as TextView,
    bindings[12] as IncludeToolbarBinding,
    bindings[10] as AppCompatButton,
    bindings[11] as MaterialButton,
    bindings[9] as CheckBox,
    bindings[1] as TextView,
    bindings[5] as AppCompatButton,
    bindings[2] as AppCompatButton,
    bindings[4] as TextView,
    bindings[3] as ConstraintLayout,
    bindings[7] as TextView,
    bindings[18] as NestedScrollWebView
) {

    /**
     * mapBindings walks the view tree under root into an array of 23 slots. It puts the toolbar
     * include at slot 12, as includedLayouts says, and the views listed in viewIdMap at slots 13
     * to 22. The private constructor casts entries by index, so these slot numbers and those in
     * the super call must agree.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 23, includedLayouts, viewIdMap))

    companion object {

        // Describes the layouts included into the root layout (layout index 0); the size 23
        // matches the length of the binding array.
        private val includedLayouts = ViewDataBinding.IncludedLayouts(23)

        @JvmField
        val viewIdMap: SparseIntArray

        init {
            // Registers include_toolbar as the layout whose binding fills slot 12.
            includedLayouts.setIncludes(0, arrayOf("include_toolbar"), intArrayOf(12), intArrayOf(R.layout.include_toolbar))
            viewIdMap = SparseIntArray()
            viewIdMap.put(R.id.note_social_discount_headline, 13)
            viewIdMap.put(R.id.campaign_description, 14)
            viewIdMap.put(R.id.social_connected_label, 15)
            viewIdMap.put(R.id.note_social_discount_process_2, 16)
            viewIdMap.put(R.id.social_article, 17)
            viewIdMap.put(R.id.web_view, 18)
            viewIdMap.put(R.id.note_social_discount_process_3, 19)
            viewIdMap.put(R.id.note_purchase_button_area, 20)
            viewIdMap.put(R.id.note_social_discount_caution1, 21)
            viewIdMap.put(R.id.note_social_discount_caution2, 22)
        }
    }

    final override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are read and cleared in one locked step. A change that arrives during this
        // pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Each value below starts at a default (null, false or 0) and keeps it when its block is
        // skipped; the apply phase writes a view only when one of that view's bits is set. A null
        // viewModel or a null LiveData value also leaves the default, because safeUnbox turns a
        // null Boolean into false.
        val viewModel: NoteSocialDiscountViewModel? = this.viewModel
        var purchaseText: String? = null
        var discountVisibility = 0
        var discountListenerData: View.OnClickListener? = null
        var buttonListenerData: View.OnClickListener? = null
        var firstButtonVisibility = 0
        var isConnectedData = false
        var fourthButtonListenerData: View.OnClickListener? = null
        var rootLayoutVisibility = 0
        var discountTextVisibility = 0
        var discountTextData: String? = null
        var fourthButtonVisibility = 0
        var isCheckedData = false
        var secondButtonVisibility = 0
        var footerTextData: String? = null
        var handleData: String? = null
        var displayNameData: String? = null

        // 0x1ffbf covers every bit up to 0x10000 except the toolbar bit 0x40, so a change to the
        // toolbar alone skips reading the view model. Each inner mask is one field bit plus 0x8000
        // and 0x10000, so a full rebind re-reads every field.
        if ((dirtyFlags and 0x1ffbfL) != 0L) {
            if ((dirtyFlags and 0x18081L) != 0L) {
                val handleLiveData = viewModel?.handle
                val displayNameLiveData = viewModel?.displayName
                // Registering under the ids that onFieldChange switches on (0 for handle, 7 for
                // display name) routes later changes back to the bits in this mask. Re-registering
                // also moves observation over when the view model supplies a different LiveData.
                updateLiveDataRegistration(0, handleLiveData)
                updateLiveDataRegistration(7, displayNameLiveData)
                handleData = handleLiveData?.value
                displayNameData = displayNameLiveData?.value
            }
            if ((dirtyFlags and 0x18002L) != 0L) {
                val discountTextLiveData = viewModel?.discountText
                updateLiveDataRegistration(1, discountTextLiveData)
                discountTextData = discountTextLiveData?.value
            }
            // isConnected is observed twice: under id 2 here for layout visibility, and under id
            // 10 below for the check box. One change to it therefore sets both 0x4 and 0x400.
            if ((dirtyFlags and 0x18004L) != 0L) {
                val isConnectedLiveData = viewModel?.isConnected
                updateLiveDataRegistration(2, isConnectedLiveData)
                val connected = ViewDataBinding.safeUnbox(isConnectedLiveData?.value)
                // The two visibilities are opposite. When connected, rootLayout gets
                // visibleOrGone(true) and fourthButton gets visibleOrGone(false); when not
                // connected or null, they get the reverse.
                rootLayoutVisibility = VisibilityUtil.visibleOrGone(connected)
                fourthButtonVisibility = VisibilityUtil.visibleOrGone(!connected)
            }
            if ((dirtyFlags and 0x18008L) != 0L) {
                val isCheckedLiveData = viewModel?.isChecked
                updateLiveDataRegistration(3, isCheckedLiveData)
                isCheckedData = ViewDataBinding.safeUnbox(isCheckedLiveData?.value)
            }
            if ((dirtyFlags and 0x18010L) != 0L) {
                val secondButtonVisibleLiveData = viewModel?.secondButtonVisible
                updateLiveDataRegistration(4, secondButtonVisibleLiveData)
                secondButtonVisibility =
                    VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(secondButtonVisibleLiveData?.value))
            }
            if ((dirtyFlags and 0x18020L) != 0L) {
                val firstButtonVisibleLiveData = viewModel?.firstButtonVisible
                updateLiveDataRegistration(5, firstButtonVisibleLiveData)
                firstButtonVisibility =
                    VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(firstButtonVisibleLiveData?.value))
            }
            if ((dirtyFlags and 0x18100L) != 0L) {
                val fourthButtonListenerLiveData = viewModel?.fourthButtonListener
                updateLiveDataRegistration(8, fourthButtonListenerLiveData)
                fourthButtonListenerData = fourthButtonListenerLiveData?.value
            }
            if ((dirtyFlags and 0x18200L) != 0L) {
                val discountListenerLiveData = viewModel?.discountListener
                updateLiveDataRegistration(9, discountListenerLiveData)
                discountListenerData = discountListenerLiveData?.value
            }
            if ((dirtyFlags and 0x18400L) != 0L) {
                val isConnectedLiveData = viewModel?.isConnected
                updateLiveDataRegistration(10, isConnectedLiveData)
                isConnectedData = ViewDataBinding.safeUnbox(isConnectedLiveData?.value)
            }
            if ((dirtyFlags and 0x18800L) != 0L) {
                val footerTextLiveData = viewModel?.footerText
                updateLiveDataRegistration(11, footerTextLiveData)
                footerTextData = footerTextLiveData?.value
            }
            if ((dirtyFlags and 0x19000L) != 0L) {
                val discountVisibleLiveData = viewModel?.discountVisible
                updateLiveDataRegistration(12, discountVisibleLiveData)
                // The same split applies here: frameLayout follows discountVisible, while
                // discountText and footerText both get the inverse value.
                val discountVisible = ViewDataBinding.safeUnbox(discountVisibleLiveData?.value)
                discountVisibility = VisibilityUtil.visibleOrGone(discountVisible)
                discountTextVisibility = VisibilityUtil.visibleOrGone(!discountVisible)
            }
            if ((dirtyFlags and 0x1a000L) != 0L) {
                val buttonListenerLiveData = viewModel?.buttonListener
                updateLiveDataRegistration(13, buttonListenerLiveData)
                buttonListenerData = buttonListenerLiveData?.value
            }
            if ((dirtyFlags and 0x1c000L) != 0L) {
                val purchaseCountLiveData = viewModel?.purchaseCount
                updateLiveDataRegistration(14, purchaseCountLiveData)
                val purchaseCount = purchaseCountLiveData?.value
                // The count is formatted into the purchase string using secondButton's resources,
                // and the result becomes secondButton's text in the apply phase.
                purchaseText = this.secondButton.resources.getString(R.string.note_social_discount_purchase, purchaseCount)
            }
        }
        // Apply phase: each block writes its views only when one of its source bits is set, using
        // the values computed above.
        if ((dirtyFlags and 0x19000L) != 0L) {
            this.frameLayout.visibility = discountVisibility
            this.discountText.visibility = discountTextVisibility
            this.footerText.visibility = discountTextVisibility
        }
        if ((dirtyFlags and 0x18200L) != 0L) {
            this.discountText.setOnClickListener(discountListenerData)
            this.thirdButton.setOnClickListener(discountListenerData)
        }
        if ((dirtyFlags and 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, discountTextData)
        }
        if ((dirtyFlags and 0x18008L) != 0L) {
            // The check box state gates both purchase buttons, so an unchecked or null state
            // disables firstButton and secondButton.
            this.firstButton.isEnabled = isCheckedData
            this.secondButton.isEnabled = isCheckedData
            CompoundButtonBindingAdapter.setChecked(this.discountCheckBox, isCheckedData)
        }
        // Both purchase buttons share the same listener from buttonListener.
        if ((dirtyFlags and 0x1a000L) != 0L) {
            this.firstButton.setOnClickListener(buttonListenerData)
            this.secondButton.setOnClickListener(buttonListenerData)
        }
        if ((dirtyFlags and 0x18020L) != 0L) {
            this.firstButton.visibility = firstButtonVisibility
        }
        if ((dirtyFlags and 0x1c000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondButton, purchaseText)
        }
        if ((dirtyFlags and 0x18010L) != 0L) {
            this.secondButton.visibility = secondButtonVisibility
        }
        // The box can be ticked only while isConnected is true, and ticking it enables the two
        // buttons above.
        if ((dirtyFlags and 0x18400L) != 0L) {
            this.discountCheckBox.isEnabled = isConnectedData
        }
        // Runs only on a full rebind. These bindings depend on no LiveData, so the inverse
        // listener and the two texts built with the x_twitter string as their argument are set
        // once after invalidateAll.
        if ((dirtyFlags and 0x10000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(
                this.discountCheckBox, null,
                mViewModelIsCheckedandroid
            )
            TextViewBindingAdapter.setText(
                this.discountLabel,
                this.discountLabel.resources.getString(
                    R.string.note_social_discount_process_1,
                    this.discountLabel.resources.getString(R.string.x_twitter)
                )
            )
            TextViewBindingAdapter.setText(
                this.fourthButton,
                this.fourthButton.resources.getString(
                    R.string.note_social_discount_connect,
                    this.fourthButton.resources.getString(R.string.x_twitter)
                )
            )
        }
        if ((dirtyFlags and 0x18100L) != 0L) {
            this.fourthButton.setOnClickListener(fourthButtonListenerData)
        }
        if ((dirtyFlags and 0x18004L) != 0L) {
            this.fourthButton.visibility = fourthButtonVisibility
            this.rootLayout.visibility = rootLayoutVisibility
        }
        if ((dirtyFlags and 0x18081L) != 0L) {
            // If either the display name or the handle is null or empty, or the view has no
            // context, titleText keeps its previous text.
            val view = this.titleText
            // Shows "<display name>  @<handle>" with the name in bold primary color.
            if (displayNameData != null && displayNameData.length != 0 && handleData != null && handleData.length != 0) {
                val context: Context? = view.context
                if (context != null) {
                    val builder = SpannableStringBuilder()
                    // Example: display name abc and handle xy give abc  @xy (length 8). Indices 0
                    // to 3 get text_primary and bold; indices 4 to 8, the second space plus @xy,
                    // get text_secondary. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and style 1
                    // is Typeface.BOLD.
                    builder.append(displayNameData + "  @" + handleData)
                    builder.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.text_primary)), 0,
                        displayNameData.length, 33
                    )
                    builder.setSpan(StyleSpan(1), 0, displayNameData.length, 33)
                    builder.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.text_secondary)),
                        displayNameData.length + 1, builder.length, 33
                    )
                    view.text = builder
                }
            }
        }
        if ((dirtyFlags and 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, footerTextData)
        }
        // The included toolbar keeps its own dirty flags, so its pending bindings are run after
        // this layout's.
        executeBindingsOn(this.toolbarBinding)
    }

    // Bits 0x1..0x4000 track the local fields; 0x10000 requests a full rebind.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Replaces the flags with 0x10000 rather than adding to them. Because every mask includes that
     * bit, the next pass redoes all bindings. The toolbar is invalidated as well, and
     * requestRebind schedules the pass.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000L
        }
        this.toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included toolbar has
     * pending bindings.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Called when a registered observable changes; localFieldId is the id given to
     * updateLiveDataRegistration, and 6 is the toolbar. Each handler sets bit 1 shl localFieldId,
     * so id 14 sets 0x4000. A true result tells the base class to schedule a rebind; unknown ids
     * return false.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelHandle(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelDiscountText(`object` as MutableLiveData<String>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsConnected(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsChecked(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            4 -> {
                return onChangeViewModelSecondButtonVisible(`object` as LiveData<Boolean>?, fieldId)
            }
            5 -> {
                return onChangeViewModelFirstButtonVisible(`object` as LiveData<Boolean>?, fieldId)
            }
            6 -> {
                return onChangeToolbar(`object` as IncludeToolbarBinding?, fieldId)
            }
            7 -> {
                return onChangeViewModelDisplayName(`object` as MutableLiveData<String>?, fieldId)
            }
            8 -> {
                return onChangeViewModelFourthButtonListener(`object` as MutableLiveData<View.OnClickListener>?, fieldId)
            }
            9 -> {
                return onChangeViewModelDiscountListener(`object` as MutableLiveData<View.OnClickListener>?, fieldId)
            }
            10 -> {
                return onChangeViewModelIsConnectedCheckBox(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            11 -> {
                return onChangeViewModelFooterText(`object` as MutableLiveData<String>?, fieldId)
            }
            12 -> {
                return onChangeViewModelDiscountVisible(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            13 -> {
                return onChangeViewModelButtonListener(`object` as MutableLiveData<View.OnClickListener>?, fieldId)
            }
            14 -> {
                return onChangeViewModelPurchaseCount(`object` as MutableLiveData<Int>?, fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole object changed, which is how LiveData changes are reported. Any
     * other fieldId is ignored and returns false; the handlers below follow the same rule.
     */
    private fun onChangeViewModelHandle(ViewModelHandle: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000001L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDiscountText(ViewModelDiscountText: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000002L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsConnected(ViewModelIsConnected: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000004L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsChecked(ViewModelIsChecked: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000008L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondButtonVisible(ViewModelSecondButtonVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000010L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstButtonVisible(ViewModelFirstButtonVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000020L
            }
            return true
        }
        return false
    }

    /**
     * The toolbar bit 0x40 is left out of every mask in executeBindings, because the toolbar's
     * views are refreshed through executeBindingsOn.
     */
    private fun onChangeToolbar(Toolbar: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000040L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDisplayName(ViewModelDisplayName: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000080L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFourthButtonListener(ViewModelFourthButtonListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDiscountListener(ViewModelDiscountListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000200L
            }
            return true
        }
        return false
    }

    /**
     * This is the second registration of viewModel.isConnected; its bit 0x400 drives only whether
     * the check box is enabled.
     */
    private fun onChangeViewModelIsConnectedCheckBox(ViewModelIsConnected: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFooterText(ViewModelFooterText: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDiscountVisible(ViewModelDiscountVisible: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x001000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelButtonListener(ViewModelButtonListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x002000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPurchaseCount(ViewModelPurchaseCount: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x004000L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on to the included toolbar, so its LiveData observations follow the same
     * lifecycle as this binding's.
     */
    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    // Writes the check box state back to viewModel.isChecked.
    val mViewModelIsCheckedandroid: InverseBindingListener = object : InverseBindingListener {
        // If either the view model or its isChecked LiveData is null, the new state is not stored.
        // Setting the value notifies field 3, which on the next pass re-applies the checked state
        // and the buttons' enabled state.
        override fun onChange() {
            val callbackArg0 = this@ActivityNoteSocialDiscountBindingImpl.discountCheckBox.isChecked()
            val ViewModel1_IsChecked = this@ActivityNoteSocialDiscountBindingImpl.viewModel
            if (ViewModel1_IsChecked != null) {
                val ViewModel1IsCheckedget_Is = ViewModel1_IsChecked.isChecked
                if (ViewModel1IsCheckedget_Is != null) {
                    ViewModel1IsCheckedget_Is.setValue(callbackArg0)
                }
            }
        }
    }

    /**
     * Starts with every bit set. The init block below runs after this initializer and replaces the
     * value with 0x10000 through invalidateAll.
     */
    var mDirtyFlags: Long = -0x1L

    /**
     * Views in slots 6 and 8 that the base class does not expose; both are assigned in the init
     * block.
     */
    val frameLayout: FrameLayout
    val discountText: TextView

    init {
        // setContainedBinding links the toolbar binding to this binding as its container.
        val containedBinding: ViewDataBinding? = this.toolbarBinding
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        (bindings[0] as LinearLayout).setTag(null)
        // Clearing each tag removes the marker that mapBindings used to find the view.
        frameLayout = bindings[6] as FrameLayout
        frameLayout.setTag(null)
        discountText = bindings[8] as TextView
        discountText.setTag(null)
        this.firstButton.setTag(null)
        this.secondButton.setTag(null)
        this.discountCheckBox.setTag(null)
        this.discountLabel.setTag(null)
        this.thirdButton.setTag(null)
        this.fourthButton.setTag(null)
        this.titleText.setTag(null)
        this.rootLayout.setTag(null)
        this.footerText.setTag(null)
        // Tagging root with R.id.dataBinding lets this binding be found again from the root view.
        root.setTag(R.id.dataBinding, this)
        // Schedules the first full pass with every binding applied.
        invalidateAll()
    }
}
