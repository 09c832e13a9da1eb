/*
 * Binds the paid-content section of a magazine edit screen to a Magazine and an
 * EditMagazinePaidViewModel. That section holds a message field, a paid switch, a price field and
 * a note. Setting either variable, or invalidating, marks bits in dirtyFlags and requests a
 * rebind. executeBindings later takes those bits, clears them and refreshes only the views whose
 * bits are set. Eight LiveData properties of the view model are observed under local ids 0 to 7,
 * and their changes reach onFieldChange, which sets one bit per id. User edits flow the other way
 * through three inverse listeners into the magazine and the view model.
 */
package mu.note.databinding

import mu.note.presentation.magazine.EditMagazinePaidViewModel
import mu.note.BR
import mu.note.model.magazine.Magazine
import android.graphics.PorterDuff
import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import mu.note.R
import mu.note.util.VisibilityUtil

/**
 * Slots 0 to 7 of bindings hold views found by binding tag, and slot 8 holds the layout found
 * through sViewsWithIds; the casts depend on that slot order.
 */
class IncludeEditMagazinePaidItemsBindingImpl private constructor(
    rootView: View,
    bindings: Array<Any?>
) : IncludeEditMagazinePaidItemsBinding(
    null,
    rootView,
    bindings[7] as TextInputEditText,
    bindings[6] as TextInputLayout,
    bindings[0] as LinearLayout,
    bindings[5] as TextView,
    bindings[2] as SwitchCompat,
    bindings[4] as TextInputEditText,
    bindings[3] as LinearLayout,
    bindings[8] as TextInputLayout,
    bindings[1] as LinearLayout
) {

    /**
     * Scans the inflated tree into 9 slots; sViewsWithIds routes price_text_input into slot 8.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, sViewsWithIds))

    /**
     * Copies the message field's text into the bound Magazine on each edit; while no magazine is
     * set the edit is dropped. It is attached by the full-rebind (0x400) setup in executeBindings.
     */
    val messageInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val messageValue = TextViewBindingAdapter.getTextString(messageEditText)
            mMagazine?.let { mag -> mag.message = messageValue }
        }
    }

    /**
     * Writes the switch state into paidLive; nothing is written while no view model is set or its
     * paidLive is null.
     */
    val paidInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val paidValue = paidSwitch.isChecked
            mViewModel?.paidLive?.setValue(paidValue)
        }
    }

    /**
     * Writes the price text into priceLive; a null view model or priceLive drops the edit.
     */
    val priceInverseListener = object : InverseBindingListener {
        override fun onChange() {
            val priceValue = TextViewBindingAdapter.getTextString(priceEditText)
            mViewModel?.priceLive?.setValue(priceValue)
        }
    }

    /**
     * Bits 0x1 to 0x80 mark the LiveData ids 0 to 7 in the order they are registered in
     * executeBindings. The masks there treat 0x100 as the magazine, 0x200 as the view model and
     * 0x400 as a full rebind. The start value -1 sets every bit, so the first pass binds
     * everything.
     */
    var dirtyFlags: Long = -1L

    /**
     * Clears the layout tags that mapBindings used to find the views, registers this binding on
     * the root and queues a first full pass.
     */
    init {
        messageEditText.setTag(null)
        messageTextInput.setTag(null)
        paidItemsLayout.setTag(null)
        paidNoteText.setTag(null)
        paidSwitch.setTag(null)
        priceEditText.setTag(null)
        priceLayout.setTag(null)
        paidSwitchLayout.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll();
    }

    /**
     * True while any bit still waits for executeBindings.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * Sets every dirty bit, not just the magazine's, so the whole layout rebinds, including the
     * one-time listener and tint setup.
     */
    override fun setMagazine(magazine: Magazine?) {
        this.mMagazine = magazine
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.magazine)
        super.requestRebind()
    }

    /**
     * Works like setMagazine; through the 0x200 bit, a new view model also makes executeBindings
     * register all eight LiveData ids again against its properties.
     */
    override fun setViewModel(viewModel: EditMagazinePaidViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Always returns false, so variables reach this binding only through setMagazine and
     * setViewModel, never by BR id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Sets only 0x400, which every mask in executeBindings includes, so all views refresh and the
     * listener and tint setup runs again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration, and only fieldId 0 (the whole
     * value changed) marks that id's bit. Example: a new value in priceLive (id 2) ORs in 0x4, and
     * the next pass updates only priceEditText's text. Any other id or field id returns false and
     * requests nothing.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            true
        }
        1 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            true
        }
        2 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            true
        }
        3 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            true
        }
        4 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            true
        }
        5 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            true
        }
        6 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            true
        }
        7 -> if (fieldId != 0) { false } else run {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            true
        }
        else -> false
    }

    /**
     * Swaps dirtyFlags for 0 under the lock, so a change that arrives while views are being
     * written queues its own pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val magazine = mMagazine
        val viewModel = mViewModel
        // 0x500 is the magazine bit or the full-rebind bit; a null magazine gives null text.
        val messageFlags = 0x500L and dirtyFlagsLocal
        val message: String? = if (messageFlags != 0L && magazine != null) magazine.message else null
        var price: String? = null
        var paidChecked = false
        var paidContentVisible = 0
        var onFocusChange: View.OnFocusChangeListener? = null
        var click: View.OnClickListener? = null
        var listener: CompoundButton.OnCheckedChangeListener? = null
        var fVisibleOrGone = 0
        var fVisibleOrGone2 = 0
        // 0x6ff is the union of the eight masks below. Each mask is one LiveData bit plus 0x200
        // and 0x400, so a new view model or a full rebind recomputes all of them.
        if ((0x6ffL and dirtyFlagsLocal) != 0L) {

            if ((dirtyFlagsLocal and 0x601L) != 0L) {
                val volumeDemand = viewModel?.volumeDemand
                // Ties id 0 to the current volumeDemand object, so its later updates arrive in
                // onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, volumeDemand)
                // safeUnbox turns a null Boolean, including the one from a missing view model,
                // into false before the visibility is chosen.
                fVisibleOrGone = VisibilityUtil.visibleOrGone(
                        ViewDataBinding.safeUnbox(volumeDemand?.value))
            }

            if ((dirtyFlagsLocal and 0x602L) != 0L) {
                val paidLive = viewModel?.paidLive
                updateLiveDataRegistration(1, paidLive)
                paidChecked = ViewDataBinding.safeUnbox(paidLive?.value)
            }

            if ((dirtyFlagsLocal and 0x604L) != 0L) {
                val priceLive = viewModel?.priceLive
                updateLiveDataRegistration(2, priceLive)
                price = priceLive?.value
            }

            if ((dirtyFlagsLocal and 0x608L) != 0L) {
                val contentVisibleObjectModel = viewModel?.contentVisibleObjectModel
                updateLiveDataRegistration(3, contentVisibleObjectModel)
                paidContentVisible = VisibilityUtil.visibleOrGone(
                        ViewDataBinding.safeUnbox(contentVisibleObjectModel?.value))
            }

            if ((dirtyFlagsLocal and 0x610L) != 0L) {
                val priceFocus = viewModel?.priceFocus
                updateLiveDataRegistration(4, priceFocus)
                onFocusChange = priceFocus?.value
            }

            if ((dirtyFlagsLocal and 0x620L) != 0L) {
                val inviteUserButton = viewModel?.inviteUserButton
                updateLiveDataRegistration(5, inviteUserButton)
                click = inviteUserButton?.value
            }

            if ((dirtyFlagsLocal and 0x640L) != 0L) {
                val paidItems = viewModel?.paidItems
                updateLiveDataRegistration(6, paidItems)
                fVisibleOrGone2 = VisibilityUtil.visibleOrGone(
                        ViewDataBinding.safeUnbox(paidItems?.value))
            }

            if ((dirtyFlagsLocal and 0x680L) != 0L) {
                val checkedListener = viewModel?.listener
                updateLiveDataRegistration(7, checkedListener)
                listener = checkedListener?.value
            }

        }
        if (messageFlags != 0L) {
            TextViewBindingAdapter.setText(messageEditText, message)
        }
        // Runs only when 0x400 is set, by invalidateAll or a setter's -1. It attaches the inverse
        // listeners to both text fields, caps the message counter at 250 and tints the note's
        // drawables.
        if ((dirtyFlagsLocal and 0x400L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(messageEditText, null, null, null, messageInverseListener);
            messageTextInput.setCounterMaxLength(0xfa)

            val view = paidNoteText
            val colorText: Int = ViewDataBinding.getColorFromResource(view, R.color.text_clickable)
            val drawables = view.compoundDrawablesRelative
            // Tint every compound drawable with the clickable text color
            if (drawables.isNotEmpty()) {
                for (index in drawables.indices) {
                    // Empty drawable slots are skipped and stay null.
                    val drawable = drawables[index] ?: continue
                    DrawableCompat.setTint(drawable, colorText)
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
                    drawables[index] = drawable
                }
                view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
            }
            TextViewBindingAdapter.setTextWatcher(priceEditText, null, null, null, priceInverseListener);
        }
        // Each view write below uses the same mask as the block that computed its value, so a
        // default left in a local variable never reaches a view.
        if ((dirtyFlagsLocal and 0x601L) != 0L) {
            messageTextInput.visibility = fVisibleOrGone
            paidNoteText.visibility = fVisibleOrGone
        }
        if ((dirtyFlagsLocal and 0x620L) != 0L) {
            paidNoteText.setOnClickListener(click)
        }
        if ((dirtyFlagsLocal and 0x602L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(paidSwitch, paidChecked)
        }
        if ((dirtyFlagsLocal and 0x680L) != 0L) {
            // Installs the view model's listener together with paidInverseListener, so a toggle
            // both calls that listener and writes the new state back into paidLive.
            CompoundButtonBindingAdapter.setListeners(paidSwitch, listener, paidInverseListener)
        }
        if ((dirtyFlagsLocal and 0x610L) != 0L) {
            priceEditText.setOnFocusChangeListener(onFocusChange)
        }
        if ((dirtyFlagsLocal and 0x604L) != 0L) {
            TextViewBindingAdapter.setText(priceEditText, price)
        }
        if ((dirtyFlagsLocal and 0x608L) != 0L) {
            priceLayout.setVisibility(paidContentVisible)
        }
        if ((dirtyFlagsLocal and 0x640L) != 0L) {
            paidSwitchLayout.setVisibility(fVisibleOrGone2)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // price_text_input carries an id rather than a binding tag, so it is looked up by id
            // and stored in slot 8.
            put(R.id.price_text_input, 8)
        }
    }

}
