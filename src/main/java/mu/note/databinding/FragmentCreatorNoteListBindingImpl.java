/*
 * Binds the creator note list screen, with a pickup content list alongside the note list, to its
 * view model. The constructor maps the inflated views into the base class fields and links the two
 * included layouts. executeBindings then reads nine observed fields through the bits in dirtyFlags
 * and writes each view only when its own bit or a full-rebind bit is set. onFieldChange and
 * invalidateAll set bits under a lock, each pass takes and clears them in one locked step, and the
 * included bindings run at the end of every pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.creator.PickupContentListAdapter;
import mu.note.adapter.noteList.CreatorNoteListAdapter;
import mu.note.presentation.creator.fragment.CreatorNoteListViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentCreatorNoteListBindingImpl extends FragmentCreatorNoteListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are seven slots, matching mapBindings below. The two includes sit in different
        // parents: the empty-list layout is in slot 0, the root FrameLayout, and lands in slot 5;
        // the loading-error layout is in slot 2, a ConstraintLayout, and lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_empty_note_list"}, new int[] {5}, new int[] {R.layout.include_empty_note_list});
        sIncludes.setIncludes(2, new String[] {"include_loading_error"}, new int[] {6}, new int[] {R.layout.include_loading_error});
    }

    public FragmentCreatorNoteListBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, null));
    }

    private FragmentCreatorNoteListBindingImpl(final View root, final Object[] bindings) {
        // Slots map to 3 pickupContentList, 5 emptyNoteList, 6 loadingError, 4 noteList and 1
        // swipeRefresh, in the order the base constructor expects.
        super(null, root, (RecyclerView) bindings[3], (IncludeEmptyNoteListBinding) bindings[5], (IncludeLoadingErrorBinding) bindings[6], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1]);
        this.pickupContentList.setTag(null);
        if (emptyNoteList != null) {
            setContainedBinding(emptyNoteList);
        }
        if (loadingError != null) {
            setContainedBinding(loadingError);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.noteList.setTag(null);
        this.swipeRefresh.setTag(null);

        // invalidateAll calls into emptyNoteList and loadingError, so it must follow the super
        // call that sets them.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Field initializers run after the super call but before the rest of the constructor body, so
     * the 0x400 from invalidateAll overwrites the -1 before any pass. Bits: 0x1 isLoadingError,
     * 0x2 adapter, 0x4 empty include, 0x8 pickupContentAdapter, 0x10 isEmpty, 0x20
     * refreshListener, 0x40 loading-error include, 0x80 retryClickListener, 0x100 isRefreshing.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {

        // The local shadows the field, so the field is reached only as this.dirtyFlags; the rest
        // of the method uses the snapshot.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CreatorNoteListViewModel localViewModel = this.viewModel;
        View.OnClickListener localRetryClickListener = null;
        CreatorNoteListAdapter localAdapterValue = null;
        PickupContentListAdapter localAdapterValue1 = null;
        SwipeRefreshLayout.OnRefreshListener localRefreshValue = null;
        MutableLiveData localIsLoadingError = null;
        MutableLiveData localAdapter = null;
        Boolean localIsLoadingErrorValue = null;
        Boolean localIsEmptyValue = null;
        MutableLiveData localIsEmpty = null;
        int localIsLoadingErrorViewC = 0;
        boolean localIsLoading = false;
        MutableLiveData localIsRefreshing = null;
        Boolean localIsRefreshingValue = null;
        int localIsEmptyViewC = 0;
        MutableLiveData localAdapter1 = null;
        MutableLiveData localRefresh = null;
        MutableLiveData localRetryClickListener1 = null;

        // each dirty bit stands for one observed field; 0x400 forces a full rebind
        if ((dirtyFlags & 0x7bbL) != 0) {

            // Each branch mask is one field bit plus 0x600; for example, 0x601 = 0x400 | 0x200 |
            // 0x1 runs on an isLoadingError change or on a full rebind.
            if ((dirtyFlags & 0x601L) != 0) {

                if (localViewModel != null) {
                    localIsLoadingError = localViewModel.isLoadingError;
                }
                // Registering under local id 0 makes a later change call onFieldChange(0, …, 0),
                // which sets 0x1 and brings the read back into this branch.
                updateLiveDataRegistration(0, localIsLoadingError);

                if (localIsLoadingError != null) {
                    localIsLoadingErrorValue = (Boolean) localIsLoadingError.getValue();
                }

                // A null view model, LiveData or value all reach safeUnbox as null and become
                // false before visibleOrGone.
                localIsLoadingErrorViewC = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(localIsLoadingErrorValue));
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (localViewModel != null) {
                    localAdapter = localViewModel.adapter;
                }
                updateLiveDataRegistration(1, localAdapter);

                if (localAdapter != null) {
                    localAdapterValue = (CreatorNoteListAdapter) localAdapter.getValue();
                }
            }
            // The pickup adapter uses local id 3 and bit 0x8; the skipped id 2 belongs to the
            // empty-list include in onFieldChange.
            if ((dirtyFlags & 0x608L) != 0) {

                if (localViewModel != null) {
                    localAdapter1 = localViewModel.pickupContentAdapter;
                }
                updateLiveDataRegistration(3, localAdapter1);

                if (localAdapter1 != null) {
                    localAdapterValue1 = (PickupContentListAdapter) localAdapter1.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (localViewModel != null) {
                    localIsEmpty = localViewModel.isEmpty;
                }
                updateLiveDataRegistration(4, localIsEmpty);

                if (localIsEmpty != null) {
                    localIsEmptyValue = (Boolean) localIsEmpty.getValue();
                }

                localIsEmptyViewC = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(localIsEmptyValue));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (localViewModel != null) {
                    localRefresh = localViewModel.refreshListener;
                }
                updateLiveDataRegistration(5, localRefresh);

                if (localRefresh != null) {
                    localRefreshValue = (SwipeRefreshLayout.OnRefreshListener) localRefresh.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (localViewModel != null) {
                    localRetryClickListener1 = localViewModel.retryClickListener;
                }
                updateLiveDataRegistration(7, localRetryClickListener1);

                if (localRetryClickListener1 != null) {
                    localRetryClickListener = (View.OnClickListener) localRetryClickListener1.getValue();
                }
            }
            // isRefreshing is id 8, bit 0x100, the highest field bit; the mask 0x700 adds the two
            // rebind bits.
            if ((dirtyFlags & 0x700L) != 0) {

                if (localViewModel != null) {
                    localIsRefreshing = localViewModel.isRefreshing;
                }
                updateLiveDataRegistration(8, localIsRefreshing);

                if (localIsRefreshing != null) {
                    localIsRefreshingValue = (Boolean) localIsRefreshing.getValue();
                }

                localIsLoading = ViewDataBinding.safeUnbox(localIsRefreshingValue);
            }

        }
        // The setters reuse the read masks, so a view is written only in a pass where its value
        // was read; otherwise its local would still hold the null or false default.
        if ((dirtyFlags & 0x608L) != 0) {
            this.pickupContentList.setAdapter(localAdapterValue1);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.emptyNoteList.getRoot().setVisibility(localIsEmptyViewC);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.loadingError.getRoot().setVisibility(localIsLoadingErrorViewC);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The retry listener goes to the included binding, not to a view of this layout.
            this.loadingError.setRetryListener(localRetryClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.noteList.setAdapter(localAdapterValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, localRefreshValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            DataBindingAttribute.setSwipeRefreshing(this.swipeRefresh, localIsLoading);
        }
        // The colors depend on no LiveData, so only the full-rebind bit 0x400 applies them.
        if ((dirtyFlags & 0x400L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, getColorFromResource(this.swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, getColorFromResource(this.swipeRefresh, R.color.surface_primary));
        }
        // Included bindings run last so the visibility and listener just set are in place for
        // their own pass.
        executeBindingsOn(emptyNoteList);
        executeBindingsOn(loadingError);
    }

    /**
     * Own flags are checked under the lock; the includes are asked only when this binding has
     * nothing pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (emptyNoteList.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Overwrites rather than ORs, since 0x400 is in every branch mask and the single-field bits
     * add nothing; the includes are invalidated in the same call.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        emptyNoteList.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    /**
     * Each local id n sets 1 << n when fieldId is 0 and returns true; other field ids and ids
     * beyond 8 return false with the flags unchanged. Example: a change to isEmpty arrives as id
     * 4, sets 0x10, and the next pass runs only the 0x610 branches. Ids 2 and 6, the includes, set
     * 0x4 and 0x40, which no executeBindings mask tests.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                IncludeEmptyNoteListBinding localInput0 = (IncludeEmptyNoteListBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                IncludeLoadingErrorBinding localInput0 = (IncludeLoadingErrorBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                MutableLiveData localInput0 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Both includes get the same owner so their LiveData bindings follow this binding's lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyNoteList.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }
}
