/*
 * Holds the views and model reference for the notification screen: a loading-error include, a
 * suggestion header include, a SwipeRefreshLayout and a WebView, all set once in the constructor.
 * FragmentNotificationBindingImpl fills them from the model's LiveData.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.notification.fragment.NotificationViewModel;

/**
 * Fragment notification generated binding
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected NotificationViewModel viewModel;
    public NotificationViewModel getViewModel() { return viewModel; }
    /**
     * Swapping the model calls invalidateAll, forcing a full rebind against the new instance.
     */
    public void setViewModel(NotificationViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
    public final IncludeLoadingErrorBinding loadingError;
    public final RowNotificationSuggestionHeaderBinding suggestionHeader;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentNotificationBinding(Object _bindingComponent, View root, IncludeLoadingErrorBinding loadingError, RowNotificationSuggestionHeaderBinding suggestionHeader, SwipeRefreshLayout swipeRefresh, WebView webView) {
        // Nine local field ids, 0 to 8, as dispatched by the implementation's onFieldChange.
        super(_bindingComponent, root, 9);
        this.loadingError = loadingError;
        this.suggestionHeader = suggestionHeader;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

}
