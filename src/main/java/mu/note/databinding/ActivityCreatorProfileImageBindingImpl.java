/*
 * Binds a CreatorProfileImageViewModel to a screen that has a toolbar include and one image, and
 * reloads the creator's icon whenever the creator LiveData changes. Bit 0x1 follows the toolbar
 * and 0x2 the creator LiveData, invalidateAll sets 0x8, and setViewModel sets every bit.
 * executeBindings clears the flags, re-registers and reads creator when any of 0x2, 0x4 or 0x8 is
 * set, passes the user to DataBindingAttribute.loadUserIcon, and then runs the toolbar's bindings.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.creator.User;
import mu.note.presentation.creator.CreatorProfileImageViewModel;

public class ActivityCreatorProfileImageBindingImpl extends ActivityCreatorProfileImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are three slots: the root LinearLayout in slot 0 holds the toolbar include in slot
        // 2, and slot 1 is the image. No id table is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {2},
                new int[] {R.layout.include_toolbar});
    }

    public final ImageView profileImage;
    public long mDirtyFlags = -1L;

    public ActivityCreatorProfileImageBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }

    private ActivityCreatorProfileImageBindingImpl(View root, Object[] bindings) {
        super(
                null,
                root,
                (IncludeToolbarBinding) bindings[2]);
        if (includeToolbar != null) { setContainedBinding(includeToolbar); }
        ((LinearLayout) bindings[0]).setTag(null);
        // profileImage is kept here rather than in the abstract base, which holds only the
        // toolbar.
        this.profileImage = (ImageView) bindings[1];
        this.profileImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(CreatorProfileImageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting every bit includes 0x4, which only this method sets, so the creator is
            // re-read from the new model.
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
                // 0x8 overwrites any pending bits and lies inside 0xe, so the icon is reloaded.
                mDirtyFlags = 0x8L;
        }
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCreator((MutableLiveData<User>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks the bit.
     */
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreator(MutableLiveData<User> ViewModelCreator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<User> ViewModelCreator = null;
        CreatorProfileImageViewModel ViewModel = mViewModel;
        User ViewModelCreatorGetValue = null;

        // 0xe = 0x8 | 0x4 | 0x2. For example, a toolbar change sets only 0x1, and 0x1 & 0xe is 0,
        // so the icon is not reloaded and only the toolbar rebinds.
        if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.creator
                        ViewModelCreator = ViewModel.creator;
                    }
                    // Points observer slot 1 at the current creator LiveData, so its changes come
                    // back as onFieldChange case 1.
                    updateLiveDataRegistration(1, ViewModelCreator);


                    if (ViewModelCreator != null) {
                        // read the current ViewModel.creator value
                        ViewModelCreatorGetValue = ViewModelCreator.getValue();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when there is no view model or no creator value yet.
            DataBindingAttribute.loadUserIcon(this.profileImage, ViewModelCreatorGetValue);
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The toolbar include gets the same owner so its own observers follow this screen's
        // lifecycle.
        includeToolbar.setLifecycleOwner(owner);
    }

}
