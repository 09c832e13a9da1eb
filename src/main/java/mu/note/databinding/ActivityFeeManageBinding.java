/*
 * Declares the fee-management screen's binding, with a toolbar include, a SwipeRefreshLayout and a
 * WebView, plus a FeeManageViewModel slot that subclasses fill through setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.dashboard.FeeManageViewModel;

public abstract class ActivityFeeManageBinding extends ViewDataBinding {

    public FeeManageViewModel mViewModel;

    public abstract void setViewModel(FeeManageViewModel viewModel);

    public FeeManageViewModel getViewModel() {
        return mViewModel;
    }
    public final IncludeToolbarBinding toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    public ActivityFeeManageBinding(Object component, View view, IncludeToolbarBinding binding, SwipeRefreshLayout refreshLayout, WebView mWebView) {
        // The 3 passed to the base sets how many observed fields can be tracked, matching field
        // ids 0 to 2 in the implementation's onFieldChange.
        super(component, view, 3);
        this.toolbar = binding;
        this.swipeRefresh = refreshLayout;
        this.webView = mWebView;
    }
}
