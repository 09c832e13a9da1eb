/*
 * Binds the membership list screen to an ArticleMembershipListViewModel. Its actionClickListener
 * LiveData sets the action image's click listener, and its adapter LiveData sets the list adapter.
 * Observer callbacks and the toolbar include set bits in mDirtyFlags through onFieldChange.
 * executeBindings takes and clears those bits under the lock and refreshes each view whose own
 * bit, the view model bit 0x8 or the invalidate-all bit 0x10 is set. It then executes the toolbar
 * binding. setViewModel and invalidateAll mark all work dirty.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.adapter.membership.ArticleMembershipListAdapter;
import mu.note.presentation.membership.ArticleMembershipListViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public class ActivityArticleMembershipListBindingImpl extends ActivityArticleMembershipListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 action image, 2 list, 3 toolbar include, and 4 the title view
        // located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The title has no binding expression, so it is located by its id into slot 4 and is not
        // passed to the base constructor.
        sViewsWithIds.put(R.id.membership_list_title, 4);
    }

    public ActivityArticleMembershipListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityArticleMembershipListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[3]
            , (ImageView) bindings[1]
            , (NonScrollRecyclerView) bindings[2]
            );
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the views found through mapBindings tags need their tags cleared; the title found
        // by id is left as is.
        this.actionImage.setTag(null);
        this.membershipList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(ArticleMembershipListViewModel viewModel) {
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
                // 0x10 alone refreshes both views, since both masks, 0x19 and 0x1c, contain it.
                mDirtyFlags = 0x10L;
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
        // Local id 0 is the click-listener LiveData and 2 the adapter LiveData, matching the ids
        // given to updateLiveDataRegistration, while 1 is the toolbar include; each handler sets
        // bit 1 << id when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAdapter((MutableLiveData<ArticleMembershipListAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionClickListener(MutableLiveData<View.OnClickListener> viewModelActionClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The toolbar bit 0x2 lies outside both masks in executeBindings; it only keeps
     * hasPendingBindings true until the next pass zeroes the flags.
     */
    private boolean onChangeToolbar(IncludeToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(MutableLiveData<ArticleMembershipListAdapter> viewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ArticleMembershipListViewModel viewModel = mViewModel;
        MutableLiveData<View.OnClickListener> viewModelActionClickListener = null;
        View.OnClickListener viewModelActionClickListenerGetValue = null;
        MutableLiveData<ArticleMembershipListAdapter> viewModelAdapter = null;
        ArticleMembershipListAdapter viewModelAdapterGetValue = null;

        // 0x19 is 0x1 (listener), 0x8 (view model) and 0x10 (invalidate all). A new listener value
        // sets 0x1, which matches here but not 0x1c, so only the click listener is reapplied.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    viewModelActionClickListener = viewModel.actionClickListener;
                }
                // Runs even when the view model is null; a null LiveData is then registered and
                // the image ends up with a null listener.
                updateLiveDataRegistration(0, viewModelActionClickListener);


                if (viewModelActionClickListener != null) {
                    viewModelActionClickListenerGetValue = viewModelActionClickListener.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    viewModelAdapter = viewModel.adapter;
                }
                updateLiveDataRegistration(2, viewModelAdapter);


                if (viewModelAdapter != null) {
                    viewModelAdapterGetValue = viewModelAdapter.getValue();
                }
        }
        // Uses the same mask as the read step, so the null default is written only after the
        // lookup ran and really produced null.
        if ((dirtyFlags & 0x19L) != 0) {

            this.actionImage.setOnClickListener(viewModelActionClickListenerGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.membershipList.setAdapter(viewModelAdapterGetValue);
        }
        // The toolbar include is executed after these writes on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionClickListener
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
