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
        sIncludes.a(0,
                new int[] { 3, 4 },
                new String[] { "empty_creator_magazine_list", "include_loading_error" },
                new int[] { R.layout.empty_creator_magazine_list, R.layout.include_loading_error });
    }

    public long mDirtyFlags = -1L;

    public FragmentCreatorMagazineListBindingImpl(final View root) {
        this(root, ViewDataBinding.k(root, 5, sIncludes, null));
    }

    private FragmentCreatorMagazineListBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (EmptyCreatorMagazineListBinding) bindings[3], (IncludeLoadingErrorBinding) bindings[4],
                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);

        if (emptyListBinding != null) {
            emptyListBinding.w = this;
        }
        if (loadingErrorBinding != null) {
            loadingErrorBinding.w = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void a() {

        long dirtyFlags;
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
        CreatorMagazineListViewModel viewModel = this.viewModel;
        MutableLiveData loadingErrorData = null;
        MutableLiveData adapterIsNotEmptyData = null;

        // each dirty bit stands for one observed field; 0x200 forces a full rebind
        if ((0x3dbL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    loadingErrorData = viewModel.isLoadingError;
                }
                s(0, loadingErrorData);

                if (loadingErrorData != null) {
                    loadingErrorDataValue = (Boolean) loadingErrorData.d();
                }
                loadingErrorVC = VisibilityUtil.toVisibility(ViewDataBinding.p(loadingErrorDataValue));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.adapter;
                }
                s(1, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    adapterC = (CreatorMagazineAdapter) adapterIsNotEmptyData.d();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.isEmpty;
                }
                s(3, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    isEmptyDataValue = (Boolean) adapterIsNotEmptyData.d();
                }
                emptyListVC = VisibilityUtil.toVisibility(ViewDataBinding.p(isEmptyDataValue));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.refreshListener;
                }
                s(4, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    refreshOSRL = (SwipeRefreshLayout.OnRefreshListener) adapterIsNotEmptyData.d();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.retryClickListener;
                }
                s(6, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    retryOCL = (View.OnClickListener) adapterIsNotEmptyData.d();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    adapterIsNotEmptyData = viewModel.isRefreshing;
                }
                s(7, adapterIsNotEmptyData);

                if (adapterIsNotEmptyData != null) {
                    isLoadingDataValue = (Boolean) adapterIsNotEmptyData.d();
                }
                isLoadingC = ViewDataBinding.p(isLoadingDataValue);
            }
        }

        if ((0x308L & dirtyFlags) != 0) {
            emptyListBinding.f.setVisibility(emptyListVC);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            loadingErrorBinding.f.setVisibility(loadingErrorVC);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            loadingErrorBinding.setRetryClickListener(retryOCL);
        }
        if ((0x302L & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(adapterC);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            DataBindingAttribute.setOnRefreshListener(this.swipeRefreshLayout, refreshOSRL);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            DataBindingAttribute.setRefreshing(this.swipeRefreshLayout, isLoadingC);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefreshLayout, d(this.swipeRefreshLayout, R.color.surface_normal));
            DataBindingAttribute.setColorSchemeColor(this.swipeRefreshLayout, d(this.swipeRefreshLayout, R.color.surface_primary));
        }

        emptyListBinding.b();
        loadingErrorBinding.b();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyListBinding.f()) {
            return true;
        }
        if (loadingErrorBinding.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 512;
        }
        emptyListBinding.h();
        loadingErrorBinding.h();
        n();
    }

    @Override
    public final boolean l(final int localFieldId, final int fieldId, final Object valueObj) {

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

    @Override
    public final void q(final LifecycleOwner lifecycleOwner) {
        super.q(lifecycleOwner);
        emptyListBinding.q(lifecycleOwner);
        loadingErrorBinding.q(lifecycleOwner);
    }
}
