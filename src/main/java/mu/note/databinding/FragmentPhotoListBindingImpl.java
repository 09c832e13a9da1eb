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
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(0, new int[] {3},
            new String[] {"include_empty_photo"},
            new int[] {R.layout.include_empty_photo});
    }

    public FragmentPhotoListBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 4, sIncludes, null));
    }
    private FragmentPhotoListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyPhotoBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        if (this.includeEmptyPhoto != null) {
            this.includeEmptyPhoto.w = this;
        }
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void h() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        includeEmptyPhoto.h();
        n();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyPhoto.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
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
    public final void q(LifecycleOwner lifecycleOwner) {
        super.q(lifecycleOwner);
        this.includeEmptyPhoto.q(lifecycleOwner);
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoContentListViewModel viewModel = this.viewModel;
        PhotoListAdapter viewModelAdapterGetValue;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGetValue;
        boolean viewModelIsRefreshingGetValue;
        int viewModelIsVisibleEmptyPhotoTextVisibility;

        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    MutableLiveData ViewModelAdapter = null;
                    if (viewModel != null) {
                        // read viewModel.adapter
                        ViewModelAdapter = viewModel.adapter;
                    }
                    s(0, ViewModelAdapter);

                    if (ViewModelAdapter != null) {
                        // read viewModel.adapter.getValue()
                        viewModelAdapterGetValue = (PhotoListAdapter) ViewModelAdapter.d();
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
                    s(1, ViewModelIsVisibleEmptyPhotoText);

                    viewModelIsVisibleEmptyPhotoTextVisibility = VisibilityUtil.toVisibility(ViewDataBinding.p(ViewModelIsVisibleEmptyPhotoText != null ? (Boolean) ViewModelIsVisibleEmptyPhotoText.d() : null));
            } else {
                    viewModelIsVisibleEmptyPhotoTextVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    MutableLiveData ViewModelRefreshListener = null;
                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        ViewModelRefreshListener = viewModel.refreshListener;
                    }
                    s(2, ViewModelRefreshListener);

                    if (ViewModelRefreshListener != null) {
                        // read viewModel.refreshListener.getValue()
                        viewModelRefreshListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) ViewModelRefreshListener.d();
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
                    s(4, ViewModelIsRefreshing);

                    viewModelIsRefreshingGetValue = ViewDataBinding.p(ViewModelIsRefreshing != null ? (Boolean) ViewModelIsRefreshing.d() : null);
            } else {
                    viewModelIsRefreshingGetValue = false;
            }
        } else {
            viewModelAdapterGetValue = null;
            viewModelRefreshListenerGetValue = null;
            viewModelIsRefreshingGetValue = false;
            viewModelIsVisibleEmptyPhotoTextVisibility = 0;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.includeEmptyPhoto.f.setVisibility(viewModelIsVisibleEmptyPhotoTextVisibility);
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
        if ((dirtyFlags & 0x40L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, ViewDataBinding.d(swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, ViewDataBinding.d(swipeRefresh, R.color.surface_primary));
        }
        includeEmptyPhoto.b();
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
