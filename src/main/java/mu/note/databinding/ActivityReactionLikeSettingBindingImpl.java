/*
 * Binds a layout whose FrameLayout visibility follows the isCreate LiveData of a
 * ReactionSettingViewModel, next to an included toolbar, a TabLayout and a ViewPager2.
 * setViewModel or a change to isCreate sets bits in dirtyFlags and requests a rebind.
 * executeBindings then re-reads isCreate, re-registers its observer and sets the FrameLayout's
 * visibility. Rebinds, invalidation and the lifecycle owner are also passed on to the toolbar.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;
import mu.note.presentation.reaction.ReactionSettingViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityReactionLikeSettingBindingImpl extends ActivityReactionLikeSettingBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // Five slots: root 0, FrameLayout 1 (matched without an id entry), toolbar include 2,
        // TabLayout 3, ViewPager2 4.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.page, 4);
    }
    
    /**
     * Bits: 0x1 toolbar, 0x2 isCreate, 0x8 full rebind; setViewModel sets every bit, and the
     * constructor's invalidateAll leaves only 0x8.
     */
    public long dirtyFlags = -1;

    public ActivityReactionLikeSettingBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityReactionLikeSettingBindingImpl(View view, Object[] bindings) {
        super(null, view, (IncludeToolbarBinding) bindings[2], (ViewPager2) bindings[4], (FrameLayout) bindings[1], (TabLayout) bindings[3]);
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsTmp;
        synchronized(this) {
            dirtyFlagsTmp = dirtyFlags;
            dirtyFlags = 0;
        }
        final ReactionSettingViewModel viewModel = this.mViewModel;

        MutableLiveData viewModelIsCreate = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreate = 0;
        Boolean viewModelIsCreateKt = null;

        // 0xe matches isCreate (0x2), 0x4 and the full-rebind bit 0x8, so a toolbar-only change
        // (0x1) skips this block.
        if ((dirtyFlagsTmp & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelIsCreate = viewModel.isCreate;
                }
                // Slot 1 is pointed at the current viewModel's isCreate; with a null viewModel,
                // null is passed.
                updateLiveDataRegistration(1, viewModelIsCreate);


                if (viewModelIsCreate != null) {
                    viewModelIsCreateKt = (Boolean) viewModelIsCreate.getValue();
                }


                // Example: a null viewModel or an unset isCreate yields a null Boolean, safeUnbox
                // makes it false, and visibleOrGone(false) supplies the visibility; isCreate true
                // yields visibleOrGone(true).
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreate = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsCreateKt));
            }
        // This uses the same mask as the block above, so the value applied is always the one just
        // computed.
        if ((dirtyFlagsTmp & 0xeL) != 0) {

            this.frameLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreate);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        if (toolbar.hasPendingBindings()) { 
                return true;
            }
        return false;
    }

    public void setViewModel(ReactionSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every bit is set because a new viewModel can change each bound value, and
            // notifyPropertyChanged informs BR.viewModel listeners.
            dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This always returns false, so the viewModel is set through setViewModel rather than by
        // variable id.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough because it falls inside the 0xe mask.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) obj, fieldId);
            case 1 :
                return onChangeViewModelIsCreate((MutableLiveData) obj, fieldId);
            default: 
                return false;
        }
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCreate(MutableLiveData ViewModelIsCreate, int fieldId) {
        // Only fieldId 0 counts: it sets 0x2 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar shares the owner, so its observers follow this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
