/*
 * Binds the search screen's views to a SearchViewModel. Twelve LiveData fields on the view model
 * each drive either a view's visibility (nine of them) or a RecyclerView adapter (three). The
 * constructor collects the views through mapBindings, nests the empty-history include and calls
 * invalidateAll to schedule the first pass. Changes reported to onFieldChange set one bit per
 * LiveData in dirtyFlags. executeBindings later reads and clears those bits, recomputes only the
 * affected values, applies them to the matching views and then runs the include's own bindings.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.adapter.search.SearchHistoryListAdapter;
import mu.note.adapter.search.SearchTypeAheadListAdapter;
import mu.note.presentation.search.SearchViewModel;
import mu.note.util.VisibilityUtil;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Records that the view at binding index 1 hosts include_empty_search_history, whose binding
     * lands in slot 9 of the 12-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts lyt;
    /**
     * Maps the tab and page view ids to slots 10 and 11, so the constructor can cast those two
     * views out of the bindings array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        lyt = new ViewDataBinding.IncludedLayouts(12);
        lyt.setIncludes(1, new String[]{"include_empty_search_history"}, new int[]{9}, new int[]{mu.note.R.layout.include_empty_search_history});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(mu.note.R.id.tab, 10);
        viewIdMap.put(mu.note.R.id.page, 11);
    }

    /**
     * Pending-work bits: 0x1 through 0x1000 follow local field ids 0-12, with 0x4 belonging to the
     * include, and 0x2000 and 0x4000 appear in every apply mask. After the initializer it is
     * accessed only under this object's lock, and the constructor's invalidateAll replaces the
     * initial -1.
     */
    public long dirtyFlags = -1;

    /**
     * Builds the binding from an already inflated root by collecting its views and the include
     * into a 12-slot array.
     */
    public ActivitySearchBindingImpl(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, ActivitySearchBindingImpl.lyt, ActivitySearchBindingImpl.viewIdMap));
    }

    private ActivitySearchBindingImpl(final View view, final Object[] bindings) {
        // Slot 9 is the include's binding and slots 10 and 11 are the views found through
        // viewIdMap; the other casts depend on each view's index in the array, so reordering them
        // swaps views between fields.
        super(null, view, (IncludeEmptySearchHistoryBinding)bindings[9], (ViewPager2)bindings[11], (RelativeLayout)bindings[1], (RecyclerView)bindings[2], (LinearLayout)bindings[8], (ScrollView)bindings[3], (NonScrollRecyclerView)bindings[7], (TextView)bindings[6], (NonScrollRecyclerView)bindings[5], (TextView)bindings[4], (TabLayout)bindings[10]);
        // Registering the include as a contained binding links its rebinds to this one; the step
        // is skipped when slot 9 is empty.
        final ViewDataBinding binding = this.emptyHistoryInclude;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((FrameLayout)bindings[0]).setTag(null);
        // Clearing each view's tag removes the marker that mapBindings matched on.
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.linearLayout.setTag(null);
        this.scrollView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.secondTextView.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.firstTextView.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        view.setTag(mu.note.R.id.dataBinding, this);
        // Schedules the first full pass: dirtyFlags becomes 0x4000, which every apply mask below
        // contains.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a change that arrives while this method runs sets
        // a fresh bit for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null view model is allowed: every LiveData stays null, each Boolean unboxes to false
        // and each adapter stays null.
        final SearchViewModel viewModel = this.mViewModel;
        int secondTitleVisibility = 0;
        int secondListVisibility = 0;
        SearchTypeAheadListAdapter firstAdapter = null;
        int firstListVisibility = 0;
        int firstTitleVisibility = 0;
        int scrollVisibility = 0;
        int emptyHistoryVisibility = 0;
        int historyListVisibility = 0;
        SearchTypeAheadListAdapter secondAdapter = null;
        int historyContainerVisibility = 0;
        SearchHistoryListAdapter historyAdapter = null;
        int resultLayoutVisibility = 0;
        // 0x7FFB covers every bit up to 0x4000 except 0x4, the include's bit, so a change only
        // inside the include skips all recomputation and is handled by executeBindingsOn at the
        // end.
        if ((0x7FFBL & dirtyFlags) != 0x0L) {
            // Each block tests its own LiveData bit together with 0x2000 and 0x4000. For example,
            // a change on local id 0 sets 0x1, and 0x6001 & 0x1 is nonzero, so only the first
            // type-ahead list's visibility is recomputed.
            if ((dirtyFlags & 0x6001L) != 0x0L) {
                MutableLiveData<Boolean> firstListVisible = null;
                if (viewModel != null) {
                    firstListVisible = viewModel.firstTypeAheadListVisible;
                }
                // Re-registering slot 0 with the current LiveData drops any earlier observation,
                // so a new view model's LiveData is watched from now on; passing null just drops
                // it.
                this.updateLiveDataRegistration(0, firstListVisible);
                final Boolean value = (firstListVisible != null) ? firstListVisible.getValue() : null;
                // A null LiveData or null value unboxes to false before
                // VisibilityUtil.visibleOrGone turns it into a visibility constant.
                firstListVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6002L) != 0x0L) {
                MutableLiveData<SearchTypeAheadListAdapter> secondAdapterData = null;
                if (viewModel != null) {
                    secondAdapterData = viewModel.secondTypeAheadAdapter;
                }
                // Slot 1 watches the adapter LiveData itself, so posting a new adapter instance
                // sets 0x2 and the adapter is swapped on the next pass.
                this.updateLiveDataRegistration(1, secondAdapterData);
                if (secondAdapterData != null) {
                    secondAdapter = secondAdapterData.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0x0L) {
                MutableLiveData<Boolean> firstTitleVisible = null;
                if (viewModel != null) {
                    firstTitleVisible = viewModel.firstTypeAheadTitleVisible;
                }
                this.updateLiveDataRegistration(3, firstTitleVisible);
                final Boolean value = (firstTitleVisible != null) ? firstTitleVisible.getValue() : null;
                firstTitleVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6010L) != 0x0L) {
                MutableLiveData<Boolean> scrollVisible = null;
                if (viewModel != null) {
                    scrollVisible = viewModel.typeAheadScrollVisible;
                }
                this.updateLiveDataRegistration(4, scrollVisible);
                final Boolean value = (scrollVisible != null) ? scrollVisible.getValue() : null;
                scrollVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6020L) != 0x0L) {
                MutableLiveData<Boolean> emptyHistoryVisible = null;
                if (viewModel != null) {
                    emptyHistoryVisible = viewModel.emptyHistoryVisible;
                }
                this.updateLiveDataRegistration(5, emptyHistoryVisible);
                final Boolean value = (emptyHistoryVisible != null) ? emptyHistoryVisible.getValue() : null;
                emptyHistoryVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6040L) != 0x0L) {
                MutableLiveData<Boolean> historyListVisible = null;
                if (viewModel != null) {
                    historyListVisible = viewModel.historyListVisible;
                }
                this.updateLiveDataRegistration(6, historyListVisible);
                final Boolean value = (historyListVisible != null) ? historyListVisible.getValue() : null;
                historyListVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6080L) != 0x0L) {
                MutableLiveData<Boolean> secondTitleVisible = null;
                if (viewModel != null) {
                    secondTitleVisible = viewModel.secondTypeAheadTitleVisible;
                }
                this.updateLiveDataRegistration(7, secondTitleVisible);
                final Boolean value = (secondTitleVisible != null) ? secondTitleVisible.getValue() : null;
                secondTitleVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6100L) != 0x0L) {
                MutableLiveData<Boolean> secondListVisible = null;
                if (viewModel != null) {
                    secondListVisible = viewModel.secondTypeAheadListVisible;
                }
                this.updateLiveDataRegistration(8, secondListVisible);
                final Boolean value = (secondListVisible != null) ? secondListVisible.getValue() : null;
                secondListVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6200L) != 0x0L) {
                MutableLiveData<SearchHistoryListAdapter> historyAdapterData = null;
                if (viewModel != null) {
                    historyAdapterData = viewModel.historyAdapter;
                }
                this.updateLiveDataRegistration(9, historyAdapterData);
                if (historyAdapterData != null) {
                    historyAdapter = historyAdapterData.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0x0L) {
                MutableLiveData<Boolean> historyContainerVisible = null;
                if (viewModel != null) {
                    historyContainerVisible = viewModel.historyContainerVisible;
                }
                this.updateLiveDataRegistration(10, historyContainerVisible);
                final Boolean value = (historyContainerVisible != null) ? historyContainerVisible.getValue() : null;
                historyContainerVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
            if ((dirtyFlags & 0x6800L) != 0x0L) {
                MutableLiveData<SearchTypeAheadListAdapter> firstAdapterData = null;
                if (viewModel != null) {
                    firstAdapterData = viewModel.firstTypeAheadAdapter;
                }
                this.updateLiveDataRegistration(11, firstAdapterData);
                if (firstAdapterData != null) {
                    firstAdapter = firstAdapterData.getValue();
                }
            }
            // 0x7000 is this LiveData's own bit 0x1000 plus the two shared bits.
            if ((dirtyFlags & 0x7000L) != 0x0L) {
                MutableLiveData<Boolean> resultLayoutVisible = null;
                if (viewModel != null) {
                    resultLayoutVisible = viewModel.resultLayoutVisible;
                }
                this.updateLiveDataRegistration(12, resultLayoutVisible);
                final Boolean value = (resultLayoutVisible != null) ? resultLayoutVisible.getValue() : null;
                resultLayoutVisibility = VisibilityUtil.visibleOrGone(safeUnbox(value));
            }
        }
        // Apply phase: each view is touched only under the same mask that gated its value, so the
        // zero defaults above never reach a view whose bit was clear.
        if ((dirtyFlags & 0x6020L) != 0x0L) {
            this.emptyHistoryInclude.emptyHistoryView.setVisibility(emptyHistoryVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0x0L) {
            this.relativeLayout.setVisibility(historyContainerVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0x0L) {
            // A null adapter here detaches the list's current adapter.
            this.recyclerView.setAdapter(historyAdapter);
        }
        if ((dirtyFlags & 0x6040L) != 0x0L) {
            this.recyclerView.setVisibility(historyListVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0x0L) {
            this.linearLayout.setVisibility(resultLayoutVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0x0L) {
            this.scrollView.setVisibility(scrollVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0x0L) {
            this.secondRecyclerView.setAdapter(secondAdapter);
        }
        if ((dirtyFlags & 0x6100L) != 0x0L) {
            this.secondRecyclerView.setVisibility(secondListVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0x0L) {
            this.secondTextView.setVisibility(secondTitleVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0x0L) {
            this.firstRecyclerView.setAdapter(firstAdapter);
        }
        if ((dirtyFlags & 0x6001L) != 0x0L) {
            this.firstRecyclerView.setVisibility(firstListVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0x0L) {
            this.firstTextView.setVisibility(firstTitleVisibility);
        }
        // Runs the include's pending bindings after this layout's own, including any queued by its
        // invalidateAll.
        executeBindingsOn(this.emptyHistoryInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending bits here decide the answer; otherwise the include is asked, so a change only
        // inside it still counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false || this.emptyHistoryInclude.hasPendingBindings();
    }

    /**
     * Sets every dirty bit, so the next pass re-reads and re-registers all twelve LiveData fields
     * of the new model.
     */
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags = -1L;
        }
        // Tells observers of this binding's viewModel property about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them. Because every apply mask contains
            // 0x4000, the next pass still refreshes every view.
            this.dirtyFlags = 16384;
        }
        // The include is invalidated as well, so its views refresh in the same pass.
        this.emptyHistoryInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Maps local field id n to dirty bit 1 << n, matching the slot numbers passed to
        // updateLiveDataRegistration; id 2 is the include binding, and ids outside 0-12 are
        // ignored.
        switch (localFieldId) {
            case 0: {
                return this.markDirty((MutableLiveData<?>)o, 0x1L, fieldId);
            }
            case 1: {
                return this.markDirty((MutableLiveData<?>)o, 0x2L, fieldId);
            }
            case 2: {
                return this.markDirty((IncludeEmptySearchHistoryBinding)o, 0x4L, fieldId);
            }
            case 3: {
                return this.markDirty((MutableLiveData<?>)o, 0x8L, fieldId);
            }
            case 4: {
                return this.markDirty((MutableLiveData<?>)o, 0x10L, fieldId);
            }
            case 5: {
                return this.markDirty((MutableLiveData<?>)o, 0x20L, fieldId);
            }
            case 6: {
                return this.markDirty((MutableLiveData<?>)o, 0x40L, fieldId);
            }
            case 7: {
                return this.markDirty((MutableLiveData<?>)o, 0x80L, fieldId);
            }
            case 8: {
                return this.markDirty((MutableLiveData<?>)o, 0x100L, fieldId);
            }
            case 9: {
                return this.markDirty((MutableLiveData<?>)o, 0x200L, fieldId);
            }
            case 10: {
                return this.markDirty((MutableLiveData<?>)o, 0x400L, fieldId);
            }
            case 11: {
                return this.markDirty((MutableLiveData<?>)o, 0x800L, fieldId);
            }
            case 12: {
                return this.markDirty((MutableLiveData<?>)o, 0x1000L, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    // Sets the given dirty flag when the whole observed object changed (field id 0).
    private boolean markDirty(final Object changed, final long flag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= flag;
            }
            // A true result reports the change as one that affects this binding; any other field
            // id leaves the flags untouched.
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so its LiveData observations follow the same
        // lifecycle as this layout's.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyHistoryInclude.setLifecycleOwner(lifecycleOwner);
    }

}
