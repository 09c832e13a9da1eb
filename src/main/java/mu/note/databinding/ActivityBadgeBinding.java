/*
 * Declares the toolbar include, swipe-to-refresh layout, web view and view model field for the
 * badge screen; a subclass supplies setViewModel and the binding logic.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.dashboard.BadgeViewModel;

public abstract class ActivityBadgeBinding extends ViewDataBinding {
    public final mu.note.databinding.IncludeToolbarBinding toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;
    public BadgeViewModel mViewModel;

    public abstract void setViewModel(BadgeViewModel viewModel);

    public BadgeViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityBadgeBinding(Object _bindingComponent, View _root
        , mu.note.databinding.IncludeToolbarBinding toolbar
        , SwipeRefreshLayout refreshLayout
        , WebView webView
    ) {
        // Reserves three local observable ids for the subclass's change tracking.
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
