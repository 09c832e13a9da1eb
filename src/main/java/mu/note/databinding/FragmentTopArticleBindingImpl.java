/*
 * Binds the top-article fragment layout to a TopArticleViewModel. It maps the root, a button, a
 * swipe-refresh container, a list, a header text, an included loading-error layout and an app bar
 * found by id, then keeps them in step with eight observed inputs. LiveData changes reach
 * onFieldChange, which sets one bit per input in mDirtyFlags under a lock, while setViewModel and
 * invalidateAll set wider bits. executeBindings swaps the flags out, re-reads and re-registers
 * only the LiveData whose bits are set, applies the values to the matching views and finally
 * rebinds the included layout.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import mu.note.DataBindingAttribute;
import mu.note.adapter.timeline.TopArticleAdapter;
import mu.note.presentation.timeline.fragment.TopArticleViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentTopArticleBindingImpl extends FragmentTopArticleBinding  {

    /**
     * The loading-error layout is included under view index 0 and takes slot 5 of the bindings
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"include_loading_error"},
            new int[] {5},
            new int[] {mu.note.R.layout.include_loading_error});
        // The app bar is located by its view id rather than by tag and is placed in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mu.note.R.id.appbar, 6);
    }
    /**
     * Bits: 1 errorVisibility, 2 buttonClick, 4 headerVisibility, 8 reloadListener, 16 adapter, 32
     * the included loadingError, 64 retryListener, 128 refreshing. Bit 256 is set only through
     * setViewModel's -1, and bit 512 is set by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentTopArticleBindingImpl(View root) {
        // Seven slots: 0 the root FrameLayout, 1 the button, 2 the refresh layout, 3 the list, 4
        // the header text, 5 the loading-error include, 6 the app bar.
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }

    // bindings holds the mapped views and included bindings by index
    private FragmentTopArticleBindingImpl(View root, Object[] bindings) {
        // The base constructor takes its views in its own parameter order, which differs from the
        // slot order, so each index here must match the slot list above.
        super(null, root, (AppBarLayout) bindings[6], (TextView) bindings[4], (IncludeLoadingErrorBinding) bindings[5], (RecyclerView) bindings[3], (ImageButton) bindings[1], (SwipeRefreshLayout) bindings[2]);
        // Clears the tag of each view matched during mapping; the app bar, matched by id, is left
        // untouched.
        this.headerText.setTag(null);
        ViewDataBinding _loadingError = this.loadingError;
        // Registers the include as contained in this binding; the null check covers an include
        // that was not found.
        if (_loadingError != null) {
            setContainedBinding(_loadingError);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.list.setTag(null);
        this.button.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        root.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Pending when any own bit is set or when the included loading-error binding still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (loadingError.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Ids must match those passed to updateLiveDataRegistration in executeBindings; id 5 is the
     * included binding, not view-model LiveData. Unknown ids return false, so nothing is
     * scheduled.
     */
    @Override
    public final boolean onFieldChange(int _localFieldId, Object _variable, int _type) {
        switch (_localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisibility((MutableLiveData<Boolean>) _variable, _type);
            case 1 :
                return onChangeViewModelButtonClick((MutableLiveData<View.OnClickListener>) _variable, _type);
            case 2 :
                return onChangeViewModelHeaderVisibility((MutableLiveData<Boolean>) _variable, _type);
            case 3 :
                return onChangeViewModelReloadListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) _variable, _type);
            case 4 :
                return onChangeViewModelAdapter((MutableLiveData<TopArticleAdapter>) _variable, _type);
            case 5 :
                return onChangeLoadingError((IncludeLoadingErrorBinding) _variable, _type);
            case 6 :
                return onChangeViewModelRetryListener((MutableLiveData<View.OnClickListener>) _variable, _type);
            case 7 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) _variable, _type);
            default:
                return false;
        }
    }

    /**
     * Each handler sets a single bit for a change of type 0 and returns true so a rebind is
     * scheduled; any other type is ignored. For example, an errorVisibility change leaves the
     * flags at 1, which only the 0x301 blocks match.
     */
    private boolean onChangeViewModelErrorVisibility(MutableLiveData<Boolean> _viewModelErrorVisibility, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonClick(MutableLiveData<View.OnClickListener> _viewModelButtonClick, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderVisibility(MutableLiveData<Boolean> _viewModelHeaderVisibility, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReloadListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> _viewModelReloadListener, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(MutableLiveData<TopArticleAdapter> _viewModelAdapter, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingError(IncludeLoadingErrorBinding _loadingError, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetryListener(MutableLiveData<View.OnClickListener> _viewModelRetryListener, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> _viewModelRefreshing, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * -1 sets every bit including 256, so the next pass re-reads each field of the new model,
     * re-registers each observer on it and redoes the colour setup.
     */
    public void setViewModel(TopArticleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reports every variable id as not handled; the view model goes in through setViewModel
     * instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 512 alone is enough, because every apply mask in executeBindings contains 0x200, so
            // all views are refreshed; the included binding is invalidated too, so its own views
            // redraw on the next pass.
            mDirtyFlags = 512L;
        }
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so changes arriving while binding set bits for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults below stay in place for skipped fields, but each apply step is guarded by the
        // same mask as its read, so a default never reaches a view.
        TopArticleViewModel viewModel = this.mViewModel;
        boolean viewModelRefreshingGetValue = false;
        int viewModelHeaderVisibilityGetValue = 0;
        int viewModelErrorVisibilityGetValue = 0;
        View.OnClickListener viewModelRetryListenerGetValue = null;
        View.OnClickListener viewModelButtonClickGetValue = null;
        TopArticleAdapter viewModelAdapterGetValue = null;
        SwipeRefreshLayout.OnRefreshListener viewModelReloadListenerGetValue = null;

        // 0x3df covers every bit but 32, because a change inside the included layout needs no
        // view-model read, only executeBindingsOn at the end. Each inner mask is one field bit
        // plus 0x300, so a field is re-read when it changed, when the model was replaced or after
        // invalidateAll.
        if ((dirtyFlags & 0x3dfL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData viewModelErrorVisibility = null;
                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.errorVisibility;
                }
                // Points observer 0 at the current LiveData, or passes null when there is no
                // model, which removes any earlier observation. A null LiveData or value unboxes
                // to false before VisibilityUtil.visibleOrGone turns it into a visibility.
                updateLiveDataRegistration(0, viewModelErrorVisibility);
                // read viewModel.errorVisibility.value
                viewModelErrorVisibilityGetValue = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelErrorVisibility != null ? (Boolean) viewModelErrorVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData viewModelButtonClick = null;
                if (viewModel != null) {
                    // read viewModel.buttonClick
                    viewModelButtonClick = viewModel.buttonClick;
                }
                updateLiveDataRegistration(1, viewModelButtonClick);
                // With no LiveData the listener stays null, so the apply step clears the button's
                // click listener.
                if (viewModelButtonClick != null) {
                    // read viewModel.buttonClick.value
                    viewModelButtonClickGetValue = (View.OnClickListener) viewModelButtonClick.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData viewModelHeaderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.headerVisibility
                    viewModelHeaderVisibility = viewModel.headerVisibility;
                }
                // As with errorVisibility, a missing LiveData or a null value counts as false.
                updateLiveDataRegistration(2, viewModelHeaderVisibility);
                // read viewModel.headerVisibility.value
                viewModelHeaderVisibilityGetValue = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelHeaderVisibility != null ? (Boolean) viewModelHeaderVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData viewModelReloadListener = null;
                if (viewModel != null) {
                    // read viewModel.reloadListener
                    viewModelReloadListener = viewModel.reloadListener;
                }
                updateLiveDataRegistration(3, viewModelReloadListener);
                if (viewModelReloadListener != null) {
                    // read viewModel.reloadListener.value
                    viewModelReloadListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) viewModelReloadListener.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData viewModelAdapter = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                updateLiveDataRegistration(4, viewModelAdapter);
                if (viewModelAdapter != null) {
                    // read viewModel.adapter.value
                    viewModelAdapterGetValue = (TopArticleAdapter) viewModelAdapter.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData viewModelRetryListener = null;
                if (viewModel != null) {
                    // read viewModel.retryListener
                    viewModelRetryListener = viewModel.retryListener;
                }
                updateLiveDataRegistration(6, viewModelRetryListener);
                if (viewModelRetryListener != null) {
                    // read viewModel.retryListener.value
                    viewModelRetryListenerGetValue = (View.OnClickListener) viewModelRetryListener.getValue();
                }
            }
            // A missing model or a null value leaves refreshing false, which turns the refresh
            // indicator off when applied.
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData viewModelRefreshingVar = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshingVar = viewModel.refreshing;
                }
                updateLiveDataRegistration(7, viewModelRefreshingVar);
                // read viewModel.refreshing.value
                viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshingVar != null ? (Boolean) viewModelRefreshingVar.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.headerText.setVisibility(viewModelHeaderVisibilityGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The include's root is shown or hidden from errorVisibility, while its retry listener
            // is passed as a variable and takes effect when executeBindingsOn runs below.
            this.loadingError.getRoot().setVisibility(viewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            loadingError.setRetryListener(viewModelRetryListenerGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // A null adapter here detaches any previous adapter from the list.
            this.list.setAdapter(viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.button.setOnClickListener(viewModelButtonClickGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The listener may be null when the model has none;
            // DataBindingAttribute.setRefreshListener receives it as is.
            DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelReloadListenerGetValue);
        }
        // The colour setup does not read the model, so it runs only when bit 512 is present,
        // either from invalidateAll or from setViewModel's all-ones value.
        if ((dirtyFlags & 0x200L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, mu.note.R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, mu.note.R.color.surface_primary));
        }
        // Runs the included binding's pending work last, after its retry listener has been updated
        // above.
        executeBindingsOn(loadingError);
    }
}
