/*
 * Binds the article magazine list screen's views to an ArticleMagazineListViewModel and keeps them
 * current as its LiveData fields change. Observed LiveData and the three included layouts set bits
 * in mDirtyFlags through onFieldChange, and requestRebind then leads to executeBindings.
 * executeBindings takes and clears those bits under the object lock. It then refreshes only the
 * views whose own bit, the view model bit 0x2000 or the invalidate-all bit 0x4000 is set.
 * setViewModel and invalidateAll mark everything dirty, so the next pass recomputes every view.
 * mDirtyFlags is shared between observer callbacks and the binding pass, which is why every read
 * and write of it is synchronized.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.adapter.magazine.ArticleMagazineListAdapter;
import mu.note.adapter.membership.ArticleMembershipListAdapter;
import mu.note.presentation.magazine.ArticleMagazineListViewModel;
import mu.note.util.VisibilityUtil;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

/**
 * Concrete binding that fills the base class's view and include fields from one mapBindings pass
 * over the inflated layout and keeps the dirty-flag bookkeeping for them.
 */
public class ActivityArticleMagazineListBindingImpl extends ActivityArticleMagazineListBinding {

    /**
     * Describes where the three included layouts sit in the 11-slot bindings array, so mapBindings
     * can create their child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The includes hang off slot 0, the root layout. The layouts named here land in slots 8, 9
        // and 10, in the same order as the layout ids, so reordering one array without the others
        // would put the wrong child binding in a slot.
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar", "include_empty_magazine_list", "include_loading_error"},
            new int[] {8, 9, 10},
            new int[] {R.layout.include_toolbar, R.layout.include_empty_magazine_list, R.layout.include_loading_error});
    }

    public ActivityArticleMagazineListBindingImpl(View root) {
        // mapBindings walks the view tree once and returns 11 entries indexed by the slot numbers
        // used below; no binding component is passed, and the final null means no views are
        // located by id.
        this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludes, null));
    }
    private ActivityArticleMagazineListBindingImpl(View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects; slot 9 is the
        // empty-list include and slot 8 the toolbar, so the argument order differs from the slot
        // order.
        super(null, root
            , (IncludeEmptyMagazineListBinding) bindings[9]
            , (IncludeToolbarBinding) bindings[8]
            , (IncludeLoadingErrorBinding) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (NonScrollRecyclerView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (NonScrollRecyclerView) bindings[3]
            );
        // Registering each included binding as contained lets its changes and pending work roll up
        // into this binding; the null checks cover an include missing from the mapped tree.
        ViewDataBinding emptyBinding = this.empty;
        if (emptyBinding != null) {
            setContainedBinding(emptyBinding);
        }
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ViewDataBinding loadingErrorBinding = this.loadingError;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover tag after binding.
        this.magazineActionImage.setTag(null);
        this.magazineListTitle.setTag(null);
        this.magazineList.setTag(null);
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.membershipActionImage.setTag(null);
        this.membershipListTitle.setTag(null);
        this.membershipList.setTag(null);
        // Storing this binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the field initializer's all-ones value with 0x4000 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Sets every dirty bit (-1), not just 0x2000, so executeBindings re-reads every LiveData from
     * the new model and re-registers observers on it. With a null model, each LiveData local
     * becomes null, registrations receive null, and the boolean values unbox to false.
     */
    public void setViewModel(ArticleMagazineListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        // Lets anything observing this binding's viewModel property hear of the swap before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the generic variable path sets nothing; the view
        // model can only be supplied through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. Every block mask in executeBindings contains
                // 0x4000, so this one bit refreshes all views, and the includes are invalidated so
                // they rebind in the same pass.
                mDirtyFlags = 0x4000L;
        }
        toolbar.invalidateAll();
        empty.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit or when any of the three
        // includes still has its own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to the includes too, so LiveData observed inside them follows
        // the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    // Marks the flag of the changed observable; field id 0 means every property changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings (1 to 5, 7
        // to 10, 12), while cases 0, 6 and 11 take the included bindings. Each handler sets bit 1
        // << id, so id 9 sets 0x200, and it returns true to ask for a rebind; any other fieldId
        // returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMagazineListVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFrameLayoutVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMembershipClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelMagazineAdapter((MutableLiveData<ArticleMagazineListAdapter>) object, fieldId);
            case 6 :
                return onChangeEmpty((IncludeEmptyMagazineListBinding) object, fieldId);
            case 7 :
                return onChangeViewModelMembershipListVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLoadingErrorVisible((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMagazineClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 10 :
                return onChangeViewModelMembershipAdapter((MutableLiveData<ArticleMembershipListAdapter>) object, fieldId);
            case 11 :
                return onChangeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
            case 12 :
                return onChangeViewModelLoadingErrorClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
        }
        // An unknown local id is ignored and reports no change.
        return false;
    }
    /**
     * The include bits 0x1, 0x40 and 0x800 set here and in the two sibling handlers appear in no
     * mask in executeBindings. They only keep hasPendingBindings true, and the includes themselves
     * are executed unconditionally at the end of executeBindings.
     */
    private boolean onChangeToolbar(IncludeToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Pairs with registration id 1 in executeBindings; its bit 0x2 selects the block that
     * recomputes visibility for the magazine image, title and list.
     */
    private boolean onChangeViewModelMagazineListVisible(MutableLiveData<Boolean> viewModelMagazineListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameLayoutVisible(MutableLiveData<Boolean> viewModelFrameLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(MutableLiveData<Boolean> viewModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembershipClickListener(MutableLiveData<View.OnClickListener> viewModelMembershipClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMagazineAdapter(MutableLiveData<ArticleMagazineListAdapter> viewModelMagazineAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(IncludeEmptyMagazineListBinding empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembershipListVisible(MutableLiveData<Boolean> viewModelMembershipListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingErrorVisible(MutableLiveData<Boolean> viewModelLoadingErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMagazineClickListener(MutableLiveData<View.OnClickListener> viewModelMagazineClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembershipAdapter(MutableLiveData<ArticleMembershipListAdapter> viewModelMembershipAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingError(IncludeLoadingErrorBinding loadingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingErrorClickListener(MutableLiveData<View.OnClickListener> viewModelLoadingErrorClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind: it snapshots and clears the dirty bits, reads
     * only the LiveData whose mask matches, writes only the views whose mask matches, then
     * executes the three includes.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change flagged during this pass
        // is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleMagazineListViewModel viewModel = mViewModel;
        // These two start with defaults because their blocks below have no else branch; every
        // other local gets a value on each path.
        int loadingErrorVisibility = 0;
        View.OnClickListener loadingErrorClickListener = null;
        int magazineListVisibility;
        int frameLayoutVisibility;
        int emptyVisibility;
        ArticleMagazineListAdapter magazineAdapter;
        int membershipListVisibility;
        View.OnClickListener magazineClickListener;
        ArticleMembershipListAdapter membershipAdapter;
        View.OnClickListener membershipClickListener;

        // 0x77be is the union of all masks below: bits 1 to 5, 7 to 10 and 12, plus 0x2000 and
        // 0x4000. Each inner mask is one field bit ORed with 0x6000. For example, after
        // emptyVisible changes only 0x8 is set, so 0x8 & 0x6008 is non-zero and the empty-view
        // block runs, while 0x8 & 0x6002 is zero and the magazine block is skipped.
        if ((dirtyFlags & 0x77beL) != 0) {
            if ((dirtyFlags & 0x6002L) != 0) {
                MutableLiveData viewModelMagazineListVisible;
                if (viewModel != null) {
                    viewModelMagazineListVisible = viewModel.magazineListVisible;
                } else {
                    viewModelMagazineListVisible = null;
                }
                // Registers this binding on the LiveData under local id 1 so later values come
                // back through onFieldChange; repeating it on each pass follows a view model swap
                // to the new LiveData.
                updateLiveDataRegistration(1, viewModelMagazineListVisible);
                // safeUnbox turns a null LiveData or null value into false before
                // VisibilityUtil.visibleOrGone picks the visibility int.
                magazineListVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelMagazineListVisible != null ? (Boolean) viewModelMagazineListVisible.getValue() : null));
            } else {
                // The placeholder 0 is never applied, because the write below is guarded by the
                // same 0x6002 mask.
                magazineListVisibility = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                MutableLiveData viewModelFrameLayoutVisible;
                if (viewModel != null) {
                    viewModelFrameLayoutVisible = viewModel.frameLayoutVisible;
                } else {
                    viewModelFrameLayoutVisible = null;
                }
                updateLiveDataRegistration(2, viewModelFrameLayoutVisible);
                frameLayoutVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelFrameLayoutVisible != null ? (Boolean) viewModelFrameLayoutVisible.getValue() : null));
            } else {
                frameLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                MutableLiveData viewModelEmptyVisible;
                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.emptyVisible;
                } else {
                    viewModelEmptyVisible = null;
                }
                updateLiveDataRegistration(3, viewModelEmptyVisible);
                emptyVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? (Boolean) viewModelEmptyVisible.getValue() : null));
            } else {
                emptyVisibility = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                MutableLiveData viewModelMembershipClickListener;
                if (viewModel != null) {
                    viewModelMembershipClickListener = viewModel.membershipClickListener;
                } else {
                    viewModelMembershipClickListener = null;
                }
                updateLiveDataRegistration(4, viewModelMembershipClickListener);
                // The listener value is passed on unchanged; a null value clears the click
                // listener on the membership action image.
                if (viewModelMembershipClickListener != null) {
                    membershipClickListener = (View.OnClickListener) viewModelMembershipClickListener.getValue();
                } else {
                    membershipClickListener = null;
                }
            } else {
                membershipClickListener = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                MutableLiveData viewModelMagazineAdapter;
                if (viewModel != null) {
                    viewModelMagazineAdapter = viewModel.magazineAdapter;
                } else {
                    viewModelMagazineAdapter = null;
                }
                updateLiveDataRegistration(5, viewModelMagazineAdapter);
                if (viewModelMagazineAdapter != null) {
                    magazineAdapter = (ArticleMagazineListAdapter) viewModelMagazineAdapter.getValue();
                } else {
                    magazineAdapter = null;
                }
            } else {
                magazineAdapter = null;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                MutableLiveData viewModelMembershipListVisible;
                if (viewModel != null) {
                    viewModelMembershipListVisible = viewModel.membershipListVisible;
                } else {
                    viewModelMembershipListVisible = null;
                }
                updateLiveDataRegistration(7, viewModelMembershipListVisible);
                membershipListVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelMembershipListVisible != null ? (Boolean) viewModelMembershipListVisible.getValue() : null));
            } else {
                membershipListVisibility = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                MutableLiveData viewModelLoadingErrorVisible;
                if (viewModel != null) {
                    viewModelLoadingErrorVisible = viewModel.loadingErrorVisible;
                } else {
                    viewModelLoadingErrorVisible = null;
                }
                updateLiveDataRegistration(8, viewModelLoadingErrorVisible);
                loadingErrorVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelLoadingErrorVisible != null ? (Boolean) viewModelLoadingErrorVisible.getValue() : null));
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                MutableLiveData viewModelMagazineClickListener;
                if (viewModel != null) {
                    viewModelMagazineClickListener = viewModel.magazineClickListener;
                } else {
                    viewModelMagazineClickListener = null;
                }
                updateLiveDataRegistration(9, viewModelMagazineClickListener);
                if (viewModelMagazineClickListener != null) {
                    magazineClickListener = (View.OnClickListener) viewModelMagazineClickListener.getValue();
                } else {
                    magazineClickListener = null;
                }
            } else {
                magazineClickListener = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                MutableLiveData viewModelMembershipAdapter;
                if (viewModel != null) {
                    viewModelMembershipAdapter = viewModel.membershipAdapter;
                } else {
                    viewModelMembershipAdapter = null;
                }
                updateLiveDataRegistration(10, viewModelMembershipAdapter);
                if (viewModelMembershipAdapter != null) {
                    membershipAdapter = (ArticleMembershipListAdapter) viewModelMembershipAdapter.getValue();
                } else {
                    membershipAdapter = null;
                }
            } else {
                membershipAdapter = null;
            }
            // 0x7000 is the loadingErrorClickListener bit 0x1000 plus 0x6000.
            if ((dirtyFlags & 0x7000L) != 0) {
                MutableLiveData viewModelLoadingErrorClickListener;
                if (viewModel != null) {
                    viewModelLoadingErrorClickListener = viewModel.loadingErrorClickListener;
                } else {
                    viewModelLoadingErrorClickListener = null;
                }
                updateLiveDataRegistration(12, viewModelLoadingErrorClickListener);
                if (viewModelLoadingErrorClickListener != null) {
                    loadingErrorClickListener = (View.OnClickListener) viewModelLoadingErrorClickListener.getValue();
                }
            }
        } else {
            // Reached only when no bit in 0x77be is set, for instance when only an include bit is
            // set; every apply mask below lies inside 0x77be, so these defaults are never written
            // to a view.
            loadingErrorVisibility = 0;
            magazineListVisibility = 0;
            frameLayoutVisibility = 0;
            emptyVisibility = 0;
            membershipListVisibility = 0;
            loadingErrorClickListener = null;
            magazineAdapter = null;
            magazineClickListener = null;
            membershipClickListener = null;
            membershipAdapter = null;
        }
        // Each apply block repeats its read block's mask, so a view is touched only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.empty.getRoot().setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.loadingError.getRoot().setVisibility(loadingErrorVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The retry listener is set before the loading-error include is executed below, so the
            // include has the new listener when it runs.
            this.loadingError.setRetryListener(loadingErrorClickListener);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.magazineActionImage.setOnClickListener(magazineClickListener);
        }
        // One flag drives three views: the magazine action image, its title and the list share
        // magazineListVisibility.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.magazineActionImage.setVisibility(magazineListVisibility);
            this.magazineListTitle.setVisibility(magazineListVisibility);
            this.magazineList.setVisibility(magazineListVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // A null adapter, from a null view model or an empty LiveData, is passed straight to
            // setAdapter.
            this.magazineList.setAdapter(magazineAdapter);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.membershipActionImage.setOnClickListener(membershipClickListener);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.membershipActionImage.setVisibility(membershipListVisibility);
            this.membershipListTitle.setVisibility(membershipListVisibility);
            this.membershipList.setVisibility(membershipListVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.membershipList.setAdapter(membershipAdapter);
        }
        // The includes are executed after this binding's own writes, whether or not any of their
        // bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(empty);
        executeBindingsOn(loadingError);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.magazineListVisible
        flag 2 (0x4L): viewModel.frameLayoutVisible
        flag 3 (0x8L): viewModel.emptyVisible
        flag 4 (0x10L): viewModel.membershipClickListener
        flag 5 (0x20L): viewModel.magazineAdapter
        flag 6 (0x40L): empty
        flag 7 (0x80L): viewModel.membershipListVisible
        flag 8 (0x100L): viewModel.loadingErrorVisible
        flag 9 (0x200L): viewModel.magazineClickListener
        flag 10 (0x400L): viewModel.membershipAdapter
        flag 11 (0x800L): loadingError
        flag 12 (0x1000L): viewModel.loadingErrorClickListener
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
