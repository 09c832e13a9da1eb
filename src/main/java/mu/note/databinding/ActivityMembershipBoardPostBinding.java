/*
 * Abstract base for the membership board post screen binding: it holds the included toolbar
 * binding, a SwipeRefreshLayout and a WebView, plus the MembershipBoardPostViewModel that the
 * subclass reads.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.membership.MembershipBoardPostViewModel;

public abstract class ActivityMembershipBoardPostBinding extends ViewDataBinding {

    public final IncludeToolbarBinding toolbarBinding;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    protected MembershipBoardPostViewModel viewModel;
    public MembershipBoardPostViewModel getViewModel() { return viewModel; }
    /**
     * A new view model causes a full rebind through invalidateAll.
     */
    public void setViewModel(MembershipBoardPostViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }


    public ActivityMembershipBoardPostBinding(Object arg1, View view, IncludeToolbarBinding toolbarBinding,
        SwipeRefreshLayout refreshLayout, WebView webView) {
        // Three observed fields: the toolbar at local id 0 and two LiveData fields at ids 1 and 2.
        super(arg1, view, 3);
        this.toolbarBinding = toolbarBinding;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

}
