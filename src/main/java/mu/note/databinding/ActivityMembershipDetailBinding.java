/*
 * Abstract base for the membership detail screen binding: it keeps the included toolbar binding, a
 * SwipeRefreshLayout and a WebView, along with the MembershipDetailViewModel that the subclass
 * binds from.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.membership.MembershipDetailViewModel;

public abstract class ActivityMembershipDetailBinding extends ViewDataBinding {

    public final IncludeToolbarBinding toolbarBinding;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    protected MembershipDetailViewModel viewModel;
    public MembershipDetailViewModel getViewModel() { return viewModel; }
    /**
     * Swapping the view model asks for a full rebind via invalidateAll.
     */
    public void setViewModel(MembershipDetailViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }


    public ActivityMembershipDetailBinding(Object arg1, View view, IncludeToolbarBinding toolbarBinding,
        SwipeRefreshLayout refreshLayout, WebView webView) {
        // The 3 is the count of observed fields: toolbar at local id 0, then the two LiveData
        // fields at 1 and 2.
        super(arg1, view, 3);
        this.toolbarBinding = toolbarBinding;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

}
