/*
 * Concrete binding for the creator profile management screen. The constructor maps 34 tagged
 * views, with the toolbar layout included at slot 3 under the root. It hands them to the
 * superclass and clears their mapping tags. The toolbar binding is tied to this one: invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to it. No expression reads the
 * view model, so executing bindings only resets the dirty flags and runs the toolbar's own
 * bindings.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mu.note.presentation.creator.CreatorProfileManageViewModel;
import android.widget.FrameLayout;


import mu.note.R;

public class ActivityCreatorProfileManageBindingImpl extends ActivityCreatorProfileManageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 34 matches the slot count given to mapBindings. The include entry says the root (slot 0)
        // contains include_toolbar, whose binding fills slot 3 instead of a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"},
                new int[] {3},
                new int[] {R.layout.include_toolbar});
    }

    public ActivityCreatorProfileManageBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 34, sIncludes, null));
    }

    private ActivityCreatorProfileManageBindingImpl(View root, Object[] bindings) {
        // The binding array order fixes which view lands in which superclass field, so each cast
        // must follow the layout's slot numbers. Slot 0 is the root FrameLayout and is handled
        // separately below.
        super(null, root
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (IncludeToolbarBinding) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (SwitchCompat) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (SwitchCompat) bindings[9]
            , (TextInputLayout) bindings[10]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[13]
            , (TextInputEditText) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (SwitchCompat) bindings[16]
            , (TextInputLayout) bindings[17]
            , (AppCompatButton) bindings[18]
            , (ImageView) bindings[19]
            , (TextInputEditText) bindings[20]
            , (SwitchCompat) bindings[21]
            , (TextInputLayout) bindings[22]
            , (TextInputEditText) bindings[23]
            , (SwitchCompat) bindings[24]
            , (ImageView) bindings[25]
            , (FrameLayout) bindings[26]
            , (ImageView) bindings[27]
            , (ConstraintLayout) bindings[28]
            , (ImageView) bindings[29]
            , (TextInputLayout) bindings[30]
            , (TextInputEditText) bindings[31]
            , (TextInputLayout) bindings[32]
            , (TextInputEditText) bindings[33]);
        this.firstInputLayout.setTag(null);
        this.firstTextInput.setTag(null);
        // Registers the included binding as contained, so rebind requests it makes go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includeToolbar);
        this.secondInputLayout.setTag(null);
        this.secondTextInput.setTag(null);
        this.firstContainer.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondContainer.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.thirdTextInput.setTag(null);
        this.fourthTextInput.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.fifthTextInput.setTag(null);
        this.thirdContainer.setTag(null);
        this.thirdSwitch.setTag(null);
        this.fifthInputLayout.setTag(null);
        this.actionButton.setTag(null);
        this.firstImage.setTag(null);
        this.sixthTextInput.setTag(null);
        this.fourthSwitch.setTag(null);
        this.sixthInputLayout.setTag(null);
        this.seventhTextInput.setTag(null);
        this.fifthSwitch.setTag(null);
        this.secondImage.setTag(null);
        this.fragmentContainerCreatorProfileImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthContainer.setTag(null);
        this.fourthImage.setTag(null);
        this.seventhInputLayout.setTag(null);
        this.eighthTextInput.setTag(null);
        this.eighthInputLayout.setTag(null);
        this.ninthTextInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets every dirty bit and notifies BR.viewModel observers before requesting the rebind.
     * setVariable does not route here, so the view model can only be assigned through this method.
     */
    public void setViewModel(CreatorProfileManageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidation is pushed into the toolbar binding so that both refresh in the same pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding is the one that
        // executes it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any LiveData in the toolbar binding is observed with the same lifecycle
        // owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Without this call the contained toolbar would never be bound, because its rebind
        // requests are routed to this binding.
        executeBindingsOn(includeToolbar);
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll narrows this to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
