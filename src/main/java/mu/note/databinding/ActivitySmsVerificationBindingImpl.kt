/*
 * Binds an SMSVerificationViewModel to a verification screen. The screen has a user card, a
 * description with a masked phone number, an SMS code field, a confirm button, a loading overlay,
 * two clickable labels and an included toolbar. Each watched LiveData has a local id from 0 to 9
 * with dirty bit 1 shl id, which onFieldChange sets under the lock; invalidateAll sets 0x800.
 * executeBindings snapshots the bits, re-reads only the LiveData whose masks match, and then
 * writes the views. The code field works both ways: smsCode is pushed into it, and
 * smsCodeAttrChanged writes edits back.
 */
package mu.note.databinding

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import mu.note.loadUserIcon
import mu.note.setUserNameWithBadge
import mu.note.R
import mu.note.model.creator.User
import mu.note.presentation.setting.SMSVerificationViewModel
import mu.note.util.VisibilityUtil

/**
 * Slot 0 is the root FrameLayout, and slot 1 is the LinearLayoutCompat that hosts the toolbar
 * include stored at slot 12. Slots 2–11 are the bound views, and the id-only slots 13–16 are
 * located but not passed on.
 */
class ActivitySmsVerificationBindingImpl private constructor(
        root: View,
        bindings: Array<Any?>)
    : ActivitySmsVerificationBinding(
        null,
        root,
        bindings[3] as ConstraintLayout?,
        bindings[2] as AppCompatTextView?,
        bindings[8] as AppCompatTextView?,
        bindings[12] as IncludeToolbarBinding?,
        bindings[11] as FrameLayout?,
        bindings[9] as AppCompatButton?,
        bindings[7] as TextInputEditText?,
        bindings[10] as AppCompatTextView?,
        bindings[6] as TextView?,
        bindings[4] as ImageView?,
        bindings[5] as TextView?) {

    // Writes the edited SMS code back into the view model
    @JvmField
    val smsCodeAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Called by the watcher installed in the 0x800 pass. It reads the field's text as a String
        // and stores it only when both the model and its smsCode LiveData exist; otherwise the
        // edit is dropped.
        override fun onChange() {
            val code = TextViewBindingAdapter.getTextString(codeInput)
            val model = viewModel
            if (model != null) {
                val smsCodeLiveData = model.smsCode
                if (smsCodeLiveData != null) {
                    // Setting the value sets bit 0x4, and the next pass writes the same text back.
                    // TextViewBindingAdapter.setText leaves the field alone when the text is
                    // unchanged, so the round trip does not loop.
                    smsCodeLiveData.setValue(code)
                }
            }
        }
    }

    /**
     * Starts as all ones, but invalidateAll in init replaces it with 0x800 before any pass. No
     * handler sets bit 0x400, so that bit only comes from an all-ones value.
     */
    @JvmField
    var dirtyFlags = -1L
    /**
     * The watcher last added to codeInput, kept so the next pass can remove it before adding its
     * replacement.
     */
    private var boundSmsCodeWatcher: TextWatcher? = null

    init {
        this.rootLayout.tag = null
        this.firstLabel.tag = null
        this.secondLabel.tag = null
        // Links the included toolbar binding to this binding as its container.
        this.toolbarBinding?.let { setContainedBinding(it) }
        this.frameContainer.tag = null
        (bindings[0] as FrameLayout).tag = null
        (bindings[1] as LinearLayoutCompat).tag = null
        this.confirmButton.tag = null
        this.codeInput.tag = null
        this.hintLabel.tag = null
        this.statusText.tag = null
        this.iconView.tag = null
        this.footerText.tag = null
        root.setTag(R.id.dataBinding, this)
        // Queues the first pass with bit 0x800, which installs the two-way watcher on the code
        // field.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated tree into 17 slots using includedLayouts and viewsWithIds.
     */
    constructor(root: View) :
            this(root, ViewDataBinding.mapBindings(null, root, 17, includedLayouts, viewsWithIds))

    /**
     * Reports pending work when any bit of its own is set or when the toolbar still has pending
     * bindings.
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
     * Accepts no variable through the generic path.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // 0x800 also triggers the one-time static bindings
            dirtyFlags = 0x800L
        }
        // The toolbar is invalidated too, since executeBindingsOn only runs the toolbar's pending
        // work.
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Each id matches the number passed to updateLiveDataRegistration in executeBindings, and id 5
     * is the toolbar. Unknown ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelUser(obj as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelUpperLinkClickListener(obj as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelSmsCode(obj as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelLowerLinkClickListener(obj as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelEditorActionListener(obj as MutableLiveData<*>?, fieldId)
            5 -> return onChangeToolbar(obj as IncludeToolbarBinding?, fieldId)
            6 -> return onChangeViewModelLoadingVisible(obj as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelAuthenticateEnabled(obj as MutableLiveData<*>?, fieldId)
            8 -> return onChangeViewModelAuthenticateClickListener(obj as MutableLiveData<*>?, fieldId)
            9 -> return onChangeViewModelSmsCodeTextWatcher(obj as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    // fieldId 0 means every property of the observed object changed
    private fun onChangeViewModelUser(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelUpperLinkClickListener(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelSmsCode(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelLowerLinkClickListener(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelEditorActionListener(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Bit 0x20 is missing from 0xfdf and from every view-writing mask, so a toolbar change alone
     * reads no LiveData and only the toolbar is re-executed.
     */
    private fun onChangeToolbar(any: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelLoadingVisible(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelAuthenticateEnabled(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeViewModelAuthenticateClickListener(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeViewModelSmsCodeTextWatcher(any: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so that the toolbar's observers follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var flags: Long
        // Copies and clears the bits under the lock, so changes arriving mid-pass schedule another
        // pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model: SMSVerificationViewModel? = viewModel
        var user: User? = null
        var loadingVisibility = 0
        var authenticateClickListener: View.OnClickListener? = null
        var smsCodeTextWatcher: TextWatcher? = null
        var smsCode: String? = null
        var lowerLinkClickListener: View.OnClickListener? = null
        var editorActionListener: TextView.OnEditorActionListener? = null
        var displayUrlName: String? = null
        var authenticateEnabled = false
        var upperLinkClickListener: View.OnClickListener? = null
        var description: String? = null
        var displayName: String? = null
        var userVisibility = 0
        // 0xfdf covers every bit from 0x1 to 0x800 except the toolbar's 0x20. Any of them means at
        // least one LiveData has to be re-read.
        if ((flags and 0xfdfL) != 0L) {
            // Each inner mask is one LiveData's bit plus 0xc00, so invalidateAll re-reads every
            // value. For example, 0xc01 is the user bit 0x1 with 0x400 and 0x800.
            if ((flags and 0xc01L) != 0L) {
                val userLiveData: MutableLiveData<*>? = model?.user
                // Re-points local id 0 at the current LiveData, and a null model drops the
                // observation.
                updateLiveDataRegistration(0, userLiveData)
                user = userLiveData?.value as User?
                if (user != null) {
                    displayName = user.displayName
                    displayUrlName = user.displayUrlName
                }
                // With no user, both names stay null and the card's visibility comes from the
                // false case.
                userVisibility = VisibilityUtil.visibleOrGone(user != null)
            }
            if ((flags and 0xc02L) != 0L) {
                val upperLinkLiveData: MutableLiveData<*>? = model?.upperLinkClickListener
                updateLiveDataRegistration(1, upperLinkLiveData)
                upperLinkClickListener = upperLinkLiveData?.value as View.OnClickListener?
            }
            if ((flags and 0xc04L) != 0L) {
                val smsCodeLiveData: MutableLiveData<*>? = model?.smsCode
                updateLiveDataRegistration(2, smsCodeLiveData)
                smsCode = smsCodeLiveData?.value as String?
            }
            // The description shares the user mask. It reads model.user again and falls back to
            // the phoneNumber LiveData, which is read directly without registration, so only user
            // bits or invalidateAll rebuild this text.
            if ((flags and 0xc01L) != 0L) {
                var maskedPhoneNumber: String? = null
                if (model != null) {
                    maskedPhoneNumber = (model.user.value as User?)?.maskedPhoneNumber
                    if (maskedPhoneNumber == null) {
                        val phoneNumber = model.phoneNumber.value as String?
                        if (phoneNumber != null) {
                            // Example: "12345" has length 5, so the suffix starts at 3 and gives
                            // "*********45". A 1-character number keeps its only character, and an
                            // empty one leaves just the nine asterisks.
                            val length = phoneNumber.length
                            // Only the last two digits stay visible
                            maskedPhoneNumber = "*********" + phoneNumber.substring(length - minOf(2, length))
                        } else {
                            // A missing phone number gives an empty string. A null model leaves
                            // the value null, and either result is passed to the format string as
                            // it is.
                            maskedPhoneNumber = ""
                        }
                    }
                }
                // The masked number is the only argument to the description format string.
                description = firstLabel.resources.getString(R.string.sms_verification_description_format, maskedPhoneNumber)
            }
            if ((flags and 0xc08L) != 0L) {
                val lowerLinkLiveData: MutableLiveData<*>? = model?.lowerLinkClickListener
                updateLiveDataRegistration(3, lowerLinkLiveData)
                lowerLinkClickListener = lowerLinkLiveData?.value as View.OnClickListener?
            }
            if ((flags and 0xc10L) != 0L) {
                val editorActionLiveData: MutableLiveData<*>? = model?.editorActionListener
                updateLiveDataRegistration(4, editorActionLiveData)
                editorActionListener = editorActionLiveData?.value as TextView.OnEditorActionListener?
            }
            if ((flags and 0xc40L) != 0L) {
                val loadingLiveData: MutableLiveData<*>? = model?.loadingVisible
                updateLiveDataRegistration(6, loadingLiveData)
                // safeUnbox turns a null LiveData or a null value into false before the visibility
                // is computed.
                loadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(loadingLiveData?.value as Boolean?))
            }
            if ((flags and 0xc80L) != 0L) {
                val authenticateEnabledLiveData: MutableLiveData<*>? = model?.authenticateEnabled
                updateLiveDataRegistration(7, authenticateEnabledLiveData)
                // The same unboxing applies here, so a missing value leaves the confirm button
                // disabled.
                authenticateEnabled = ViewDataBinding.safeUnbox(authenticateEnabledLiveData?.value as Boolean?)
            }
            if ((flags and 0xd00L) != 0L) {
                val authenticateLiveData: MutableLiveData<*>? = model?.authenticateClickListener
                updateLiveDataRegistration(8, authenticateLiveData)
                authenticateClickListener = authenticateLiveData?.value as View.OnClickListener?
            }
            if ((flags and 0xe00L) != 0L) {
                val textWatcherLiveData: MutableLiveData<*>? = model?.smsCodeTextWatcher
                updateLiveDataRegistration(9, textWatcherLiveData)
                smsCodeTextWatcher = textWatcherLiveData?.value as TextWatcher?
            }
        }
        // loadUserIcon and setUserNameWithBadge receive the user even when it is null, after the
        // plain name text has been set.
        if ((flags and 0xc01L) != 0L) {
            this.rootLayout.visibility = userVisibility
            TextViewBindingAdapter.setText(this.statusText, displayUrlName)
            loadUserIcon(this.iconView, user)
            TextViewBindingAdapter.setText(this.footerText, displayName)
            setUserNameWithBadge(this.footerText, user)
        }
        if ((flags and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, description)
        }
        if ((flags and 0xc02L) != 0L) {
            this.secondLabel.setOnClickListener(upperLinkClickListener)
        }
        if ((flags and 0xc40L) != 0L) {
            this.frameContainer.visibility = loadingVisibility
        }
        if ((flags and 0xc80L) != 0L) {
            this.confirmButton.isEnabled = authenticateEnabled
        }
        if ((flags and 0xd00L) != 0L) {
            this.confirmButton.setOnClickListener(authenticateClickListener)
        }
        if ((flags and 0xc04L) != 0L) {
            // Pushes the model's code into the field. An equal text is skipped by the adapter,
            // which keeps this in step with the inverse listener.
            TextViewBindingAdapter.setText(this.codeInput, smsCode)
        }
        if ((flags and 0xe00L) != 0L) {
            // Removes the previous model watcher before storing and adding the new one, so a new
            // LiveData value never leaves two attached. This is separate from the inverse-binding
            // watcher.
            boundSmsCodeWatcher?.let { this.codeInput.removeTextChangedListener(it) }
            boundSmsCodeWatcher = smsCodeTextWatcher
            smsCodeTextWatcher?.let { this.codeInput.addTextChangedListener(it) }
        }
        if ((flags and 0xc10L) != 0L) {
            this.codeInput.setOnEditorActionListener(editorActionListener)
        }
        if ((flags and 0x800L) != 0L) {
            // Installs the inverse listener on the 0x800 pass. The null before, on and after slots
            // mean only the change notification is used, and it feeds smsCodeAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, smsCodeAttrChanged)
        }
        if ((flags and 0xc08L) != 0L) {
            this.hintLabel.setOnClickListener(lowerLinkClickListener)
        }
        // Runs the toolbar's pending bindings after all of this binding's view writes.
        executeBindingsOn(toolbarBinding)
    }

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(17)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // The toolbar layout is included inside slot 1, and its binding is stored at slot 12.
            includedLayouts.setIncludes(1, arrayOf("include_toolbar"), intArrayOf(12), intArrayOf(R.layout.include_toolbar))
            viewsWithIds = SparseIntArray()
            // These ids are only located into slots 13–16 and are not kept as constructor fields.
            viewsWithIds.put(R.id.scroll_view, 13)
            viewsWithIds.put(R.id.title, 14)
            viewsWithIds.put(R.id.sms_code_input, 15)
            viewsWithIds.put(R.id.authentication_button_area, 16)
        }
    }
}
