/*
 * Binds the magazine search-result screen to its view model, and also shows a keyword in the
 * empty-result layout. Each observed LiveData owns one bit of dirtyFlags: onFieldChange sets bits,
 * and executeBindings snapshots and clears them, rereads the matching sources, re-registers their
 * observers and writes only the affected views. The keyword comes from a two-level chain, the view
 * model's searchItem LiveData and the itemName LiveData inside its value, so both levels are
 * observed and a change at either level rebuilds it. Bit 0x400, set by invalidateAll and therefore
 * by setViewModel, forces a full pass.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.presentation.search.SearchItemViewModel;
import mu.note.presentation.search.fragment.MagazineSearchResultViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentMagazineSearchResultBindingImpl extends FragmentMagazineSearchResultBinding {

    // Data Binding -------------------------------------------------------------------------------------
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the RecyclerView's view id to slot 4, so mapBindings locates it through its id; unlike
     * the other mapped views, its tag is not cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits under synchronized(this): bit 1 << id for local field ids 0 to 8 (0x1 to
     * 0x100), plus 0x400 for full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots: 0 is the root FrameLayout, 1 the SwipeRefreshLayout, 2 and 3 the included
        // empty-result and loading-error layouts placed under slot 0, and 4 the RecyclerView found
        // through viewIdMap.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"include_empty_search_result", "include_loading_error"}, new int[]{2, 3},
                          new int[]{R.layout.include_empty_search_result, R.layout.include_loading_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_view, 4);
    }


    public FragmentMagazineSearchResultBindingImpl(final View root) {
        // mapBindings must run before super so its results can fill the final fields, hence the
        // private constructor taking the mapped array.
        this(root, ViewDataBinding.mapBindings(null, root, 5, includedLayouts, viewIdMap));
    }

    // Receives the views mapped from the root before the superclass is built
    private FragmentMagazineSearchResultBindingImpl(final View root, final Object[] objects) {
        super(null, root, (IncludeEmptySearchResultBinding) objects[2],
              (IncludeLoadingErrorBinding) objects[3], (RecyclerView) objects[4], (SwipeRefreshLayout) objects[1]);

        // setContainedBinding registers each include as contained in this binding, so this binding
        // can drive its rebinds; a null include is skipped.
        if (includeEmptySearchResult != null) {
            setContainedBinding(includeEmptySearchResult);
        }
        if (includeLoadingError != null) {
            setContainedBinding(includeLoadingError);
        }

        ((FrameLayout) objects[0]).setTag(null);
        // Clears the tags of the tagged views and stores this binding on the root under
        // R.id.dataBinding. The closing invalidateAll ensures the first pass binds everything.
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Invalidate!
        invalidateAll();
    }

    /* ====================================================================== Core */

    // Overrides ----------------------------------------------------------------------------------
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x400. Every mask in executeBindings contains this bit, so
            // all sources are reread and the refresh colours, which only this bit triggers, are
            // set. Both includes are invalidated as well.
            dirtyFlags = 0x400L;
        }
        includeEmptySearchResult.invalidateAll();
        includeLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or either include has pending work; the
        // includes are checked outside this lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (includeEmptySearchResult.hasPendingBindings()) {
            return true;
        }

        //noinspection RedundantIfStatement
        if (includeLoadingError.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        // Cases are the slots used in executeBindings: 0 failToLoad, 1 searchItem, 2 its itemName,
        // 4 isEmpty, 5 swipeRefreshListener, 7 reloadClickListener and 8 isFetching. Slots 3 and 6
        // are the includes. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0: {
                result = onChangeViewModelFailToLoad((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeViewModelAdapter((MutableLiveData<SearchItemViewModel>) object, fieldId);
                break;
            }
            case 2: {
                result = onChangeViewModelItemName((MutableLiveData<String>) object, fieldId);
                break;
            }
            case 3: {
                result = onChangeIncludeEmptySearchResult((IncludeEmptySearchResultBinding) object, fieldId);
                break;
            }
            case 4: {
                result = onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 5: {
                result = onChangeViewModelRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
                break;
            }
            case 6: {
                result = onChangeIncludeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
                break;
            }
            case 7: {
                result = onChangeViewModelReloadClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
                break;
            }
            case 8: {
                result = onChangeViewModelIsFetching((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so their LiveData observers share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptySearchResult.setLifecycleOwner(lifecycleOwner);
        includeLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    // Binding ------------------------------------------------------------------------------------
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes that arrive during the pass
            // set bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final MagazineSearchResultViewModel viewModel = this.viewModel;
        // Placeholders written to views only when their mask matches. Inside a matching block each
        // is recomputed, so a null view model or LiveData gives null listeners and keyword, false
        // for fetching, and visibleOrGone(false) for the visibilities.
        int viewModelFailToLoadVisibility = 0;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        View.OnClickListener viewModelReloadClickListener = null;
        boolean viewModelIsFetching = false;
        String viewModelItemName = null;
        int viewModelIsEmptyVisibility = 0;

        // 0x7b7 is the union of the six read masks below. Bits 0x8 and 0x40, the include changes,
        // are left out, so an include-only change skips all reads and writes and only flushes the
        // includes at the end.
        if ((0x7b7L & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData failToLoadData = null;
                if (viewModel != null) {
                    // read viewModel.failToLoad
                    failToLoadData = viewModel.failToLoad;
                }
                updateLiveDataRegistration(0, failToLoadData);

                viewModelFailToLoadVisibility = VisibilityUtil.visibleOrGone(
                        ViewDataBinding.safeUnbox(failToLoadData != null ? (Boolean) failToLoadData.getValue() : null));
            }
            // Mask 0x606 covers both levels of the keyword chain. Example: replacing the
            // searchItem value sets 0x2, so this block rereads the new item, and registering slot
            // 2 on its itemName moves the observer off the old item. Later name edits then arrive
            // as bit 0x4 and rerun this same block.
            if ((dirtyFlags & 0x606L) != 0) {
                MutableLiveData adapterData = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    adapterData = viewModel.searchItem; // the shared search item, as NoteSearchResultViewModel names it
                }
                // Slot 1 watches the searchItem LiveData itself; without it, swapping the item
                // would leave the keyword bound to the old item's name.
                updateLiveDataRegistration(1, adapterData);

                SearchItemViewModel viewModelAdapterGetValue = null;
                if (adapterData != null) {
                    // read viewModel.adapter.getValue()
                    viewModelAdapterGetValue = (SearchItemViewModel) adapterData.getValue();
                }

                MutableLiveData itemNameData = null;
                // A null searchItem value leaves itemNameData null, so slot 2 is unregistered and
                // the keyword is bound as null.
                if (viewModelAdapterGetValue != null) {
                    // read viewModel.adapter.getValue().itemName
                    itemNameData = viewModelAdapterGetValue.itemName;
                }
                updateLiveDataRegistration(2, itemNameData);

                if (itemNameData != null) {
                    // read viewModel.adapter.getValue().itemName.getValue()
                    viewModelItemName = (String) itemNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData isEmptyData = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    isEmptyData = viewModel.isEmpty;
                }
                updateLiveDataRegistration(4, isEmptyData);

                // safeUnbox maps a null Boolean to false before visibleOrGone turns it into a
                // visibility; failToLoad above follows the same rule.
                viewModelIsEmptyVisibility = VisibilityUtil.visibleOrGone(
                        ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : null));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData refreshListenerData = null;
                if (viewModel != null) {
                    // read viewModel.swipeRefreshListener
                    refreshListenerData = viewModel.swipeRefreshListener;
                }
                updateLiveDataRegistration(5, refreshListenerData);

                if (refreshListenerData != null) {
                    // read viewModel.swipeRefreshListener.getValue()
                    viewModelRefreshListener = (SwipeRefreshLayout.OnRefreshListener) refreshListenerData.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData reloadClickListenerData = null;
                if (viewModel != null) {
                    // read viewModel.reloadClickListener
                    reloadClickListenerData = viewModel.reloadClickListener;
                }
                updateLiveDataRegistration(7, reloadClickListenerData);

                if (reloadClickListenerData != null) {
                    // read viewModel.reloadClickListener.getValue()
                    viewModelReloadClickListener = (View.OnClickListener) reloadClickListenerData.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData isFetchingData = null;
                if (viewModel != null) {
                    // read viewModel.isFetching
                    isFetchingData = viewModel.isFetching;
                }
                updateLiveDataRegistration(8, isFetchingData);

                // An unset isFetching becomes false, and that false is passed to setRefreshing,
                // which stops the spinner.
                viewModelIsFetching = ViewDataBinding.safeUnbox(isFetchingData != null ? (Boolean) isFetchingData.getValue() : null);
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its own source
        // changed or the whole model was invalidated.
        if ((0x610L & dirtyFlags) != 0) {
            this.includeEmptySearchResult.getRoot().setVisibility(viewModelIsEmptyVisibility);
        }
        if ((0x606L & dirtyFlags) != 0) {
            // The keyword is rewritten through the included binding's setter whenever either level
            // of the chain changes.
            this.includeEmptySearchResult.setKeyword(viewModelItemName);
        }
        if ((0x601L & dirtyFlags) != 0) {
            this.includeLoadingError.getRoot().setVisibility(viewModelFailToLoadVisibility);
        }
        if ((0x680L & dirtyFlags) != 0) {
            this.includeLoadingError.setRetryListener(viewModelReloadClickListener);
        }
        if ((0x700L & dirtyFlags) != 0) {
            this.swipeRefreshLayout.setRefreshing(viewModelIsFetching);
        }
        if ((0x620L & dirtyFlags) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefreshLayout, viewModelRefreshListener);
        }
        // The spinner colours are fixed resources, so they are applied only on a full
        // invalidation.
        if ((0x400L & dirtyFlags) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_primary));
        }
        // The includes are flushed last, so the keyword and retry listener handed to them above
        // are applied within this same pass.
        executeBindingsOn(includeEmptySearchResult);
        executeBindingsOn(includeLoadingError);
    }
    // Dirty Flag
    private boolean onChangeViewModelFailToLoad(final MutableLiveData<Boolean> ViewModelFlag, final int fieldId) {
        // Only fieldId 0 sets the bit, here 0x1, and returns true so the base binding schedules a
        // rebind; other ids are ignored. The handlers below repeat this with bits 0x2 to 0x100 in
        // slot order.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(final MutableLiveData<SearchItemViewModel> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemName(final MutableLiveData<String> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptySearchResult(final IncludeEmptySearchResultBinding ViewModelFlag, final int fieldId) {
        // Bit 0x8 from the empty-result include is in none of the executeBindings masks, so it
        // only triggers a pass that ends by flushing the includes; 0x40 below behaves the same.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(final MutableLiveData<Boolean> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshListener(final MutableLiveData<SwipeRefreshLayout.OnRefreshListener> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoadingError(final IncludeLoadingErrorBinding ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReloadClickListener(final MutableLiveData<View.OnClickListener> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFetching(final MutableLiveData<Boolean> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
}
