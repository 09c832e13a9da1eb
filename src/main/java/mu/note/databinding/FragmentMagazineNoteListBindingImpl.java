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
import mu.note.adapter.noteList.CreatorNoteListAdapter;
import mu.note.presentation.magazine.fragment.MagazineNoteListViewModel;
import mu.note.util.VisibilityUtil;

//<editor-fold desc="데이터 바인딩 관련">
public class FragmentMagazineNoteListBindingImpl extends FragmentMagazineNoteListBinding {

    // Data ---------------------------------------------------------------------------------------
    public static final IncludedLayouts includedLayouts;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"include_empty_note_list", "include_loading_error"}, new int[]{3, 4},
                          new int[]{R.layout.include_empty_note_list, R.layout.include_loading_error});
    }

    public FragmentMagazineNoteListBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, includedLayouts, null));
    }

    // Receives the views mapped from the root before the superclass is built
    private FragmentMagazineNoteListBindingImpl(final View root, final Object[] objects) {
        super(null, root, (IncludeEmptyNoteListBinding) objects[3], (IncludeLoadingErrorBinding) objects[4],
              (RecyclerView) objects[2], (SwipeRefreshLayout) objects[1]);

        if (includeEmptyList != null) {
            setContainedBinding(includeEmptyList);
        }
        if (includeLoadingError != null) {
            setContainedBinding(includeLoadingError);
        }

        ((FrameLayout) objects[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Invalidate!
        invalidateAll();
    }

    /* ====================================================================== Core */

    // Overrides ----------------------------------------------------------------------------------
    public void setViewModel(MagazineNoteListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags = -1L;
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
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        includeEmptyList.invalidateAll();
        includeLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyList.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0: {
                result = onChangeViewModelAdapter((MutableLiveData<CreatorNoteListAdapter>) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeViewModelFailToLoad((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 2: {
                result = onChangeIncludeEmptyList((IncludeEmptyNoteListBinding) object, fieldId);
                break;
            }
            case 3: {
                result = onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 4: {
                result = onChangeViewModelRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
                break;
            }
            case 5: {
                result = onChangeIncludeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
                break;
            }
            case 6: {
                result = onChangeViewModelReloadClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
                break;
            }
            case 7: {
                result = onChangeViewModelIsFetching((MutableLiveData<Boolean>) object, fieldId);
                break;
            }

        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyList.setLifecycleOwner(lifecycleOwner);
        includeLoadingError.setLifecycleOwner(lifecycleOwner);

    }

    // Binding ------------------------------------------------------------------------------------
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final MagazineNoteListViewModel viewModel = this.mViewModel;
        int viewModelIsEmptyVisibility = 0;
        CreatorNoteListAdapter viewModelAdapter = null;
        boolean viewModelIsFetching = false;
        int viewModelFailToLoadVisibility = 0;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        View.OnClickListener viewModelReloadClickListener = null;

        if ((0x3dbL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData adapterData = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    adapterData = viewModel.adapter;
                }
                updateLiveDataRegistration(0, adapterData);

                if (adapterData != null) {
                    // read viewModel.adapter.getValue()
                    viewModelAdapter = (CreatorNoteListAdapter) adapterData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData failToLoadData = null;
                if (viewModel != null) {
                    // read viewModel.failToLoad
                    failToLoadData = viewModel.failToLoad;
                }
                updateLiveDataRegistration(1, failToLoadData);

                viewModelFailToLoadVisibility = VisibilityUtil.toVisibility(
                        ViewDataBinding.safeUnbox(failToLoadData != null ? (Boolean) failToLoadData.getValue() : null));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData isEmptyData = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    isEmptyData = viewModel.isEmpty;
                }
                updateLiveDataRegistration(3, isEmptyData);

                viewModelIsEmptyVisibility = VisibilityUtil.toVisibility(
                        ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : null));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData refreshListenerData = null;
                if (viewModel != null) {
                    // read viewModel.swipeRefreshListener
                    refreshListenerData = viewModel.swipeRefreshListener;
                }
                updateLiveDataRegistration(4, refreshListenerData);

                if (refreshListenerData != null) {
                    // read viewModel.swipeRefreshListener.getValue()
                    viewModelRefreshListener = (SwipeRefreshLayout.OnRefreshListener) refreshListenerData.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData reloadClickListenerData = null;
                if (viewModel != null) {
                    // read viewModel.reloadClickListener
                    reloadClickListenerData = viewModel.reloadClickListener;
                }
                updateLiveDataRegistration(6, reloadClickListenerData);

                if (reloadClickListenerData != null) {
                    // read viewModel.reloadClickListener.getValue()
                    viewModelReloadClickListener = (View.OnClickListener) reloadClickListenerData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData isFetchingData = null;
                if (viewModel != null) {
                    // read viewModel.isFetching
                    isFetchingData = viewModel.isFetching;
                }
                updateLiveDataRegistration(7, isFetchingData);

                viewModelIsFetching = ViewDataBinding.safeUnbox(isFetchingData != null ? (Boolean) isFetchingData.getValue() : null);
            }
        }
        if ((0x308L & dirtyFlags) != 0) {
            this.includeEmptyList.getRoot().setVisibility(viewModelIsEmptyVisibility);
        }
        if ((0x302L & dirtyFlags) != 0) {
            this.includeLoadingError.getRoot().setVisibility(viewModelFailToLoadVisibility);
        }
        if ((0x340L & dirtyFlags) != 0) {
            this.includeLoadingError.setRetryListener(viewModelReloadClickListener);
        }
        if ((0x301L & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
        }
        if ((0x310L & dirtyFlags) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefreshLayout, viewModelRefreshListener);
        }
        if ((0x380L & dirtyFlags) != 0) {
            DataBindingAttribute.setSwipeRefreshing(this.swipeRefreshLayout, viewModelIsFetching);
        }
        if ((0x200L & dirtyFlags) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_primary));
        }
        executeBindingsOn(includeEmptyList);
        executeBindingsOn(includeLoadingError);
    }
    // Dirty Flag
    private boolean onChangeViewModelAdapter(final MutableLiveData<CreatorNoteListAdapter> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFailToLoad(final MutableLiveData<Boolean> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyList(final IncludeEmptyNoteListBinding ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(final MutableLiveData<Boolean> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshListener(final MutableLiveData<SwipeRefreshLayout.OnRefreshListener> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoadingError(final IncludeLoadingErrorBinding ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReloadClickListener(final MutableLiveData<View.OnClickListener> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFetching(final MutableLiveData<Boolean> ViewModelFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}

//</editor-fold>
