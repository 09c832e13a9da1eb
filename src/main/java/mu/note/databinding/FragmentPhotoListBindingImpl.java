/*
 * Binds a PhotoContentListViewModel to the photo list screen. The adapter LiveData feeds the
 * RecyclerView, a Boolean LiveData shows or hides the included empty-photo layout, and the
 * refresh-state and listener LiveData drive the SwipeRefreshLayout. onFieldChange turns each
 * LiveData change into one dirty bit, and executeBindings reads, re-registers and applies only the
 * dirty values, then runs the included binding. Bit 0x40 is the full rebind that invalidateAll
 * sets at construction and on each setViewModel, and it also applies the fixed refresh colors.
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
import mu.note.adapter.image.PhotoListAdapter;
import mu.note.presentation.image.fragment.PhotoContentListViewModel;
import mu.note.util.VisibilityUtil;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentPhotoListBindingImpl extends FragmentPhotoListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are four slots: 0 is the root FrameLayout, 1 the SwipeRefreshLayout, 2 the
        // RecyclerView and 3 the included empty-photo layout, which sits inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_empty_photo"},
            new int[] {3},
            new int[] {R.layout.include_empty_photo});
    }

    public FragmentPhotoListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, null));
    }
    private FragmentPhotoListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyPhotoBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // setContainedBinding links the include to this binding, so its rebinds are driven from
        // this binding's pass.
        if (this.includeEmptyPhoto != null) {
            this.setContainedBinding(includeEmptyPhoto);
        }
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Tags the root with this binding so later lookups from the root view find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Bits 0 to 4 follow local field ids 0 to 4, and 0x40 is the full rebind. The -1 start value
    // is replaced by the invalidateAll call in the constructor.
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the view model is attached only through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are assigned instead of OR-ed because 0x40 alone satisfies every mask in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        includeEmptyPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings forwards to it.
        if (includeEmptyPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map to bits as 1<<id: adapter 0x1, empty text 0x2, refresh listener 0x4, include
        // 0x8, isRefreshing 0x10. For example, an isRefreshing change sets 0x10, which only the
        // blocks with mask 0x70 pick up.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((MutableLiveData<PhotoListAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleEmptyPhotoText((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 3 :
                return onChangeIncludeEmptyPhoto((IncludeEmptyPhotoBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // Only fieldId 0, the whole-object change that LiveData reports, marks the bit, and returning
    // true schedules a rebind. The other handlers work the same way with their own bit.
    private boolean onChangeViewModelAdapter(MutableLiveData<PhotoListAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleEmptyPhotoText(MutableLiveData<Boolean> ViewModelIsVisibleEmptyPhotoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> ViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyPhoto(IncludeEmptyPhotoBinding IncludeEmptyPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding's LiveData is observed on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change during this pass sets
        // new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoContentListViewModel viewModel = this.viewModel;
        PhotoListAdapter viewModelAdapterGetValue;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGetValue;
        boolean viewModelIsRefreshingGetValue;
        int viewModelIsVisibleEmptyPhotoTextVisibility;

        // 0x77 leaves out 0x8, the include bit: if only the include changed, no value is read, no
        // setter below runs, and only executeBindingsOn does work.
        if ((dirtyFlags & 0x77L) != 0) {
            // 0x61 is nonzero after an adapter change (0x1) or a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    MutableLiveData ViewModelAdapter = null;
                    if (viewModel != null) {
                        // read viewModel.adapter
                        ViewModelAdapter = viewModel.adapter;
                    }
                    // Re-registering under id 0 moves the observer to whatever LiveData the
                    // current view model holds; with no view model it unregisters.
                    updateLiveDataRegistration(0, ViewModelAdapter);

                    if (ViewModelAdapter != null) {
                        // read viewModel.adapter.getValue()
                        viewModelAdapterGetValue = (PhotoListAdapter) ViewModelAdapter.getValue();
                    } else {
                        viewModelAdapterGetValue = null;
                    }
            } else {
                    viewModelAdapterGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    MutableLiveData ViewModelIsVisibleEmptyPhotoText = null;
                    if (viewModel != null) {
                        // read viewModel.isVisibleEmptyPhotoText
                        ViewModelIsVisibleEmptyPhotoText = viewModel.isVisibleEmptyPhotoText;
                    }
                    updateLiveDataRegistration(1, ViewModelIsVisibleEmptyPhotoText);

                    // safeUnbox maps a null LiveData or null value to false before the visibility
                    // conversion.
                    viewModelIsVisibleEmptyPhotoTextVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(ViewModelIsVisibleEmptyPhotoText != null ? (Boolean) ViewModelIsVisibleEmptyPhotoText.getValue() : null));
            } else {
                    viewModelIsVisibleEmptyPhotoTextVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    MutableLiveData ViewModelRefreshListener = null;
                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        ViewModelRefreshListener = viewModel.refreshListener;
                    }
                    updateLiveDataRegistration(2, ViewModelRefreshListener);

                    if (ViewModelRefreshListener != null) {
                        // read viewModel.refreshListener.getValue()
                        viewModelRefreshListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) ViewModelRefreshListener.getValue();
                    } else {
                        viewModelRefreshListenerGetValue = null;
                    }
            } else {
                    viewModelRefreshListenerGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    MutableLiveData ViewModelIsRefreshing = null;
                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        ViewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateLiveDataRegistration(4, ViewModelIsRefreshing);

                    // A missing value unboxes to false, so setRefreshing(false) is applied.
                    viewModelIsRefreshingGetValue = ViewDataBinding.safeUnbox(ViewModelIsRefreshing != null ? (Boolean) ViewModelIsRefreshing.getValue() : null);
            } else {
                    viewModelIsRefreshingGetValue = false;
            }
        } else {
            // No view-model bit is dirty here, so these defaults only satisfy definite assignment,
            // since every setter mask below is contained in 0x77.
            viewModelAdapterGetValue = null;
            viewModelRefreshListenerGetValue = null;
            viewModelIsRefreshingGetValue = false;
            viewModelIsVisibleEmptyPhotoTextVisibility = 0;
        }
        // Each setter uses the mask that computed its value, so a view changes only when its input
        // changed or on a full rebind.
        if ((dirtyFlags & 0x62L) != 0) {
            this.includeEmptyPhoto.getRoot().setVisibility(viewModelIsVisibleEmptyPhotoTextVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.recyclerView.setAdapter(viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelIsRefreshingGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, viewModelRefreshListenerGetValue);
        }
        // The colors come from resources rather than from the view model, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, ViewDataBinding.getColorFromResource(swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(swipeRefresh, R.color.surface_primary));
        }
        // The included layout runs its pending bindings after its root visibility has been set
        // above.
        executeBindingsOn(includeEmptyPhoto);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.adapter
        flag 1 (0x2L): viewModel.isVisibleEmptyPhotoText
        flag 2 (0x4L): viewModel.refreshListener
        flag 3 (0x8L): includeEmptyPhoto
        flag 4 (0x10L): viewModel.isRefreshing
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
