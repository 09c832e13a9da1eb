/*
 * Binds the security screen to a SecurityViewModel, where four LiveData fields drive the content
 * frame's visibility, the options layout's visibility, and the switch's checked state and click
 * listener. onFieldChange sets bit 1 << id for each change. executeBindings snapshots and clears
 * the bits, recomputes only the affected values, applies them and then runs the included toolbar
 * binding. Bit 0x40 is in every mask and is what invalidateAll sets, so the constructor's call to
 * it schedules a full first pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.setting.SecurityViewModel;
import mu.note.util.VisibilityUtil;

public class ActivitySecurityBindingImpl extends ActivitySecurityBinding {

    /**
     * Marks view index 1 as hosting include_toolbar, whose binding fills slot 5 of the 6-slot
     * array; no id map is needed here.
     */
    public static final ViewDataBinding.IncludedLayouts lyt;

    static {
        lyt = new ViewDataBinding.IncludedLayouts(6);
        lyt.setIncludes(1, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
    }

    /**
     * The base class declares no field for this view, so the binding keeps it here; it comes from
     * slot 2.
     */
    public final LinearLayout optionsLayout;
    /**
     * Pending-work bits: 0x1 to 0x10 follow local field ids 0-4, with 0x2 belonging to the
     * toolbar, and 0x20 and 0x40 appear in every apply mask. After construction it is read and
     * written under this object's lock.
     */
    public long dirtyFlags = -1L;

    public ActivitySecurityBindingImpl(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, ActivitySecurityBindingImpl.lyt, null));
    }

    private ActivitySecurityBindingImpl(final View view, final Object[] array) {
        // Slot 5 is the toolbar binding, slot 4 the content frame and slot 3 the switch; slots 0
        // and 1 are only untagged below.
        super(null, view, (IncludeToolbarBinding)array[5], (FrameLayout)array[4], (SwitchCompat)array[3]);
        final ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.contentFrame.setTag(null);
        ((FrameLayout)array[0]).setTag(null);
        ((LinearLayoutCompat)array[1]).setTag(null);
        (this.optionsLayout = (LinearLayout)array[2]).setTag(null);
        this.toggleSwitch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 0x40, which matches every apply mask, and asks for the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets changes that arrive during this pass set fresh bits for
            // the next one.
            this.dirtyFlags = 0L;
        }
        // With a null model the switch ends up unchecked, the listener is cleared and both
        // visibilities come from visibleOrGone(false).
        final SecurityViewModel viewModel = this.viewModel;
        View.OnClickListener clickListener = null;
        int optionsVisibility = 0;
        int contentVisibility = 0;
        boolean checked = false;
        // 0x7D covers every bit up to 0x40 except 0x2, the toolbar's, so a toolbar-only change
        // skips all recomputation here.
        if ((dirtyFlags & 0x7DL) != 0x0L) {
            if ((dirtyFlags & 0x61L) != 0x0L) {
                MutableLiveData<Boolean> toggleChecked = null;
                if (viewModel != null) {
                    toggleChecked = viewModel.toggleChecked;
                }
                // Re-registering slot 0 drops any earlier LiveData observation and watches the
                // current one.
                this.updateLiveDataRegistration(0, toggleChecked);
                final Boolean value = (toggleChecked != null) ? toggleChecked.getValue() : null;
                checked = safeUnbox(value);
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                MutableLiveData<Boolean> contentFrameVisible = null;
                if (viewModel != null) {
                    contentFrameVisible = viewModel.contentFrameVisible;
                }
                this.updateLiveDataRegistration(2, contentFrameVisible);
                final Boolean value = (contentFrameVisible != null) ? contentFrameVisible.getValue() : null;
                contentVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                MutableLiveData<View.OnClickListener> toggleClickListener = null;
                if (viewModel != null) {
                    toggleClickListener = viewModel.toggleClickListener;
                }
                // Slot 3 observes the listener LiveData, so posting a new listener sets 0x8 and
                // re-attaches it on the next pass; a null value removes the click listener.
                this.updateLiveDataRegistration(3, toggleClickListener);
                if (toggleClickListener != null) {
                    clickListener = toggleClickListener.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                MutableLiveData<Boolean> optionsLayoutVisible = null;
                if (viewModel != null) {
                    optionsLayoutVisible = viewModel.optionsLayoutVisible;
                }
                this.updateLiveDataRegistration(4, optionsLayoutVisible);
                final Boolean value = (optionsLayoutVisible != null) ? optionsLayoutVisible.getValue() : null;
                optionsVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
        }
        // Each view is updated only under the mask that gated its value, so unset defaults never
        // overwrite it.
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.contentFrame.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            this.optionsLayout.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, avoiding a redundant change callback.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checked);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.toggleSwitch.setOnClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings after this layout's own.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Falls back to the toolbar, so a change only inside it still counts as pending.
        return false || this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any other pending bits, and 0x40 alone still refreshes every view.
            this.dirtyFlags = 64L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Local field id n maps to bit 1 << n; id 1 is the toolbar, and any other id returns
        // false.
        switch (localFieldId) {
            case 0: {
                return this.markDirty((MutableLiveData<?>)o, 0x1L, fieldId);
            }
            case 1: {
                return this.markDirty((IncludeToolbarBinding)o, 0x2L, fieldId);
            }
            case 2: {
                return this.markDirty((MutableLiveData<?>)o, 0x4L, fieldId);
            }
            case 3: {
                return this.markDirty((MutableLiveData<?>)o, 0x8L, fieldId);
            }
            case 4: {
                return this.markDirty((MutableLiveData<?>)o, 0x10L, fieldId);
            }
        }
        return false;
    }

    // Sets the given dirty flag when the whole observed object changed (field id 0).
    private boolean markDirty(final Object changed, final long flag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= flag;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its LiveData observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
