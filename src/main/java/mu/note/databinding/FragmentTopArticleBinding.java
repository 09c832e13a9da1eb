/*
 * Base type for the top-article fragment's binding. It holds the app bar, header text, included
 * loading-error binding, list, button and refresh layout supplied by a subclass, plus the
 * TopArticleViewModel that the subclass binds. The getter only returns the stored model.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import mu.note.presentation.timeline.fragment.TopArticleViewModel;

public abstract class FragmentTopArticleBinding extends ViewDataBinding {
    public final AppBarLayout appbar;
    public final TextView headerText;
    public final IncludeLoadingErrorBinding loadingError;
    public final RecyclerView list;
    public final ImageButton button;
    public final SwipeRefreshLayout refreshLayout;
    public TopArticleViewModel mViewModel;

    /**
     * FragmentTopArticleBindingImpl implements this by storing the model, setting every dirty bit
     * and requesting a rebind.
     */
    public abstract void setViewModel(TopArticleViewModel viewModel);

    public TopArticleViewModel getViewModel() {
        return mViewModel;
    }
    public FragmentTopArticleBinding(Object _bindingComponent, View _root,
        AppBarLayout appbar,
        TextView headerText,
        IncludeLoadingErrorBinding loadingError,
        RecyclerView list,
        ImageButton button,
        SwipeRefreshLayout refreshLayout) {
        // Eight observable local fields, matching ids 0 to 7 that the implementation's
        // onFieldChange handles.
        super(_bindingComponent, _root, 8);
        this.appbar = appbar;
        this.headerText = headerText;
        this.loadingError = loadingError;
        this.list = list;
        this.button = button;
        this.refreshLayout = refreshLayout;
    }

    public static final int defaultLayoutIndex;
    static {
        defaultLayoutIndex = 0;
    }
}
