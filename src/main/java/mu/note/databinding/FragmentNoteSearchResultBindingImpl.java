/*
 * Turns the note search result view model's LiveData into view state: visibility of the
 * empty-result and loading-error includes, the keyword shown in the empty-result include, the
 * retry listener, and the swipe layout's refreshing flag, listener and colors. Each LiveData is
 * registered under a local field id. A change calls onFieldChange, which sets that id's dirty bit,
 * and executeBindings later reads and applies only the sources whose mask overlaps the dirty bits.
 * invalidateAll sets the full-rebind bit so every source is reread, and the two included bindings
 * are invalidated, given the lifecycle owner and run together with this one.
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
import mu.note.presentation.search.fragment.NoteSearchResultViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentNoteSearchResultBindingImpl extends FragmentNoteSearchResultBinding {

    /**
     * Five binding slots. Under slot 0, the root FrameLayout, the two included layouts fill slots
     * 2 and 3, and R.id.recycler_view is found into slot 4. The casts in the private constructor
     * rely on this numbering, with slot 1 the SwipeRefreshLayout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIdMap;

    static {
        String[] a = {"include_empty_search_result", "include_loading_error"};
        includedLayouts.setIncludes(0, a, new int[]{2, 3},
                new int[]{R.layout.include_empty_search_result, R.layout.include_loading_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_view, 4);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x400 before any pass;
     * every read and write below happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public FragmentNoteSearchResultBindingImpl(View root) {
        // mapBindings walks the inflated view tree once and returns the five slots as an Object
        // array.
        this(root, ViewDataBinding.mapBindings(null, root, 5, includedLayouts, viewIdMap));
    }

    private FragmentNoteSearchResultBindingImpl(View root, Object[] bindings) {
        super(null, root, (IncludeEmptySearchResultBinding) bindings[2], (IncludeLoadingErrorBinding) bindings[3],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1]);
        // Links each included binding to this one as its container.
        ViewDataBinding included = this.emptySearchResult;
        if (included != null) {
            setContainedBinding(included);
        }
        ViewDataBinding included1 = this.loadingError;
        if (included1 != null) {
            setContainedBinding(included1);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass with the full-rebind bit set, so every view gets a value.
        invalidateAll();
    }

    // Each dirty bit marks one observed field; 0x400 requests a full rebind.
    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        NoteSearchResultViewModel model = viewModel;
        int loadingErrorVisibility;
        SwipeRefreshLayout.OnRefreshListener refreshListener;
        View.OnClickListener retryClickListener;
        boolean refreshing;
        String keyword;
        int emptyViewVisibility;
        // 0x7b7 leaves out 0x8 and 0x40, the include bindings' bits, so a change reported only by
        // an include reads no LiveData here.
        if ((0x7b7L & dirty) != 0L) {
            if ((dirty & 0x601L) != 0L) {
                MutableLiveData loadingErrorVisible;
                if (model != null) {
                    loadingErrorVisible = model.loadingErrorVisible;
                } else {
                    loadingErrorVisible = null;
                }
                // Registering with the current LiveData, or null, moves the observer for id 0 onto
                // whatever the model holds now, so a replaced model stops driving this view.
                updateLiveDataRegistration(0, loadingErrorVisible);
                // safeUnbox turns a null Boolean into false, so with no model or no value the
                // include gets visibleOrGone(false).
                loadingErrorVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(loadingErrorVisible != null ? (Boolean) loadingErrorVisible.getValue() : null));
            } else {
                loadingErrorVisibility = 0;
            }
            // Example: a keyword edit sets 0x4. Both 0x7b7 & 0x4 and 0x606 & 0x4 are nonzero, so
            // the chain below rereads searchItem and then its keyword, and the 0x606 guard further
            // down passes the keyword to the empty-result include.
            if ((dirty & 0x606L) != 0L) {
                MutableLiveData searchItem;
                if (model != null) {
                    searchItem = model.searchItem;
                } else {
                    searchItem = null;
                }
                updateLiveDataRegistration(1, searchItem);
                SearchItemViewModel item;
                if (searchItem != null) {
                    item = (SearchItemViewModel) searchItem.getValue();
                } else {
                    item = null;
                }
                MutableLiveData itemKeyword;
                if (item != null) {
                    itemKeyword = item.keyword;
                } else {
                    itemKeyword = null;
                }
                // The keyword LiveData hangs off the current search item; when searchItem gets a
                // new item, bit 0x2 reruns this block and id 2 is re-registered on that item's
                // keyword.
                updateLiveDataRegistration(2, itemKeyword);
                if (itemKeyword != null) {
                    keyword = (String) itemKeyword.getValue();
                } else {
                    keyword = null;
                }
            } else {
                keyword = null;
            }
            if ((dirty & 0x610L) != 0L) {
                MutableLiveData emptyViewVisible;
                if (model != null) {
                    emptyViewVisible = model.emptyViewVisible;
                } else {
                    emptyViewVisible = null;
                }
                updateLiveDataRegistration(4, emptyViewVisible);
                emptyViewVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(emptyViewVisible != null ? (Boolean) emptyViewVisible.getValue() : null));
            } else {
                emptyViewVisibility = 0;
            }
            if ((dirty & 0x620L) != 0L) {
                MutableLiveData refreshListenerData;
                if (model != null) {
                    refreshListenerData = model.refreshListener;
                } else {
                    refreshListenerData = null;
                }
                updateLiveDataRegistration(5, refreshListenerData);
                if (refreshListenerData != null) {
                    refreshListener = (SwipeRefreshLayout.OnRefreshListener) refreshListenerData.getValue();
                } else {
                    refreshListener = null;
                }
            } else {
                refreshListener = null;
            }
            if ((dirty & 0x680L) != 0L) {
                MutableLiveData retryClickData;
                if (model != null) {
                    retryClickData = model.retryClickListener;
                } else {
                    retryClickData = null;
                }
                updateLiveDataRegistration(7, retryClickData);
                if (retryClickData != null) {
                    retryClickListener = (View.OnClickListener) retryClickData.getValue();
                } else {
                    retryClickListener = null;
                }
            } else {
                retryClickListener = null;
            }
            if ((dirty & 0x700L) != 0L) {
                MutableLiveData isRefreshing;
                if (model != null) {
                    isRefreshing = model.isRefreshing;
                } else {
                    isRefreshing = null;
                }
                updateLiveDataRegistration(8, isRefreshing);
                // An absent model or value leaves refreshing false.
                refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? (Boolean) isRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            refreshing = false;
            loadingErrorVisibility = 0;
            emptyViewVisibility = 0;
            keyword = null;
            refreshListener = null;
            retryClickListener = null;
        }
        // Each setter uses the same mask as the read above it, so the placeholder values from
        // unread branches are never written to a view.
        if ((0x610L & dirty) != 0L) {
            this.emptySearchResult.getRoot().setVisibility(emptyViewVisibility);
        }
        if ((0x606L & dirty) != 0L) {
            this.emptySearchResult.setKeyword(keyword);
        }
        if ((dirty & 0x601L) != 0L) {
            this.loadingError.getRoot().setVisibility(loadingErrorVisibility);
        }
        if ((dirty & 0x680L) != 0L) {
            this.loadingError.setRetryListener(retryClickListener);
        }
        if ((0x700L & dirty) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((0x620L & dirty) != 0L) {
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, refreshListener);
        }
        // The swipe colors come from color resources, not from the model, so they are applied only
        // on a full rebind.
        if ((dirty & 0x400L) != 0L) {
            SwipeRefreshLayout layout = this.swipeRefresh;
            DataBindingAttribute.setProgressBackgroundColor(layout, ViewDataBinding.getColorFromResource(layout, R.color.surface_normal));
            SwipeRefreshLayout layout1 = this.swipeRefresh;
            DataBindingAttribute.setRefreshColors(layout1, ViewDataBinding.getColorFromResource(layout1, R.color.surface_primary));
        }
        // Runs after the keyword and retry listener are handed to the includes, so their own
        // passes see those values now.
        executeBindingsOn(this.emptySearchResult);
        executeBindingsOn(this.loadingError);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first; then either include with pending work also
        // counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptySearchResult.hasPendingBindings()) {
            return true;
        }
        if (this.loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled; the model is supplied only through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: the full-rebind bit covers every source, so single bits are
            // dropped.
            dirtyFlags = 1024L;
        }
        this.emptySearchResult.invalidateAll();
        this.loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used at registration: 0, 1, 2, 4, 5, 7 and 8 are LiveData
        // fields, and 3 and 6 are the two includes.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingErrorVisible((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSearchItem((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSearchItemKeyword((MutableLiveData) object, fieldId);
            case 3:
                return onChangeEmptySearchResult((IncludeEmptySearchResultBinding) object, fieldId);
            case 4:
                return onChangeEmptyViewVisible((MutableLiveData) object, fieldId);
            case 5:
                return onChangeRefreshListener((MutableLiveData) object, fieldId);
            case 6:
                return onChangeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
            case 7:
                return onChangeRetryClickListener((MutableLiveData) object, fieldId);
            case 8:
                return onChangeIsRefreshing((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingErrorVisible(MutableLiveData data, int fieldId) {
        // Only field id 0, the whole-object change a LiveData reports, is accepted. Returning true
        // signals that a rebind is needed, and the other handlers below follow the same shape with
        // their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSearchItem(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSearchItemKeyword(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeEmptySearchResult(IncludeEmptySearchResultBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x8 is outside every mask in executeBindings, so the pass it causes reaches only the
            // executeBindingsOn calls.
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeEmptyViewVisible(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeRefreshListener(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeLoadingError(IncludeLoadingErrorBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeRetryClickListener(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeIsRefreshing(MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the includes' own LiveData follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptySearchResult.setLifecycleOwner(lifecycleOwner);
        this.loadingError.setLifecycleOwner(lifecycleOwner);
    }
}
