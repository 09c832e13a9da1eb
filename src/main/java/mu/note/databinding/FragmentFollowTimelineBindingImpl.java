/*
 * Binds a FollowTimelineViewModel's LiveData to the follow timeline layout. Changes are recorded
 * as bits in mDirtyFlags by the setter, by invalidateAll, or by onFieldChange when an observed
 * LiveData fires. requestRebind then leads to executeBindings, which snapshots and clears the
 * bits, rereads only the LiveData whose masks match, pushes the values into the views and then
 * flushes the two included bindings. The flags are read and changed under synchronized(this), and
 * bit 0x200 marks a full refresh that is part of every update mask.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.timeline.FollowTimelineAdapter;
import mu.note.presentation.timeline.fragment.FollowTimelineViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentFollowTimelineBindingImpl extends FragmentFollowTimelineBinding  {

    /**
     * Include table with 5 binding slots: setIncludes on slot 0, the FrameLayout root, places the
     * empty-timeline and loading-error layouts into slots 3 and 4 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
    sIncludes.setIncludes(0,
        new String[] {"include_empty_timeline", "include_loading_error"},
        new int[] {3, 4},
        new int[] {R.layout.include_empty_timeline,
            R.layout.include_loading_error});
    }

    public FragmentFollowTimelineBindingImpl(View root) {
        // mapBindings walks the inflated root once and returns the 5-element array the private
        // constructor unpacks by index: 1 is the SwipeRefreshLayout, 2 the RecyclerView, and 3 and
        // 4 the includes, so a change to the include table above means changing those casts too.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }
    private FragmentFollowTimelineBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyTimelineBinding) bindings[3]
            , (IncludeLoadingErrorBinding) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Each included binding is attached as a contained binding so its rebind requests go
        // through this one; the null checks cover an include that is absent from the mapped
        // layout.
        ViewDataBinding emptyTimelineBinding = this.emptyTimeline;
        if (emptyTimelineBinding != null) {
            setContainedBinding(emptyTimelineBinding);
        }
        ViewDataBinding loadingErrorBinding = this.loadingErrorLayout;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags on the mapped views are cleared once they have been read into the bindings array.
        this.timelineRecyclerView.setTag(null);
        this.timelineSwipeRefresh.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // binding again from that view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x200, which still passes every update mask, so the first executeBindings reads
        // each LiveData and registers its observer.
        invalidateAll();
    }

    /**
     * Replaces the view model and marks every bit dirty with -1, so the next pass rereads all
     * LiveData from the new object and moves the observers onto it; requestRebind schedules that
     * pass instead of running it here.
     */
    public void setFollowTimelineViewModel(FollowTimelineViewModel followTimelineViewModel) {
        this.mFollowTimelineViewModel = followTimelineViewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.followTimelineViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        emptyTimeline.invalidateAll();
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
        if (emptyTimeline.hasPendingBindings()) {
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
                return onChangeFollowTimelineViewModelIsLoadingSwytched((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFollowTimelineViewModelAdapter((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEmptyTimeline((IncludeEmptyTimelineBinding) object, fieldId);
            case 3 :
                return onChangeFollowTimelineViewModelIsEmptyTimeline((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeFollowTimelineViewModelRefreshListener((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeLoadingErrorLayout((IncludeLoadingErrorBinding) object, fieldId);
            case 6 :
                return onChangeFollowTimelineViewModelRetryListener((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeFollowTimelineViewModelIsRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change of the observed object
    private boolean onChangeFollowTimelineViewModelIsLoadingSwytched(MutableLiveData FollowTimelineViewModelIsLoadingSwytched, int fieldId) {
        // Sets 0x1, which only the 0x301 masks test, so only loadingErrorLayout's visibility is
        // recomputed. Returning true makes the caller request a rebind, and nonzero field ids
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowTimelineViewModelAdapter(MutableLiveData FollowTimelineViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyTimeline(IncludeEmptyTimelineBinding EmptyTimeline, int fieldId) {
        // Bit 0x4 belongs to no update mask here, so a change reported by the include only
        // triggers a pass that skips this binding's own views and flushes the includes; bit 0x20
        // below behaves the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowTimelineViewModelIsEmptyTimeline(MutableLiveData FollowTimelineViewModelIsEmptyTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowTimelineViewModelRefreshListener(MutableLiveData FollowTimelineViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingErrorLayout(IncludeLoadingErrorBinding LoadingErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowTimelineViewModelRetryListener(MutableLiveData FollowTimelineViewModelRetryListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowTimelineViewModelIsRefreshing(MutableLiveData FollowTimelineViewModelIsRefreshing, int fieldId) {
        // Bit 0x80 feeds mask 0x380, which calls setRefreshing on the swipe layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyTimeline.setLifecycleOwner(lifecycleOwner);
        loadingErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs one binding pass. It takes the dirty bits and rereads each LiveData whose mask matches,
     * re-registering its observer under the same local id so later changes come back through
     * onFieldChange. It then writes only the views whose masks matched. Example: isRefreshing
     * posts a value, onFieldChange(7) sets 0x80, and the snapshot 0x80 passes only 0x3db and
     * 0x380, so setRefreshing is the sole view call before the includes are flushed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowTimelineViewModel followTimelineViewModel = mFollowTimelineViewModel;
        int followTimelineViewModelIsLoadingSwytchedVisibility;
        boolean followTimelineViewModelIsRefreshingGetValue;
        FollowTimelineAdapter followTimelineViewModelAdapterGetValue;
        int followTimelineViewModelIsEmptyTimelineVisibility;
        View.OnClickListener followTimelineViewModelRetryListenerGetValue;
        SwipeRefreshLayout.OnRefreshListener followTimelineViewModelRefreshListenerGetValue;

        // 0x3db is the union of every LiveData mask: 0x200, 0x100 and bits 0x1, 0x2, 0x8, 0x10,
        // 0x40 and 0x80. When none is set, all reads are skipped, and the defaults in the else
        // branch reach no view, because every view write below uses a mask inside 0x3db.
        if ((dirtyFlags & 0x3dbL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                    // read followTimelineViewModel.isLoadingSwytched
                    MutableLiveData followTimelineViewModelIsLoadingSwytched = followTimelineViewModel != null ? followTimelineViewModel.isLoadingSwytched : null;
                    // A null view model yields a null LiveData, and registering null under id 0
                    // drops any observer left from an earlier view model.
                    updateLiveDataRegistration(0, followTimelineViewModelIsLoadingSwytched);
                    // safeUnbox turns a null Boolean into false before
                    // VisibilityUtil.visibleOrGone converts it to a visibility value.
                    followTimelineViewModelIsLoadingSwytchedVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(followTimelineViewModelIsLoadingSwytched != null ? (Boolean) followTimelineViewModelIsLoadingSwytched.getValue() : null));
            } else {
                    // This value is never written to a view: the matching setVisibility call runs
                    // only under the same 0x301 mask that skips this branch.
                    followTimelineViewModelIsLoadingSwytchedVisibility = 0;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                    // read followTimelineViewModel.adapter
                    MutableLiveData followTimelineViewModelAdapter = followTimelineViewModel != null ? followTimelineViewModel.adapter : null;
                    updateLiveDataRegistration(1, followTimelineViewModelAdapter);
                    if (followTimelineViewModelAdapter != null) {
                        followTimelineViewModelAdapterGetValue = (FollowTimelineAdapter) followTimelineViewModelAdapter.getValue();
                    } else {
                        followTimelineViewModelAdapterGetValue = null;
                    }
            } else {
                    followTimelineViewModelAdapterGetValue = null;
            }

            if ((dirtyFlags & 0x308L) != 0) {
                    // read followTimelineViewModel.isEmptyTimeline
                    MutableLiveData followTimelineViewModelIsEmptyTimeline = followTimelineViewModel != null ? followTimelineViewModel.isEmptyTimeline : null;
                    updateLiveDataRegistration(3, followTimelineViewModelIsEmptyTimeline);
                    followTimelineViewModelIsEmptyTimelineVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(followTimelineViewModelIsEmptyTimeline != null ? (Boolean) followTimelineViewModelIsEmptyTimeline.getValue() : null));
            } else {
                    followTimelineViewModelIsEmptyTimelineVisibility = 0;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                    // read followTimelineViewModel.refreshListener
                    MutableLiveData followTimelineViewModelRefreshListener = followTimelineViewModel != null ? followTimelineViewModel.refreshListener : null;
                    updateLiveDataRegistration(4, followTimelineViewModelRefreshListener);
                    if (followTimelineViewModelRefreshListener != null) {
                        followTimelineViewModelRefreshListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) followTimelineViewModelRefreshListener.getValue();
                    } else {
                        followTimelineViewModelRefreshListenerGetValue = null;
                    }
            } else {
                    followTimelineViewModelRefreshListenerGetValue = null;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                    // read followTimelineViewModel.retryListener
                    MutableLiveData followTimelineViewModelRetryListener = followTimelineViewModel != null ? followTimelineViewModel.retryListener : null;
                    updateLiveDataRegistration(6, followTimelineViewModelRetryListener);
                    if (followTimelineViewModelRetryListener != null) {
                        followTimelineViewModelRetryListenerGetValue = (View.OnClickListener) followTimelineViewModelRetryListener.getValue();
                    } else {
                        followTimelineViewModelRetryListenerGetValue = null;
                    }
            } else {
                    followTimelineViewModelRetryListenerGetValue = null;
            }

            if ((dirtyFlags & 0x380L) != 0) {
                    // read followTimelineViewModel.isRefreshing
                    MutableLiveData followTimelineViewModelIsRefreshing = followTimelineViewModel != null ? followTimelineViewModel.isRefreshing : null;
                    updateLiveDataRegistration(7, followTimelineViewModelIsRefreshing);
                    followTimelineViewModelIsRefreshingGetValue = ViewDataBinding.safeUnbox(followTimelineViewModelIsRefreshing != null ? (Boolean) followTimelineViewModelIsRefreshing.getValue() : null);
            } else {
                    followTimelineViewModelIsRefreshingGetValue = false;
            }
        } else {
            followTimelineViewModelIsRefreshingGetValue = false;
            followTimelineViewModelIsLoadingSwytchedVisibility = 0;
            followTimelineViewModelIsEmptyTimelineVisibility = 0;
            followTimelineViewModelRetryListenerGetValue = null;
            followTimelineViewModelAdapterGetValue = null;
            followTimelineViewModelRefreshListenerGetValue = null;
        }

        if ((dirtyFlags & 0x308L) != 0) {
            // The empty-timeline root's visibility follows isEmptyTimeline, and the loading-error
            // root's visibility follows isLoadingSwytched on the next check.
            emptyTimeline.getRoot().setVisibility(followTimelineViewModelIsEmptyTimelineVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            loadingErrorLayout.getRoot().setVisibility(followTimelineViewModelIsLoadingSwytchedVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            loadingErrorLayout.setRetryListener(followTimelineViewModelRetryListenerGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.timelineRecyclerView.setAdapter(followTimelineViewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.timelineSwipeRefresh.setRefreshing(followTimelineViewModelIsRefreshingGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The refresh listener goes through DataBindingAttribute.setRefreshListener, which
            // gets null when the view model or its LiveData holds none.
            DataBindingAttribute.setRefreshListener(this.timelineSwipeRefresh, followTimelineViewModelRefreshListenerGetValue);
        }
        // The colors depend on no LiveData, so they are applied only when 0x200 is set, either by
        // invalidateAll at construction or by the -1 the view model setter writes.
        if ((dirtyFlags & 0x200L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.timelineSwipeRefresh, ViewDataBinding.getColorFromResource(this.timelineSwipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.timelineSwipeRefresh, ViewDataBinding.getColorFromResource(this.timelineSwipeRefresh, R.color.surface_primary));
        }
        // Both included bindings are flushed on every pass, even when none of this binding's bits
        // matched, so their pending changes are applied in the same pass.
        executeBindingsOn(emptyTimeline);
        executeBindingsOn(loadingErrorLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
