/*
 * Binds the SMS authorization screen to an SMSAuthorizationViewModel: the addPressed LiveData
 * supplies actionButton's click listener. The included toolbar is rebound, invalidated and given
 * the lifecycle owner along with this binding. A change to addPressed sets bit 0x1 through
 * onFieldChange and invalidateAll sets 0x8. executeBindings reads the listener again whenever any
 * bit in 0xd is set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.setting.SMSAuthorizationViewModel;

public class ActivitySmsAuthorizationBindingImpl extends ActivitySmsAuthorizationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: the include_toolbar binding sits in slot 3, inside the LinearLayoutCompat at
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            1, new String[] {"include_toolbar"},
            new int[] {3}, new int[] {R.layout.include_toolbar});
    }
    public long _dirtyFlags = 0xffffffffffffffffL;

    public ActivitySmsAuthorizationBindingImpl(View root) {
        // Slot 0 is the root FrameLayout and slot 2 is actionButton; no views are mapped by id
        // alone, so the id table is null.
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, null));
    }
    private ActivitySmsAuthorizationBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[2]
            , (IncludeToolbarBinding) bindings[3]
            );
        this.actionButton.setTag(null);
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0L;
        }
        SMSAuthorizationViewModel vmGet = viewModel;
        // 0xd is bits 0, 2 and 3 and leaves out the toolbar bit 0x2, so a toolbar-only change
        // skips the listener update and only rebinds the toolbar.
        long addPressedFlags = dirtyFlags & 0xdL;
        View.OnClickListener vmAddPressedAndroidViewViewOnClickListener = null;

        if (addPressedFlags != 0L) {
            MutableLiveData vmAddPressed = vmGet != null ? vmGet.addPressed : null;
            // Id 0 matches the LiveData branch of onFieldChange; with no view model the
            // registration receives null and the button's listener is set to null.
            updateLiveDataRegistration(0, vmAddPressed);
            if (vmAddPressed != null) {
                vmAddPressedAndroidViewViewOnClickListener = (View.OnClickListener) vmAddPressed.getValue();
            }
        }
        if (addPressedFlags != 0L) {
            this.actionButton.setOnClickListener(vmAddPressedAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (_dirtyFlags != 0L) {
                    return true;
                }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 lies inside the 0xd mask, so setViewModel, which calls this method, makes
            // the next pass read addPressed again.
            _dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the addPressed LiveData (bit 0x1) and id 1 is the toolbar binding (bit 0x2);
        // only fieldId 0 counts as a change, and any other local id returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            IncludeToolbarBinding binding = (IncludeToolbarBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                    _dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData data = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar's LiveData observed under the same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
