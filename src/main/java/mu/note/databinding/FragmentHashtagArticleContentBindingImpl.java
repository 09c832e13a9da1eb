/*
 * Binds two view models to the hashtag article content layout. HashTagArticleContentViewModel
 * supplies the adapter, visibility flags, listeners and refresh state, and SearchItemViewModel
 * supplies the query word shown by the empty-search-result include. Changes become bits in
 * mDirtyFlags through the two setters, invalidateAll or onFieldChange. requestRebind then leads to
 * executeBindings, which snapshots and clears the bits, rereads only the LiveData whose masks
 * match and writes the views before flushing the three included bindings. Bit 0x2000 marks a full
 * refresh and is in every update mask, while 0x1000 and 0x800 belong to the hashtag and search
 * view models.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.adapter.HashTagArticleListAdapter;
import mu.note.presentation.hashTag.fragment.HashTagArticleContentViewModel;
import mu.note.presentation.search.SearchItemViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentHashtagArticleContentBindingImpl extends FragmentHashtagArticleContentBinding  {

    /**
     * Include table with 6 binding slots: setIncludes on slot 0, the FrameLayout root, places the
     * empty note list, empty search result and loading error layouts into slots 3, 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
    sIncludes.setIncludes(0,
        new String[] {"include_empty_hashtag_note_list", "include_empty_search_result", "include_loading_error"},
        new int[] {3, 4, 5},
        new int[] {mu.note.R.layout.include_empty_hashtag_note_list,
            mu.note.R.layout.include_empty_search_result,
            mu.note.R.layout.include_loading_error});
    }

    public FragmentHashtagArticleContentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, sIncludes, null));
    }
    private FragmentHashtagArticleContentBindingImpl(View root, Object[] bindings) {
        // Slot order from mapBindings: 1 is the SwipeRefreshLayout, 2 the RecyclerView, 3 the
        // empty note list, 4 the search result and 5 the loading error include. The arguments
        // follow the superclass constructor's order, not the slot numbers.
        super(null, root
            , (IncludeEmptyHashtagNoteListBinding) bindings[3]
            , (IncludeLoadingErrorBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (IncludeEmptySearchResultBinding) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Each of the three includes is attached as a contained binding, with a null check in case
        // the mapped layout lacks it.
        ViewDataBinding emptyHashtagNoteListBinding = this.emptyHashtagNoteList;
        if (emptyHashtagNoteListBinding != null) {
            setContainedBinding(emptyHashtagNoteListBinding);
        }
        ViewDataBinding loadingErrorBinding = this.loadingErrorLayout;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.hashtagRecyclerView.setTag(null);
        ViewDataBinding searchResultBinding = this.searchResultLayout;
        if (searchResultBinding != null) {
            setContainedBinding(searchResultBinding);
        }
        this.hashtagSwipeRefresh.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the library look it up from
        // that view.
        root.setTag(mu.note.R.id.dataBinding, this);
        // Runs after the field initializer's all-ones value and replaces it with 0x2000. Because
        // that bit sits in every update mask, the first pass reads both view models' LiveData and
        // registers all observers.
        invalidateAll();
    }

    /**
     * Marks every bit dirty with -1, so the next pass rereads all LiveData from the new object,
     * including the query word, and moves the observers onto it; requestRebind schedules that pass
     * instead of running it here.
     */
    public void setHashTagArticleContentViewModel(HashTagArticleContentViewModel hashTagArticleContentViewModel) {
        this.mHashTagArticleContentViewModel = hashTagArticleContentViewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.hashTagArticleContentViewModel);
        super.requestRebind();
    }

    /**
     * Uses the same all-bits reset as the other setter, so swapping the search view model also
     * rereads every hashtag LiveData, not only the query word.
     */
    public void setSearchItemViewModel(SearchItemViewModel searchItemViewModel) {
        this.mSearchItemViewModel = searchItemViewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.searchItemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2000 discards pending single bits without losing work, because every
                // update mask contains it; the three includes are invalidated before one rebind is
                // requested.
                mDirtyFlags = 0x2000L;
        }
        emptyHashtagNoteList.invalidateAll();
        searchResultLayout.invalidateAll();
        loadingErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyHashtagNoteList.hasPendingBindings()) {
            return true;
        }
        if (searchResultLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchItemViewModelQueryWord((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeEmptyHashtagNoteList((IncludeEmptyHashtagNoteListBinding) object, fieldId);
            case 2 :
                return onChangeSearchResultLayout((IncludeEmptySearchResultBinding) object, fieldId);
            case 3 :
                return onChangeHashTagArticleContentViewModelAdapter((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHashTagArticleContentViewModelArticleListVisibility((LiveData) object, fieldId);
            case 5 :
                return onChangeHashTagArticleContentViewModelSearchListVisibility((LiveData) object, fieldId);
            case 6 :
                return onChangeHashTagArticleContentViewModelRefreshListener((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeHashTagArticleContentViewModelIsLoading((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeLoadingErrorLayout((IncludeLoadingErrorBinding) object, fieldId);
            case 9 :
                return onChangeHashTagArticleContentViewModelRetryListener((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeHashTagArticleContentViewModelIsRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change of the observed object
    private boolean onChangeSearchItemViewModelQueryWord(MutableLiveData SearchItemViewModelQueryWord, int fieldId) {
        // Bit 0x1 is checked only through queryWordFlags (0x2801), so a new query word updates
        // just the search result keyword.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyHashtagNoteList(IncludeEmptyHashtagNoteListBinding EmptyHashtagNoteList, int fieldId) {
        // Bits 0x2, 0x4 and 0x100 from the includes appear in no update mask here, so such changes
        // lead to a pass that only flushes the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResultLayout(IncludeEmptySearchResultBinding SearchResultLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelAdapter(MutableLiveData HashTagArticleContentViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelArticleListVisibility(LiveData HashTagArticleContentViewModelArticleListVisibility, int fieldId) {
        // Bit 0x10 reaches the 0x3010 mask, which sets the empty note list include's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelSearchListVisibility(LiveData HashTagArticleContentViewModelSearchListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelRefreshListener(MutableLiveData HashTagArticleContentViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelIsLoading(MutableLiveData HashTagArticleContentViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingErrorLayout(IncludeLoadingErrorBinding LoadingErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelRetryListener(MutableLiveData HashTagArticleContentViewModelRetryListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHashTagArticleContentViewModelIsRefreshing(MutableLiveData HashTagArticleContentViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyHashtagNoteList.setLifecycleOwner(lifecycleOwner);
        searchResultLayout.setLifecycleOwner(lifecycleOwner);
        loadingErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs one binding pass in two stages: first the query word from SearchItemViewModel is read
     * under its own mask, then the hashtag view model's LiveData inside the 0x36f8 block. Each
     * read re-registers its observer under its local id, and views are written only where their
     * mask matched. Example: isLoading posts, onFieldChange(7) sets 0x80, and only the 0x3080
     * check passes, so loadingErrorLayout's root visibility is the sole view update before the
     * includes are flushed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets changes that arrive while views
            // are written set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItemViewModel searchItemViewModel = mSearchItemViewModel;
        HashTagArticleContentViewModel hashTagArticleContentViewModel = mHashTagArticleContentViewModel;
        // 0x2801 combines the query word bit 0x1, the search view model bit 0x800 and the
        // full-refresh bit 0x2000. The result is reused for the setKeyword guard so the read and
        // the write always agree. Example: a snapshot of 0x1 gives 0x1, which is nonzero, so the
        // keyword is reread and set.
        long queryWordFlags = dirtyFlags & 0x2801L;
        String searchItemViewModelQueryWordGetValue;
        if (queryWordFlags != 0) {
                // read searchItemViewModel.queryWord
                MutableLiveData searchItemViewModelQueryWord = searchItemViewModel != null ? searchItemViewModel.queryWord : null;
                // With a null search view model the LiveData is null, and registering null under
                // id 0 removes the previous query word observer.
                updateLiveDataRegistration(0, searchItemViewModelQueryWord);
                if (searchItemViewModelQueryWord != null) {
                    searchItemViewModelQueryWordGetValue = (String) searchItemViewModelQueryWord.getValue();
                } else {
                    searchItemViewModelQueryWordGetValue = null;
                }
        } else {
                searchItemViewModelQueryWordGetValue = null;
        }
        int hashTagArticleContentViewModelSearchListVisibilityVisibility;
        int hashTagArticleContentViewModelIsLoadingVisibility;
        boolean hashTagArticleContentViewModelIsRefreshingGetValue;
        HashTagArticleListAdapter hashTagArticleContentViewModelAdapterGetValue;
        int hashTagArticleContentViewModelArticleListVisibilityVisibility;
        View.OnClickListener hashTagArticleContentViewModelRetryListenerGetValue;
        SwipeRefreshLayout.OnRefreshListener hashTagArticleContentViewModelRefreshListenerGetValue;

        // 0x36f8 is the union of every hashtag LiveData mask: 0x2000, 0x1000 and bits 0x8, 0x10,
        // 0x20, 0x40, 0x80, 0x200 and 0x400. It leaves out 0x1 and 0x800, so a query word change
        // alone skips all of these reads.
        if ((dirtyFlags & 0x36f8L) != 0) {

            if ((dirtyFlags & 0x3008L) != 0) {
                    // read hashTagArticleContentViewModel.adapter
                    MutableLiveData hashTagArticleContentViewModelAdapter = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.adapter : null;
                    updateLiveDataRegistration(3, hashTagArticleContentViewModelAdapter);
                    if (hashTagArticleContentViewModelAdapter != null) {
                        hashTagArticleContentViewModelAdapterGetValue = (HashTagArticleListAdapter) hashTagArticleContentViewModelAdapter.getValue();
                    } else {
                        hashTagArticleContentViewModelAdapterGetValue = null;
                    }
            } else {
                    hashTagArticleContentViewModelAdapterGetValue = null;
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                    // read hashTagArticleContentViewModel.articleListVisibility
                    MediatorLiveData hashTagArticleContentViewModelArticleListVisibility = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.articleListVisibility : null;
                    // articleListVisibility and searchListVisibility are held as MediatorLiveData,
                    // and safeUnbox turns a null value into false before visibleOrGone converts
                    // it.
                    updateLiveDataRegistration(4, hashTagArticleContentViewModelArticleListVisibility);
                    hashTagArticleContentViewModelArticleListVisibilityVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(hashTagArticleContentViewModelArticleListVisibility != null ? (Boolean) hashTagArticleContentViewModelArticleListVisibility.getValue() : null));
            } else {
                    // This value is never written to a view: its setVisibility call runs only
                    // under the same 0x3010 mask that skips this branch.
                    hashTagArticleContentViewModelArticleListVisibilityVisibility = 0;
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                    // read hashTagArticleContentViewModel.searchListVisibility
                    MediatorLiveData hashTagArticleContentViewModelSearchListVisibility = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.searchListVisibility : null;
                    updateLiveDataRegistration(5, hashTagArticleContentViewModelSearchListVisibility);
                    hashTagArticleContentViewModelSearchListVisibilityVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(hashTagArticleContentViewModelSearchListVisibility != null ? (Boolean) hashTagArticleContentViewModelSearchListVisibility.getValue() : null));
            } else {
                    hashTagArticleContentViewModelSearchListVisibilityVisibility = 0;
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                    // read hashTagArticleContentViewModel.refreshListener
                    MutableLiveData hashTagArticleContentViewModelRefreshListener = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.refreshListener : null;
                    updateLiveDataRegistration(6, hashTagArticleContentViewModelRefreshListener);
                    if (hashTagArticleContentViewModelRefreshListener != null) {
                        hashTagArticleContentViewModelRefreshListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) hashTagArticleContentViewModelRefreshListener.getValue();
                    } else {
                        hashTagArticleContentViewModelRefreshListenerGetValue = null;
                    }
            } else {
                    hashTagArticleContentViewModelRefreshListenerGetValue = null;
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                    // read hashTagArticleContentViewModel.isLoading
                    MutableLiveData hashTagArticleContentViewModelIsLoading = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.isLoading : null;
                    updateLiveDataRegistration(7, hashTagArticleContentViewModelIsLoading);
                    hashTagArticleContentViewModelIsLoadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(hashTagArticleContentViewModelIsLoading != null ? (Boolean) hashTagArticleContentViewModelIsLoading.getValue() : null));
            } else {
                    hashTagArticleContentViewModelIsLoadingVisibility = 0;
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                    // read hashTagArticleContentViewModel.retryListener
                    MutableLiveData hashTagArticleContentViewModelRetryListener = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.retryListener : null;
                    updateLiveDataRegistration(9, hashTagArticleContentViewModelRetryListener);
                    if (hashTagArticleContentViewModelRetryListener != null) {
                        hashTagArticleContentViewModelRetryListenerGetValue = (View.OnClickListener) hashTagArticleContentViewModelRetryListener.getValue();
                    } else {
                        hashTagArticleContentViewModelRetryListenerGetValue = null;
                    }
            } else {
                    hashTagArticleContentViewModelRetryListenerGetValue = null;
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                    // read hashTagArticleContentViewModel.isRefreshing
                    MutableLiveData hashTagArticleContentViewModelIsRefreshing = hashTagArticleContentViewModel != null ? hashTagArticleContentViewModel.isRefreshing : null;
                    updateLiveDataRegistration(10, hashTagArticleContentViewModelIsRefreshing);
                    hashTagArticleContentViewModelIsRefreshingGetValue = ViewDataBinding.safeUnbox(hashTagArticleContentViewModelIsRefreshing != null ? (Boolean) hashTagArticleContentViewModelIsRefreshing.getValue() : null);
            } else {
                    hashTagArticleContentViewModelIsRefreshingGetValue = false;
            }
        } else {
            // Reached only when no hashtag bit is set, and then no view write below uses these
            // values, since every guard there lies within 0x36f8 or equals queryWordFlags.
            hashTagArticleContentViewModelIsRefreshingGetValue = false;
            hashTagArticleContentViewModelArticleListVisibilityVisibility = 0;
            hashTagArticleContentViewModelRetryListenerGetValue = null;
            hashTagArticleContentViewModelSearchListVisibilityVisibility = 0;
            hashTagArticleContentViewModelAdapterGetValue = null;
            hashTagArticleContentViewModelIsLoadingVisibility = 0;
            hashTagArticleContentViewModelRefreshListenerGetValue = null;
        }

        if ((dirtyFlags & 0x3010L) != 0) {
            // The empty note list include shows or hides according to articleListVisibility, not a
            // separate empty flag.
            emptyHashtagNoteList.getRoot().setVisibility(hashTagArticleContentViewModelArticleListVisibilityVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            loadingErrorLayout.getRoot().setVisibility(hashTagArticleContentViewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            loadingErrorLayout.setRetryListener(hashTagArticleContentViewModelRetryListenerGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.hashtagRecyclerView.setAdapter(hashTagArticleContentViewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // The search result include's visibility follows searchListVisibility, and its keyword
            // comes from the query word on the next check.
            searchResultLayout.getRoot().setVisibility(hashTagArticleContentViewModelSearchListVisibilityVisibility);
        }
        if (queryWordFlags != 0) {
            // A null query word, from a null search view model or an unset LiveData, is passed to
            // setKeyword unchanged.
            searchResultLayout.setKeyword(searchItemViewModelQueryWordGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // setRefreshing gets false when isRefreshing is null, through safeUnbox.
            this.hashtagSwipeRefresh.setRefreshing(hashTagArticleContentViewModelIsRefreshingGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            DataBindingAttribute.setRefreshListener(this.hashtagSwipeRefresh, hashTagArticleContentViewModelRefreshListenerGetValue);
        }
        // The colors read no LiveData, so they are set only when 0x2000 is present, either from
        // invalidateAll or from the -1 that either setter writes.
        if ((dirtyFlags & 0x2000L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.hashtagSwipeRefresh, ViewDataBinding.getColorFromResource(this.hashtagSwipeRefresh, mu.note.R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.hashtagSwipeRefresh, ViewDataBinding.getColorFromResource(this.hashtagSwipeRefresh, mu.note.R.color.surface_primary));
        }
        // All three includes are flushed on every pass, after this binding's own views, so their
        // pending changes are applied in the same pass.
        executeBindingsOn(emptyHashtagNoteList);
        executeBindingsOn(searchResultLayout);
        executeBindingsOn(loadingErrorLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
