/*
 * Declares the binding type for the sales confirmation category screen, holding its view model, a
 * SwipeRefreshLayout and a WebView, with setViewModel left to the subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.dashboard.fragment.SalesConfirmationCategoryViewModel;

public abstract class FragmentSalesConfirmationCategoryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public SalesConfirmationCategoryViewModel mViewModel;

    public abstract void setViewModel(SalesConfirmationCategoryViewModel viewModel);

    public SalesConfirmationCategoryViewModel getViewModel() {
        return mViewModel;
    }
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSalesConfirmationCategoryBinding(final Object bindingComponent, final View root, final SwipeRefreshLayout refreshLayout, final WebView webView) {
        // Two local observable field ids are reserved, one each for the refresh listener and the
        // refreshing LiveData the subclass handles.
        super(bindingComponent, root, 2);
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
