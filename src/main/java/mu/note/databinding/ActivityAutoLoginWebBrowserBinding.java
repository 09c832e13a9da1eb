/*
 * Declares the toolbar include, progress bar, web view and view model field for the auto-login web
 * browser screen; ActivityAutoLoginWebBrowserBindingImpl fills them from the mapped layout and
 * implements setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.autoLogin.AutoLoginWebBrowserViewModel;

public abstract class ActivityAutoLoginWebBrowserBinding extends ViewDataBinding {
    public final mu.note.databinding.IncludeToolbarBinding toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;
    public AutoLoginWebBrowserViewModel mViewModel;

    public abstract void setViewModel(AutoLoginWebBrowserViewModel viewModel);

    public AutoLoginWebBrowserViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityAutoLoginWebBrowserBinding(Object _bindingComponent, View _root
        , mu.note.databinding.IncludeToolbarBinding toolbar
        , ProgressBar progressBar
        , WebView webView
    ) {
        // Two local observable ids are reserved: 0 for the toolbar and 1 for the progressVisible
        // LiveData, as the Impl's onFieldChange handles them.
        super(_bindingComponent, _root, 2);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
