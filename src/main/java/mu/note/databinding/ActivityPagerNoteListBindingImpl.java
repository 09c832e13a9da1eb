/*
 * Binds the pager note list screen's views to a PagerNoteListViewModel: a SwipeRefreshLayout
 * around a RecyclerView, plus the toolbar, empty-list and loading-error includes. Each LiveData
 * the layout reads sets its own bit in mDirtyFlags when it changes. executeBindings later takes
 * and clears those bits, re-reads only the LiveData whose mask matches, and pushes the values into
 * the views. setViewModel and invalidateAll mark bits and request a rebind, and setLifecycleOwner
 * must supply an owner before the LiveData registrations can observe anything. The three include
 * bindings are invalidated, given the lifecycle owner and bound together with this one.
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
import mu.note.adapter.noteList.InterestNoteListAdapter;
import mu.note.presentation.pager.PagerNoteListViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityPagerNoteListBindingImpl extends ActivityPagerNoteListBinding  {

    /**
     * Places three included layouts under the root (slot 0). The toolbar, empty-list and
     * loading-error layouts fill slots 3, 4 and 5 of the six slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar", "include_empty_note_list", "include_loading_error"},
                new int[] {3, 4, 5},
                new int[] {R.layout.include_toolbar, R.layout.include_empty_note_list,
                R.layout.include_loading_error});
    }
    /**
     * Bit set of pending changes, laid out as in the flag mapping at the end of the class. Bit 9
     * (0x200) is not listed there and is only set by the all-ones value that setViewModel writes.
     * The field starts fully dirty until the constructor's invalidateAll replaces it with 0x400.
     * Reads and writes are guarded by this.
     */
    public long mDirtyFlags = -1;
    public ActivityPagerNoteListBindingImpl(View root) {
        // mapBindings walks the root and fills a six-slot array. Slot 0 is the root
        // RelativeLayout, 1 the SwipeRefreshLayout, 2 the RecyclerView and 3 to 5 the include
        // bindings, matching the casts in the private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 6, sIncludes, null));
    }
    private ActivityPagerNoteListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyNoteListBinding) bindings[4]
            , (IncludeToolbarBinding) bindings[3]
            , (IncludeLoadingErrorBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
        );
        // Registers each include that was found as a child binding of this one.
        if (this.emptyBinding != null) {
            this.setContainedBinding(emptyBinding);
        }
        if (this.toolbarBinding != null) {
            this.setContainedBinding(toolbarBinding);
        }
        if (this.loadingErrorBinding != null) {
            this.setContainedBinding(loadingErrorBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the view tags now that the views are held in fields.
        this.noteRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind, so the first executeBindings reads every LiveData and applies the
        // refresh colours.
        invalidateAll();
    }

    /**
     * Writing -1 dirties every bit, including 0x200, so the next pass re-reads all six LiveData
     * from the new model and moves each registration to it. A null model makes each registration
     * null, and every bound listener, adapter or flag becomes null or false.
     */
    public void setViewModel(PagerNoteListViewModel viewModel) {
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
                mDirtyFlags = 0x400L;
        }
        toolbarBinding.invalidateAll();
        emptyBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to fieldId 0, the notice that the observed object as a
     * whole changed. It ORs in its own bit and returns true so the base class schedules a rebind.
     * Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelNoRecordsVisible(MutableLiveData<Boolean> ViewModelNoRecordsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include helpers set bits 0x2, 0x4 and 0x40. These bits select no view update here and
     * only make hasPendingBindings report work, because the includes rebind themselves in
     * executeBindingsOn.
     */
    private boolean onChangeIncludeRecordToolbar(IncludeToolbarBinding IncludeRecordToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoRecord(IncludeEmptyNoteListBinding IncludeNoRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupAdapterLiveData(MutableLiveData<InterestNoteListAdapter> ViewModelGroupAdapterLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoRecordsVisibleColour(MutableLiveData<Boolean> ViewModelNoRecordsVisibleColour, int fieldId) {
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
    private boolean onChangeIncludeNoInternet(IncludeLoadingErrorBinding IncludeNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnReloadNoteListListener(MutableLiveData<View.OnClickListener> ViewModelOnReloadNoteListListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupAdapterRefreshingLiveData(MutableLiveData<Boolean> ViewModelGroupAdapterRefreshingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoRecordsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeRecordToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludeNoRecord((IncludeEmptyNoteListBinding) object, fieldId);
            case 3 :
                return onChangeViewModelGroupAdapterLiveData((MutableLiveData<InterestNoteListAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelNoRecordsVisibleColour((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOnRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 6 :
                return onChangeIncludeNoInternet((IncludeLoadingErrorBinding) object, fieldId);
            case 7 :
                return onChangeViewModelOnReloadNoteListListener((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 8 :
                return onChangeViewModelGroupAdapterRefreshingLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots the bits and clears them under the lock. A change that arrives while binding
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so that the whole pass works against a single model.
        PagerNoteListViewModel viewModel = mViewModel;
        int viewModelNoRecordsVisibleViewModelHideView1ViewGONEViewVISIBLE;
        boolean viewModelGroupAdapterRefreshingLiveDataGet;
        InterestNoteListAdapter viewModelGroupAdapterLiveDataGet;
        int viewModelNoRecordsVisibleViewModelHideViewViewGONEViewVISIBLE;
        View.OnClickListener viewModelOnReloadNoteListListenerGet;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListenerGet;
        // 0x7b9 is the union of the six LiveData masks. When none matches, as when only an include
        // bit is set, every local takes its default. Each view setter below is then skipped
        // because it checks the same mask.
        if ((dirtyFlags & 0x7b9L) != 0) {
            // Each mask is the field's own bit plus 0x600, which is bit 9 from setViewModel
            // together with the full-rebind bit. Example: if only noRecordsVisible changes,
            // dirtyFlags is 0x1, and 0x1 & 0x601 is non-zero while 0x1 & 0x610 is zero. Only this
            // branch re-reads, and only the loading-error visibility is set below.
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<Boolean> viewModelNoRecordsVisible = null;
                if (viewModel != null) {
                    viewModelNoRecordsVisible = viewModel.noRecordsVisible;
                }
                // Observes the LiveData under local id 0 and replaces whatever was observed there
                // before. A null model passes null here, which drops the observation.
                updateLiveDataRegistration(0, viewModelNoRecordsVisible);
                // safeUnbox turns a null LiveData or a null value into false before visibleOrGone
                // maps it to the int given to setVisibility.
                viewModelNoRecordsVisibleViewModelHideView1ViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelNoRecordsVisible != null ? (Boolean) viewModelNoRecordsVisible.getValue() : null));
            } else {
                viewModelNoRecordsVisibleViewModelHideView1ViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<InterestNoteListAdapter> viewModelGroupAdapterLiveData = null;
                if (viewModel != null) {
                    viewModelGroupAdapterLiveData = viewModel.groupAdapterLiveData;
                }
                // Local id 3 ties adapter changes to onChangeViewModelGroupAdapterLiveData and bit
                // 0x8.
                updateLiveDataRegistration(3, viewModelGroupAdapterLiveData);
                if (viewModelGroupAdapterLiveData != null) {
                    viewModelGroupAdapterLiveDataGet = (InterestNoteListAdapter) viewModelGroupAdapterLiveData.getValue();
                } else {
                    viewModelGroupAdapterLiveDataGet = null;
                }
            } else {
                viewModelGroupAdapterLiveDataGet = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<Boolean> viewModelNoRecordsVisibleColour = null;
                if (viewModel != null) {
                    viewModelNoRecordsVisibleColour = viewModel.noRecordsVisibleColour;
                }
                updateLiveDataRegistration(4, viewModelNoRecordsVisibleColour);
                viewModelNoRecordsVisibleViewModelHideViewViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelNoRecordsVisibleColour != null ? (Boolean) viewModelNoRecordsVisibleColour.getValue() : null));
            } else {
                viewModelNoRecordsVisibleViewModelHideViewViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<SwipeRefreshLayout.OnRefreshListener> viewModelOnRefreshListener = null;
                if (viewModel != null) {
                    viewModelOnRefreshListener = viewModel.onRefreshListener;
                }
                updateLiveDataRegistration(5, viewModelOnRefreshListener);
                if (viewModelOnRefreshListener != null) {
                    viewModelOnRefreshListenerGet = (SwipeRefreshLayout.OnRefreshListener) viewModelOnRefreshListener.getValue();
                } else {
                    viewModelOnRefreshListenerGet = null;
                }
            } else {
                viewModelOnRefreshListenerGet = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<View.OnClickListener> viewModelOnReloadNoteListListener = null;
                if (viewModel != null) {
                    viewModelOnReloadNoteListListener = viewModel.onReloadNoteListListener;
                }
                updateLiveDataRegistration(7, viewModelOnReloadNoteListListener);
                if (viewModelOnReloadNoteListListener != null) {
                    viewModelOnReloadNoteListListenerGet = (View.OnClickListener) viewModelOnReloadNoteListListener.getValue();
                } else {
                    viewModelOnReloadNoteListListenerGet = null;
                }
            } else {
                viewModelOnReloadNoteListListenerGet = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData<Boolean> viewModelGroupAdapterRefreshingLiveData = null;
                if (viewModel != null) {
                    viewModelGroupAdapterRefreshingLiveData = viewModel.groupAdapterRefreshingLiveData;
                }
                updateLiveDataRegistration(8, viewModelGroupAdapterRefreshingLiveData);
                // A null LiveData or a null value unboxes to false.
                viewModelGroupAdapterRefreshingLiveDataGet = ViewDataBinding.safeUnbox(viewModelGroupAdapterRefreshingLiveData != null ? (Boolean) viewModelGroupAdapterRefreshingLiveData.getValue() : null);
            } else {
                viewModelGroupAdapterRefreshingLiveDataGet = false;
            }
        } else {
            viewModelGroupAdapterRefreshingLiveDataGet = false;
            viewModelNoRecordsVisibleViewModelHideView1ViewGONEViewVISIBLE = 0;
            viewModelNoRecordsVisibleViewModelHideViewViewGONEViewVISIBLE = 0;
            viewModelOnReloadNoteListListenerGet = null;
            viewModelGroupAdapterLiveDataGet = null;
            viewModelOnRefreshListenerGet = null;
        }
        if ((dirtyFlags & 0x610L) != 0) {
            emptyBinding.getRoot().setVisibility(viewModelNoRecordsVisibleViewModelHideViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            loadingErrorBinding.getRoot().setVisibility(viewModelNoRecordsVisibleViewModelHideView1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            loadingErrorBinding.setRetryListener(viewModelOnReloadNoteListListenerGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Sets whatever adapter the LiveData holds, null included, whenever bit 0x8 or a full
            // rebind is pending.
            this.noteRecyclerView.setAdapter(viewModelGroupAdapterLiveDataGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Passing false, which is what a missing model yields, stops the refresh indicator.
            this.refreshLayout.setRefreshing(viewModelGroupAdapterRefreshingLiveDataGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelOnRefreshListenerGet);
        }
        // Colour resources are applied only when the full-rebind bit is set, which both
        // invalidateAll and setViewModel's -1 include. Ordinary LiveData changes skip this block.
        if ((dirtyFlags & 0x400L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_primary));
        }
        // The includes bind after this binding's own views, each from its own dirty state.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(loadingErrorBinding);
    }
    /* dirty flag mapping
        flag 0 (0x1L): viewModel.noRecordsVisible
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): emptyBinding
        flag 3 (0x8L): viewModel.groupAdapterLiveData
        flag 4 (0x10L): viewModel.noRecordsVisibleColour
        flag 5 (0x20L): viewModel.onRefreshListener
        flag 6 (0x40L): loadingErrorBinding
        flag 7 (0x80L): viewModel.onReloadNoteListListener
        flag 8 (0x100L): viewModel.groupAdapterRefreshingLiveData
        flag 10 (0x400L): full rebind
    */
}
