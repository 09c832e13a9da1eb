/*
 * Binds the creator magazine list screen to its view model: the constructor maps the inflated
 * views into the base class's fields, and executeBindings copies values from the view model's
 * LiveData fields onto the SwipeRefreshLayout, the RecyclerView and two included layouts.
 * mDirtyFlags is the shared state: onFieldChange and invalidateAll set bits in it under a lock,
 * and executeBindings takes and clears it in one locked step, then updates only the views whose
 * bits were set. The first pass depends on invalidateAll, which the constructor calls.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.presentation.creator.fragment.CreatorMagazineListViewModel;
import mu.note.recyclerview.CreatorMagazineAdapter;
import mu.note.util.VisibilityUtil;

public class FragmentCreatorMagazineListBindingImpl extends FragmentCreatorMagazineListBinding {

    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(5);
        // Index 0 is the root FrameLayout that holds both includes; {3, 4} are the slots their
        // child bindings land in, and the last array gives the layouts to inflate them from; the 5
        // above matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0,
                new String[] { "empty_creator_magazine_list", "include_loading_error" },
                new int[] { 3, 4 },
                new int[] { R.layout.empty_creator_magazine_list, R.layout.include_loading_error });
    }

    /**
     * The constructor's invalidateAll replaces the -1 with 0x200. Bits 0x1 to 0x80 follow the
     * local field ids of onFieldChange, so id 3 sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentCreatorMagazineListBindingImpl(final View root) {
        // mapBindings returns one slot per bound view: 0 root FrameLayout, 1 SwipeRefreshLayout, 2
        // RecyclerView, 3 and 4 the included bindings.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }

    private FragmentCreatorMagazineListBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (EmptyCreatorMagazineListBinding) bindings[3], (IncludeLoadingErrorBinding) bindings[4],
                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);

        // setContainedBinding links each child binding to this one as its container; the null
        // checks skip a slot the layout left empty.
        if (emptyLayout != null) {
            setContainedBinding(emptyLayout);
        }
        if (loadingErrorLayout != null) {
            setContainedBinding(loadingErrorLayout);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);
        // Storing this under R.id.dataBinding lets the library find this binding from the root
        // view rather than create another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Example: isEmpty changes, so onFieldChange(3, …, 0) sets 0x8; here 0x3db & 0x8 and 0x308 &
     * 0x8 are non-zero, so only the isEmpty branch reads its value and only the empty layout's
     * visibility is set below. All reads finish before any view setter runs.
     */
    @Override
    public final void executeBindings() {

        long dirtyFlags;
        // Copying and clearing in one locked step means a bit set during this pass stays for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean loadingErrorDataValue = null;
        int loadingErrorVC = 0;
        int emptyListVC = 0;
        Boolean isLoadingDataValue = null;
        boolean isLoadingC = false;
        View.OnClickListener retryOCL = null;
        CreatorMagazineAdapter adapterC = null;
        Boolean isEmptyDataValue = null;
        SwipeRefreshLayout.OnRefreshListener refreshOSRL = null;
        // When the view model is null, each LiveData stays null, its registration is dropped and
        // every Boolean unboxes to false.
        CreatorMagazineListViewModel viewModel = this.viewModel;
        MutableLiveData loadingErrorData = null;
        MutableLiveData adapterIsNotEmptyData = null;

        // each dirty bit stands for one observed field; 0x200 forces a full rebind
        if ((0x3dbL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    loadingErrorData = viewModel.isLoadingError;
                }
                // Observing isLoadingError under local id 0 routes its changes back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, loadingErrorData);

                if (loadingErrorData != null) {
                    loadingErrorDataValue = (Boolean) loadingErrorData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a LiveData with no value gives the
                // same visibility as false.
                loadingErrorVC = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(loadingErrorDataValue));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.adapter;
                }
                updateLiveDataRegistration(1, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    adapterC = (CreatorMagazineAdapter) adapterIsNotEmptyData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // adapterIsNotEmptyData is reused for each later LiveData; when the view model
                    // is non-null, every branch reassigns it before use.
                    adapterIsNotEmptyData = viewModel.isEmpty;
                }
                updateLiveDataRegistration(3, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    isEmptyDataValue = (Boolean) adapterIsNotEmptyData.getValue();
                }
                emptyListVC = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(isEmptyDataValue));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.refreshListener;
                }
                updateLiveDataRegistration(4, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    refreshOSRL = (SwipeRefreshLayout.OnRefreshListener) adapterIsNotEmptyData.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.retryClickListener;
                }
                updateLiveDataRegistration(6, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    retryOCL = (View.OnClickListener) adapterIsNotEmptyData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.isRefreshing;
                }
                updateLiveDataRegistration(7, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    isLoadingDataValue = (Boolean) adapterIsNotEmptyData.getValue();
                }
                isLoadingC = ViewDataBinding.safeUnbox(isLoadingDataValue);
            }
        }

        if ((0x308L & dirtyFlags) != 0) {
            emptyLayout.getRoot().setVisibility(emptyListVC);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            loadingErrorLayout.getRoot().setVisibility(loadingErrorVC);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            loadingErrorLayout.setRetryListener(retryOCL);
        }
        if ((0x302L & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(adapterC);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefreshLayout, refreshOSRL);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            DataBindingAttribute.setSwipeRefreshing(this.swipeRefreshLayout, isLoadingC);
        }
        // The colors depend on no LiveData, so they are set only on a full rebind (0x200), such as
        // the first pass after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefreshLayout, getColorFromResource(this.swipeRefreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefreshLayout, getColorFromResource(this.swipeRefreshLayout, R.color.surface_primary));
        }

        // The includes run after their visibility and retry listener are set, so their own pass
        // uses the values just handed in.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(loadingErrorLayout);
    }

    /**
     * Returns true while this binding or either include still has work; only this binding's own
     * flags are read under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is accepted here; the view model arrives through setViewModel in the base
     * class.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Assigning 0x200 rather than OR-ing drops the single-field bits; 0x200 is in every branch
     * mask, so each branch runs anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512;
        }
        emptyLayout.invalidateAll();
        loadingErrorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Local id n sets bit 1 << n; for example, id 7 sets 0x80. Only fieldId 0, a change of the
     * whole value, is taken; any other fieldId, or an unknown id, leaves the flags alone and
     * returns false. Ids 2 and 5 set 0x4 and 0x20, which no mask in executeBindings tests, so they
     * only keep hasPendingBindings true until the next pass clears them.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object valueObj, final int fieldId) {

        boolean valueProcessed = true;

        switch (localFieldId) {
            case 0: {
                MutableLiveData value = (MutableLiveData) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 1: {
                MutableLiveData value = (MutableLiveData) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 2: {
                EmptyCreatorMagazineListBinding value = (EmptyCreatorMagazineListBinding) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 3: {
                MutableLiveData value = (MutableLiveData) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 4: {
                MutableLiveData value = (MutableLiveData) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 5: {
                IncludeLoadingErrorBinding value = (IncludeLoadingErrorBinding) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 6: {
                MutableLiveData value = (MutableLiveData) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            case 7: {
                MutableLiveData value = (MutableLiveData) valueObj;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128;
                    }
                } else {
                    valueProcessed = false;
                }

                break;
            }
            default:
                return false;
        }
        return valueProcessed;
    }

    /**
     * Passing the owner to both includes lets their LiveData bindings observe under the same
     * lifecycle as this one.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        loadingErrorLayout.setLifecycleOwner(lifecycleOwner);
    }
}
