/*
 * Binds the discovery screen, made of a chip, a swipe-to-refresh layout and a list, to its view
 * model, with no included layouts. The constructor maps views through an id table. executeBindings
 * reads four observed LiveData fields chosen by bits in dirtyFlags, which onFieldChange and
 * invalidateAll set under a lock and each pass clears. Only the view setters whose bits are set
 * run, and the refresh colors are applied only on a full rebind.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.timeline.DiscoveryAdapter;
import mu.note.presentation.discovery.fragment.DiscoveryViewModel;

public class FragmentDiscoveryBindingImpl extends FragmentDiscoveryBinding {
    /**
     * Maps the search area's id to slot 4 so mapBindings collects it even though it carries no
     * binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_area, 4);
    }

    public FragmentDiscoveryBindingImpl(final View root) {
        // Five slots: 0 root FrameLayout, 1 chip, 2 swipeRefresh, 3 discoveryList, 4 search area;
        // no include table is passed.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentDiscoveryBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (RecyclerView) bindings[3], (Chip) bindings[1], (SwipeRefreshLayout) bindings[2]);
        // the search area is mapped by id but not bound
        LinearLayoutCompat searchArea = (LinearLayoutCompat) bindings[4];
        this.discoveryList.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.chip.setTag(null);
        this.swipeRefresh.setTag(null);

        // invalidateAll here sets 0x20, so the first pass reads all four fields and applies the
        // colors.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The constructor overwrites this with 0x20. Bits: 0x1 refreshListener, 0x2 adapter, 0x4
     * chipClickListener, 0x8 isRefreshing; 0x10 and 0x20 appear in every branch mask.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DiscoveryViewModel localViewModel = this.viewModel;
        View.OnClickListener localChepOnClickValue = null;
        DiscoveryAdapter localAdapterValue = null;
        SwipeRefreshLayout.OnRefreshListener localRefreshValue = null;
        MutableLiveData localChepOnClick = null;
        MutableLiveData localIsLoading = null;
        Boolean localIsLoadingValue = null;
        MutableLiveData localAdapter = null;
        boolean localIsLoadingViewC = false;
        MutableLiveData localRefresh = null;

        // each dirty bit stands for one observed field; 0x20 forces a full rebind
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x20 | 0x10 | 0x1, so the refresh listener is re-read on its own change or on
            // a rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                if (localViewModel != null) {
                    localRefresh = localViewModel.refreshListener;
                }
                updateLiveDataRegistration(0, localRefresh);

                if (localRefresh != null) {
                    localRefreshValue = (SwipeRefreshLayout.OnRefreshListener) localRefresh.getValue();
                }
            }
            // A value of another adapter type fails the DiscoveryAdapter cast with a
            // ClassCastException.
            if ((dirtyFlags & 0x32L) != 0) {

                if (localViewModel != null) {
                    localAdapter = localViewModel.adapter;
                }
                updateLiveDataRegistration(1, localAdapter);

                if (localAdapter != null) {
                    localAdapterValue = (DiscoveryAdapter) localAdapter.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (localViewModel != null) {
                    // chipClickListener is observed under id 2 and bit 0x4, feeding the chip's
                    // click listener below.
                    localChepOnClick = localViewModel.chipClickListener;
                }
                updateLiveDataRegistration(2, localChepOnClick);

                if (localChepOnClick != null) {
                    localChepOnClickValue = (View.OnClickListener) localChepOnClick.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (localViewModel != null) {
                    localIsLoading = localViewModel.isRefreshing;
                }
                updateLiveDataRegistration(3, localIsLoading);

                if (localIsLoading != null) {
                    localIsLoadingValue = (Boolean) localIsLoading.getValue();
                }

                // A null isRefreshing value unboxes to false.
                localIsLoadingViewC = ViewDataBinding.safeUnbox(localIsLoadingValue);
            }

        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.discoveryList.setAdapter(localAdapterValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.chip.setOnClickListener(localChepOnClickValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The refresh state goes straight to SwipeRefreshLayout.setRefreshing, not through
            // DataBindingAttribute.
            this.swipeRefresh.setRefreshing(localIsLoadingViewC);
        }
        // The refresh listener is set after the refreshing state in a pass where both bits are
        // set; each setter still runs only under its own mask.
        if ((dirtyFlags & 0x31L) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, localRefreshValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, getColorFromResource(this.swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, getColorFromResource(this.swipeRefresh, R.color.surface_primary));
        }
    }

    /**
     * With no includes, pending work means just a non-zero flag word.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Setting 0x20 alone makes the next pass run every branch and the color setters; there are no
     * child bindings to invalidate.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * For ids 0 to 3, local id n sets 1 << n when fieldId is 0 and returns true; other field ids
     * and other local ids return false. Example: the adapter LiveData changes, id 1 sets 0x2, and
     * only the 0x32 branch re-reads and resets the list's adapter.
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
                MutableLiveData localInput0 = (MutableLiveData) object;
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
        }
        return false;
    }

}
