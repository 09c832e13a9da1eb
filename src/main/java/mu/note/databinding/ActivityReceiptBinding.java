/*
 * Base binding for a layout with only an included toolbar and a WebView, reserving one local field
 * slot, which its subclass uses for the toolbar.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityReceiptBinding extends ViewDataBinding {

    public final IncludeToolbarBinding toolbar;
    public final WebView webView;

    public ActivityReceiptBinding(Object _bindingComponent, View _root, IncludeToolbarBinding toolbar, WebView webView) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
