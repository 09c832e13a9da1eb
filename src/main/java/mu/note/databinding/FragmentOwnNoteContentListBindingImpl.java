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
import mu.note.adapter.ownNote.OwnNoteListAdapter;
import mu.note.presentation.ownNote.fragment.OwnNoteContentListViewModel;
import mu.note.util.VisibilityUtil;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentOwnNoteContentListBindingImpl extends FragmentOwnNoteContentListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_empty_my_note_list", "include_loading_error"},
            new int[] {3, 4},
            new int[] {R.layout.include_empty_my_note_list, R.layout.include_loading_error});
    }

    public FragmentOwnNoteContentListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }
    private FragmentOwnNoteContentListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyMyNoteListBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (IncludeLoadingErrorBinding) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        if (this.includeEmptyMyNoteList != null) {
            this.setContainedBinding(includeEmptyMyNoteList);
        }
        this.recyclerView.setTag(null);
        if (this.includeLoadingError != null) {
            this.setContainedBinding(includeLoadingError);
        }
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        includeEmptyMyNoteList.invalidateAll();
        includeLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyMyNoteList.hasPendingBindings()) {
            return true;
        }
        if (includeLoadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingError((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeEmptyMyNoteList((IncludeEmptyMyNoteListBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmptyList((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAdapter((MutableLiveData<OwnNoteListAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 5 :
                return onChangeIncludeLoadingError((IncludeLoadingErrorBinding) object, fieldId);
            case 6 :
                return onChangeViewModelRetryClick((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingError(MutableLiveData<Boolean> ViewModelIsLoadingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyMyNoteList(IncludeEmptyMyNoteListBinding IncludeEmptyMyNoteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyList(MutableLiveData<Boolean> ViewModelIsEmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(MutableLiveData<OwnNoteListAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> ViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoadingError(IncludeLoadingErrorBinding IncludeLoadingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryClick(MutableLiveData<View.OnClickListener> ViewModelRetryClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyMyNoteList.setLifecycleOwner(lifecycleOwner);
        this.includeLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OwnNoteContentListViewModel viewModel = this.viewModel;
        int viewModelIsLoadingErrorVisibility;
        int viewModelIsEmptyListVisibility;
        OwnNoteListAdapter viewModelAdapterGetValue;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGetValue;
        View.OnClickListener viewModelRetryClickGetValue;
        boolean viewModelIsLoadingGetValue;

        if ((dirtyFlags & 0x3ddL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    MutableLiveData ViewModelIsLoadingError = null;
                    if (viewModel != null) {
                        // read viewModel.isLoadingError
                        ViewModelIsLoadingError = viewModel.isLoadingError;
                    }
                    updateLiveDataRegistration(0, ViewModelIsLoadingError);

                    viewModelIsLoadingErrorVisibility = VisibilityUtil.toVisibility(ViewDataBinding.safeUnbox(ViewModelIsLoadingError != null ? (Boolean) ViewModelIsLoadingError.getValue() : null));
            } else {
                    viewModelIsLoadingErrorVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    MutableLiveData ViewModelIsEmptyList = null;
                    if (viewModel != null) {
                        // read viewModel.isEmptyList
                        ViewModelIsEmptyList = viewModel.isEmptyList;
                    }
                    updateLiveDataRegistration(2, ViewModelIsEmptyList);

                    viewModelIsEmptyListVisibility = VisibilityUtil.toVisibility(ViewDataBinding.safeUnbox(ViewModelIsEmptyList != null ? (Boolean) ViewModelIsEmptyList.getValue() : null));
            } else {
                    viewModelIsEmptyListVisibility = 0;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    MutableLiveData ViewModelAdapter = null;
                    if (viewModel != null) {
                        // read viewModel.adapter
                        ViewModelAdapter = viewModel.adapter;
                    }
                    updateLiveDataRegistration(3, ViewModelAdapter);

                    if (ViewModelAdapter != null) {
                        // read viewModel.adapter.getValue()
                        viewModelAdapterGetValue = (OwnNoteListAdapter) ViewModelAdapter.getValue();
                    } else {
                        viewModelAdapterGetValue = null;
                    }
            } else {
                    viewModelAdapterGetValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    MutableLiveData ViewModelRefreshListener = null;
                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        ViewModelRefreshListener = viewModel.refreshListener;
                    }
                    updateLiveDataRegistration(4, ViewModelRefreshListener);

                    if (ViewModelRefreshListener != null) {
                        // read viewModel.refreshListener.getValue()
                        viewModelRefreshListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) ViewModelRefreshListener.getValue();
                    } else {
                        viewModelRefreshListenerGetValue = null;
                    }
            } else {
                    viewModelRefreshListenerGetValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    MutableLiveData ViewModelRetryClick = null;
                    if (viewModel != null) {
                        // read viewModel.retryClick
                        ViewModelRetryClick = viewModel.retryClick;
                    }
                    updateLiveDataRegistration(6, ViewModelRetryClick);

                    if (ViewModelRetryClick != null) {
                        // read viewModel.retryClick.getValue()
                        viewModelRetryClickGetValue = (View.OnClickListener) ViewModelRetryClick.getValue();
                    } else {
                        viewModelRetryClickGetValue = null;
                    }
            } else {
                    viewModelRetryClickGetValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    MutableLiveData ViewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        ViewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(7, ViewModelIsLoading);

                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelIsLoading != null ? (Boolean) ViewModelIsLoading.getValue() : null);
            } else {
                    viewModelIsLoadingGetValue = false;
            }
        } else {
            viewModelIsLoadingGetValue = false;
            viewModelIsLoadingErrorVisibility = 0;
            viewModelIsEmptyListVisibility = 0;
            viewModelAdapterGetValue = null;
            viewModelRetryClickGetValue = null;
            viewModelRefreshListenerGetValue = null;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.includeEmptyMyNoteList.getRoot().setVisibility(viewModelIsEmptyListVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.recyclerView.setAdapter(viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.includeLoadingError.getRoot().setVisibility(viewModelIsLoadingErrorVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.includeLoadingError.setRetryListener(viewModelRetryClickGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, viewModelRefreshListenerGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, ViewDataBinding.getColorFromResource(swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(swipeRefresh, R.color.surface_primary));
        }
        executeBindingsOn(includeEmptyMyNoteList);
        executeBindingsOn(includeLoadingError);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingError
        flag 1 (0x2L): includeEmptyMyNoteList
        flag 2 (0x4L): viewModel.isEmptyList
        flag 3 (0x8L): viewModel.adapter
        flag 4 (0x10L): viewModel.refreshListener
        flag 5 (0x20L): includeLoadingError
        flag 6 (0x40L): viewModel.retryClick
        flag 7 (0x80L): viewModel.isLoading
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
