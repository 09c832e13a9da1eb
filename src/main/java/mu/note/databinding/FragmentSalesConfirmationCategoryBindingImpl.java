/*
 * Connects a SalesConfirmationCategoryViewModel's refresh listener and refreshing flag to a
 * SwipeRefreshLayout wrapping a WebView, and styles its spinner. A LiveData change or setViewModel
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes the bits under the
 * lock, re-reads only the LiveData whose bits are set, and hands the values to
 * DataBindingAttribute helpers. The bits are 0x1 for the listener, 0x2 for refreshing, 0x4 reached
 * only through setViewModel's all-ones value, and 0x8 for a full invalidate.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.presentation.dashboard.fragment.SalesConfirmationCategoryViewModel;

@SuppressWarnings("unchecked")
public class FragmentSalesConfirmationCategoryBindingImpl extends FragmentSalesConfirmationCategoryBinding {

    /**
     * The WebView has no binding expression, so it is located by id into slot 2 rather than by
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webView, 2);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x8, which still
     * selects every block.
     */
    public long mDirtyFlags = -1L;

    public FragmentSalesConfirmationCategoryBindingImpl(final View root) {
        // Three slots: 0 is the root LinearLayout, 1 the refresh layout and 2 the WebView.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FragmentSalesConfirmationCategoryBindingImpl(final View root, final Object[] bindings) {
        super(null, root
                , (SwipeRefreshLayout) bindings[1]
                , (WebView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A full invalidate on creation makes the first pass set the listener, the refreshing
        // state and the colors.
        invalidateAll();
    }

    /**
     * A new view model marks every bit, so both LiveData registrations move to it. With null, the
     * listener becomes null and refreshing becomes false.
     */
    public void setViewModel(SalesConfirmationCategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setViewModel is the only input path.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in masks 0xd and 0xe, and it alone triggers the color block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 1 match the updateLiveDataRegistration calls in executeBindings.
                return onChangeViewModelRefreshListener((androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of all properties
    private boolean onChangeViewModelRefreshListener(androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> ViewModelRefreshListener, int fieldId) {
        // On fieldId 0, only bit 0x1 is set and true is returned to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> viewModelRefreshListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerValue = null;
        boolean viewModelRefreshingValue = false;
        SalesConfirmationCategoryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0xf is the union of the listener, refreshing, view-model and invalidate bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a listener change leaves dirtyFlags 0x1, which matches 0xd but not 0xe,
            // so only setRefreshListener runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel == null ? null : viewModel.refreshListener
                    viewModelRefreshListener = ((viewModel != null) ? viewModel.refreshListener : null);
                    updateLiveDataRegistration(0, viewModelRefreshListener);


                    // read viewModel.refreshListener.value
                    if (viewModelRefreshListener != null) {
                        viewModelRefreshListenerValue = (SwipeRefreshLayout.OnRefreshListener) viewModelRefreshListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel == null ? null : viewModel.refreshing
                    viewModelRefreshing = ((viewModel != null) ? viewModel.refreshing : null);
                    updateLiveDataRegistration(1, viewModelRefreshing);

                    // read viewModel.refreshing.value as boolean
                viewModelRefreshingValue = ViewDataBinding.safeUnbox(
                        viewModelRefreshing != null ? (java.lang.Boolean) viewModelRefreshing.getValue() : null);

            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelRefreshListenerValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingAttribute.setSwipeRefreshing(this.refreshLayout, viewModelRefreshingValue);
        }
        // The colors do not depend on the view model, so only the invalidate bit, also set by
        // setViewModel's all-ones value, applies them.
        if ((dirtyFlags & 0x8L) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout,
                ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout,
                ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_primary));
        }
    }

}
