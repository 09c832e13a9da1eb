/*
 * Binds a reaction image settings screen to ReactionSettingImageViewModel. The view model's
 * adapter LiveData feeds the RecyclerView, its preset LiveData enables the button only when a
 * preset is present, and its click listener LiveData is attached to that same button. Changes
 * reach executeBindings through onFieldChange, which sets one dirty bit per local field.
 * setViewModel sets every bit and invalidateAll sets 0x20; either makes the next pass rebind
 * everything, including a one-time load of a sample GIF from assets. The included toolbar binding
 * is registered as a child and kept in step for invalidation, pending checks and lifecycle owner.
 */
package mu.note.databinding

import mu.note.BR
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mu.note.loadImageCached
import mu.note.R
import mu.note.adapter.reaction.ReactionPresetWithPickerAdapter
import mu.note.model.preset.ReactionPreset
import mu.note.presentation.reaction.ReactionSettingImageViewModel

open class ActivityReactionSettingImageBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : ActivityReactionSettingImageBinding(
    null,
    root,
    bindings[4] as IncludeToolbarBinding,
    bindings[2] as RecyclerView,
    bindings[1] as ImageView,
    bindings[3] as AppCompatButton
) {

    /**
     * mapBindings fills 6 slots: views by their binding tags, the toolbar include at slot 4, and
     * the description view at slot 5 through viewIdMap. Slot 5 is not read anywhere in this class.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, includedLayouts, viewIdMap))

    companion object {

        private val includedLayouts = ViewDataBinding.IncludedLayouts(6)

        @JvmField
        val viewIdMap: SparseIntArray

        init {
            // Registers include_toolbar as the layout whose binding fills slot 4.
            includedLayouts.setIncludes(0, arrayOf("include_toolbar"), intArrayOf(4), intArrayOf(R.layout.include_toolbar))
            viewIdMap = SparseIntArray()
            viewIdMap.put(R.id.description, 5)
        }
    }

    final override fun executeBindings() {
        var dirtyFlags = 0L
        // The pending bits are read and cleared together, so a change made during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: ReactionSettingImageViewModel? = mViewModel
        var clickListener: View.OnClickListener? = null
        var adapter: ReactionPresetWithPickerAdapter? = null
        var hasPreset = false

        // 0x3d covers every bit except the toolbar's 0x2. Each inner mask is one field bit plus
        // 0x10 and 0x20.
        if ((dirtyFlags and 0x3dL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val adapterData = viewModel?.adapter
                // The registration ids here (0, 2, 3) are the ones onFieldChange switches on to
                // set this mask's bit.
                updateLiveDataRegistration(0, adapterData)
                adapter = adapterData?.value
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val presetData = viewModel?.preset
                updateLiveDataRegistration(2, presetData)
                // Only presence matters. A null viewModel, a null LiveData or a null preset all
                // give false, which disables the button below.
                hasPreset = presetData?.value != null
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val clickListenerData = viewModel?.clickListener
                updateLiveDataRegistration(3, clickListenerData)
                clickListener = clickListenerData?.value
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.recyclerView.adapter = adapter
        }
        // This depends on no LiveData, so it runs only when 0x20 is set, either by invalidateAll
        // or by the all-bits value from setViewModel.
        if ((dirtyFlags and 0x20L) != 0L) {
            loadImageCached(
                this.imageView,
                Uri.fromFile(File("//android_asset/gif_like_reaction_sample.gif")).toString()
            )
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            this.button.isEnabled = hasPreset
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            this.button.setOnClickListener(clickListener)
        }
        // The toolbar's own pending bindings run after this layout's.
        executeBindingsOn(this.toolbar)
    }

    // Bits 0x1..0x8 track the local fields; 0x20 requests a full rebind.
    override fun setViewModel(viewModel: ReactionSettingImageViewModel?) {
        // Setting every bit (-1) makes the next pass re-read all three LiveData fields and move
        // observation to the new view model's LiveData. notifyPropertyChanged then reports the
        // change of the binding's viewModel property.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = -1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Replaces the flags with 0x20 rather than adding to them. Every mask includes that bit, so
     * the next pass rebinds all views, and the toolbar is invalidated as well.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        this.toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the toolbar has pending
     * bindings.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The ids match updateLiveDataRegistration: 0 is the adapter, 2 the preset, 3 the click
     * listener, and 1 the toolbar. For fieldId 0, each handler adds bit 1 shl id and returns true
     * to request a rebind; for example, a preset change sets 0x4.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAdapter(`object` as MutableLiveData<ReactionPresetWithPickerAdapter>?, fieldId)
            }
            1 -> {
                return onChangeToolbar(`object` as IncludeToolbarBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelPreset(`object` as MutableLiveData<ReactionPreset>?, fieldId)
            }
            3 -> {
                return onChangeViewModelClickListener(`object` as MutableLiveData<View.OnClickListener>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelAdapter(ViewModelAdapter: MutableLiveData<ReactionPresetWithPickerAdapter>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000001L
            }
            return true
        }
        return false
    }

    /**
     * The toolbar bit 0x2 is not in any mask in executeBindings; the toolbar refreshes through
     * executeBindingsOn.
     */
    private fun onChangeToolbar(Toolbar: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000002L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPreset(ViewModelPreset: MutableLiveData<ReactionPreset>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000004L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelClickListener(ViewModelClickListener: MutableLiveData<View.OnClickListener>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x000008L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on to the toolbar, so its observations follow the same lifecycle as this
     * binding's.
     */
    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Starts with every bit set, but invalidateAll in the init block below replaces it with 0x20.
     */
    var mDirtyFlags: Long = -0x1L

    init {
        // setContainedBinding links the toolbar binding to this binding as its container.
        val containedBinding: ViewDataBinding? = this.toolbar
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        (bindings[0] as LinearLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.imageView.setTag(null)
        this.button.setTag(null)
        // Tagging root with R.id.dataBinding lets this binding be found from the root view;
        // invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
