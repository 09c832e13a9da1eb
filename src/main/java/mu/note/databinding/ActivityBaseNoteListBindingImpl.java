/*
 * Binds the note list screen to a NoteListViewModel. The adapter goes to the RecyclerView, and the
 * refresh state and listener go to the SwipeRefreshLayout. A retry listener goes to the
 * loading-error child binding, and two Boolean LiveData fields show or hide the empty-list and
 * loading-error layouts. The three included layouts are child bindings that receive invalidation,
 * pending checks, lifecycle owner and binding passes. A LiveData change reaches onFieldChange,
 * which sets one bit in mDirtyFlags and requests a rebind; executeBindings then takes and clears
 * the bits and re-applies only what they guard. Bits: 0x1 loading-error visibility, 0x2 toolbar,
 * 0x4 empty list, 0x8 adapter, 0x10 empty-list visibility, 0x20 refresh listener, 0x40 loading
 * error, 0x80 retry listener, 0x100 refreshing, 0x200 set only by setViewModel's -1, and 0x400
 * full invalidation.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.noteList.NoteListAdapter;
import mu.note.presentation.noteList.NoteListViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityBaseNoteListBindingImpl extends ActivityBaseNoteListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 the SwipeRefreshLayout and 2 the
        // RecyclerView. Slots 3, 4 and 5 are the toolbar, empty-list and loading-error bindings
        // included inside slot 0. No view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar", "include_empty_note_list", "include_loading_error"}, new int[] {3, 4, 5},
            new int[] { R.layout.include_toolbar, R.layout.include_empty_note_list, R.layout.include_loading_error});
    }

    public ActivityBaseNoteListBindingImpl(View root) {
        // mapBindings fills a six-element array in one walk of the view tree. The array follows
        // the slot numbers above, not the order of the superclass constructor's parameters, which
        // take slots 4, 3, 5, 2 and 1 in that order.
        this(root, ViewDataBinding.mapBindings(null, root, 6, sIncludes, null));
    }
    private ActivityBaseNoteListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyNoteListBinding) bindings[4]
            , (IncludeToolbarBinding) bindings[3]
            , (IncludeLoadingErrorBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Each included binding is registered as contained, so it is driven by this binding's
        // passes. The null checks skip any include slot that mapBindings left empty.
        ViewDataBinding emptyNoteListBinding = this.includeEmptyNoteList;
        if (emptyNoteListBinding != null) {
            setContainedBinding(emptyNoteListBinding);
        }
        ViewDataBinding toolbarBinding = this.includeToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ViewDataBinding loadingErrorBinding = this.includeLoadingError;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Clearing the mapping tags and tagging the root with this binding lets the root be mapped
        // back to it.
        root.setTag(R.id.dataBinding, this);
        // The all-ones initial flags become 0x400, which lies inside every value mask, so the
        // first pass sets all the views.
        invalidateAll();
    }

    /**
     * -1 marks every bit dirty, including 0x200. All six LiveData fields are then re-read from the
     * new model, and each observer slot is moved onto them.
     */
    public void setViewModel(NoteListViewModel viewModel) {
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

    /**
     * 0x400 belongs to the constant color bindings and is part of all six value masks (for example
     * 0x601 = 0x400|0x200|0x1), so it refreshes every view. Each child binding is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        this.includeToolbar.invalidateAll();
        this.includeEmptyNoteList.invalidateAll();
        this.includeLoadingError.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of its three children still has dirty bits. The children are
     * checked in the same order as they are bound.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includeEmptyNoteList.hasPendingBindings()) {
            return true;
        }
        if (this.includeLoadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field ids 0, 3, 4, 5, 7 and 8 match the LiveData slots given to
     * updateLiveDataRegistration; ids 1, 2 and 6 are the child bindings. Each handler ORs in the
     * bit 1 << id, so id 5, for example, sets 0x20.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingErrorVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludeEmptyNoteList((IncludeEmptyNoteListBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAdapter((MutableLiveData<NoteListAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyListVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOnRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 6 :
                return onChangeIncludeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
            case 7 :
                return onChangeViewModelRetryListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 8 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole object changed
    private boolean onChangeViewModelLoadingErrorVisibility(MutableLiveData<Boolean> ViewModelLoadingErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The child bits 0x2, 0x4 and 0x40 appear in no mask in executeBindings. A child change
     * therefore only marks this binding pending, while executeBindingsOn rebinds the child.
     */
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyNoteList(IncludeEmptyNoteListBinding IncludeEmptyNoteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(MutableLiveData<NoteListAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked case: when emptyListVisibility posts a value, this sets 0x10. In executeBindings 0x10
     * & 0x7b9 is non-zero, but only the 0x610 block matches, so only the empty-list root's
     * visibility is updated.
     */
    private boolean onChangeViewModelEmptyListVisibility(MutableLiveData<Boolean> ViewModelEmptyListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> ViewModelOnRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoadingError(IncludeLoadingErrorBinding IncludeLoadingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryListener(MutableLiveData<View.OnClickListener> ViewModelRetryListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passing the owner to each child lets the children's own LiveData observers follow the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyNoteList.setLifecycleOwner(lifecycleOwner);
        this.includeLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps any change that arrives during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelEmptyListVisibilityGet = null;
        int viewModelEmptyListVisibilityViewVISIBLEViewGONE = 0;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListenerGet = null;
        View.OnClickListener viewModelRetryListenerGet = null;
        MutableLiveData<Boolean> viewModelRefreshing = null;
        Boolean viewModelRefreshingGet = null;
        MutableLiveData<Boolean> viewModelEmptyListVisibility = null;
        MutableLiveData<View.OnClickListener> viewModelRetryListener = null;
        MutableLiveData<SwipeRefreshLayout.OnRefreshListener> viewModelOnRefreshListener = null;
        MutableLiveData<NoteListAdapter> viewModelAdapter = null;
        NoteListViewModel viewModel = mViewModel;
        NoteListAdapter viewModelAdapterGet = null;
        MutableLiveData<Boolean> viewModelLoadingErrorVisibility = null;
        Boolean viewModelLoadingErrorVisibilityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingErrorVisibilityGet = false;
        int viewModelLoadingErrorVisibilityViewVISIBLEViewGONE = 0;

        // 0x7b9 is the union of the six value masks. It leaves out the child bits 0x2, 0x4 and
        // 0x40, so a child-only change skips every read.
        if ((dirtyFlags & 0x7b9L) != 0) {


                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingErrorVisibility
                            viewModelLoadingErrorVisibility = viewModel.loadingErrorVisibility;
                        }
                        // Each run of this block moves observer slot 0 onto the LiveData that the
                        // current model holds, or onto null when there is no model.
                        updateLiveDataRegistration(0, viewModelLoadingErrorVisibility);


                        if (viewModelLoadingErrorVisibility != null) {
                            // read viewModel.loadingErrorVisibility.getValue()
                            viewModelLoadingErrorVisibilityGet = viewModelLoadingErrorVisibility.getValue();
                        }


                        // read safeUnbox(viewModel.loadingErrorVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingErrorVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoadingErrorVisibilityGet);
                        // A null Boolean, whether from a null model, a missing LiveData or an
                        // unset value, is unboxed to false. VisibilityUtil.visibleOrGone then
                        // picks the visibility int from it.
                        viewModelLoadingErrorVisibilityViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingErrorVisibilityGet);
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                        }
                        updateLiveDataRegistration(3, viewModelAdapter);


                        if (viewModelAdapter != null) {
                            // read viewModel.adapter.getValue()
                            viewModelAdapterGet = viewModelAdapter.getValue();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyListVisibility
                            viewModelEmptyListVisibility = viewModel.emptyListVisibility;
                        }
                        updateLiveDataRegistration(4, viewModelEmptyListVisibility);


                        if (viewModelEmptyListVisibility != null) {
                            // read viewModel.emptyListVisibility.getValue()
                            viewModelEmptyListVisibilityGet = viewModelEmptyListVisibility.getValue();
                        }


                        // Same null-to-false rule as for the loading-error flag, applied inline.
                        viewModelEmptyListVisibilityViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelEmptyListVisibilityGet));
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onRefreshListener
                            viewModelOnRefreshListener = viewModel.onRefreshListener;
                        }
                        updateLiveDataRegistration(5, viewModelOnRefreshListener);

                        if (viewModelOnRefreshListener != null) {
                            // read viewModel.onRefreshListener.getValue()
                            viewModelOnRefreshListenerGet = viewModelOnRefreshListener.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.retryListener
                            viewModelRetryListener = viewModel.retryListener;
                        }
                        updateLiveDataRegistration(7, viewModelRetryListener);

                        if (viewModelRetryListener != null) {
                            // read viewModel.retryListener.getValue()
                            viewModelRetryListenerGet = viewModelRetryListener.getValue();
                        }
                }
                // 0x700 = 0x400|0x200|0x100. A null value unboxes to false, so the refresh
                // indicator is switched off.
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.refreshing;
                        }
                        updateLiveDataRegistration(8, viewModelRefreshing);


                        if (viewModelRefreshing != null) {
                            // read viewModel.refreshing.getValue()
                            viewModelRefreshingGet = viewModelRefreshing.getValue();
                        }


                        // read safeUnbox(viewModel.refreshing.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = ViewDataBinding.safeUnbox(viewModelRefreshingGet);
                }
        }
        // Each update below repeats the mask of the block that computed its value, so a default
        // left by a skipped block is never written to a view.
        if ((dirtyFlags & 0x610L) != 0) {

            this.includeEmptyNoteList.getRoot().setVisibility(viewModelEmptyListVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.includeLoadingError.getRoot().setVisibility(viewModelLoadingErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The retry listener goes to the loading-error child binding through its setter rather
            // than to a view.
            this.includeLoadingError.setRetryListener(viewModelRetryListenerGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // With no model, or an unset LiveData, null is passed straight to setAdapter.
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            DataBindingAttribute.setRefreshListener(this.swipeRefresh, viewModelOnRefreshListenerGet);
        }
        // The colors are resolved from resources and reapplied only on a full invalidation
        // (0x400), or after setViewModel's -1.
        if ((dirtyFlags & 0x400L) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh,  ViewDataBinding.getColorFromResource(swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh,  ViewDataBinding.getColorFromResource(swipeRefresh, R.color.surface_primary));
        }
        // The children bind after this binding's own views, in the order toolbar, empty list,
        // loading error.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeEmptyNoteList);
        executeBindingsOn(this.includeLoadingError);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
