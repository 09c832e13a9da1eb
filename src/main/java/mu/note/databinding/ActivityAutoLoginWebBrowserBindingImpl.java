/*
 * Binds the auto-login web browser screen to an AutoLoginWebBrowserViewModel, showing or hiding
 * the progress bar from its progressVisible LiveData. A value change or toolbar change sets a bit
 * in mDirtyFlags through onFieldChange. executeBindings takes and clears those bits under the lock
 * and refreshes the progress bar when 0x2, 0x4 (view model) or 0x8 (invalidate all) is set. It
 * then executes the toolbar binding. The web view receives no bound values here.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.autoLogin.AutoLoginWebBrowserViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityAutoLoginWebBrowserBindingImpl extends ActivityAutoLoginWebBrowserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root layout, 1 progress bar, 2 toolbar include, and 3 the web view, found
        // by its id rather than a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
    }

    public ActivityAutoLoginWebBrowserBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAutoLoginWebBrowserBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[2]
            , (ProgressBar) bindings[1]
            , (WebView) bindings[3]
            );
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Only the root and progress bar carry mapBindings tags to clear; the web view was found
        // by id.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(AutoLoginWebBrowserViewModel viewModel) {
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
                // 0x8 is inside the 0xe mask, so it alone makes the next pass refresh the progress
                // bar.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Marks the flag of the changed observable; field id 0 means every property changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 matches updateLiveDataRegistration(1, ...) below and sets 0x2; id 0 is the
        // toolbar include and sets 0x1, a bit executeBindings never tests.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(MutableLiveData<Boolean> viewModelProgressVisible, int fieldId) {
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
        // Snapshotting and zeroing under the lock keeps a change flagged during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibility = 0;
        AutoLoginWebBrowserViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelProgressVisible = null;

        // 0xe is 0x2, 0x4 and 0x8. With a null view model, a null LiveData is registered and
        // safeUnbox yields false, so visibleOrGone receives false.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                updateLiveDataRegistration(1, viewModelProgressVisible);


                viewModelProgressVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null));
        }
        // Same mask as the read step, so the default 0 is never written without a fresh lookup.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibility);
        }
        // The toolbar include is executed on every pass, after the progress bar update.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.progressVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
