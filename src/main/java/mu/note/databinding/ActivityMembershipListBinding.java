/*
 * Abstract view binding for the membership list screen. It holds final references to the toolbar
 * sub-binding, the swipe-to-refresh container and the web view, plus the current view model. The
 * concrete subclass supplies setViewModel and keeps the views in step with that model.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMembershipListBinding extends ViewDataBinding {

    public final mu.note.databinding.IncludeToolbarBinding toolbarBinding;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.webkit.WebView webView;
    public mu.note.presentation.membership.MembershipListViewModel mViewModel;

    public abstract void setViewModel(mu.note.presentation.membership.MembershipListViewModel viewModel);

    public mu.note.presentation.membership.MembershipListViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityMembershipListBinding(Object _bindingComponent, View _root, mu.note.databinding.IncludeToolbarBinding toolbarBinding, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.webkit.WebView webView) {
        // The third argument reserves three observable slots, which the subclass uses as field ids
        // 0 to 2 in onFieldChange.
        super(_bindingComponent, _root, 3);
        this.toolbarBinding = toolbarBinding;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
