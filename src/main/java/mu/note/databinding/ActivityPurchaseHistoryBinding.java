/*
 * Declares the purchase history screen's binding: the included toolbar binding, a
 * SwipeRefreshLayout, a WebView, and the PurchaseHistoryViewModel that the implementing subclass
 * binds from.
 */
package mu.note.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.web.purchaseHistory.PurchaseHistoryViewModel;

public abstract class ActivityPurchaseHistoryBinding extends ViewDataBinding {
  public final IncludeToolbarBinding toolbar;

  public final SwipeRefreshLayout refreshLayout;
  public final WebView webView;
  protected PurchaseHistoryViewModel viewModel;
  public PurchaseHistoryViewModel getViewModel() { return viewModel; }
  /**
   * Replacing the view model calls invalidateAll so that the next pass rebinds from the new model.
   */
  public void setViewModel(PurchaseHistoryViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
  /**
   * The 3 passed to the superclass reserves three local observable slots for the implementing
   * subclass.
   */
  public ActivityPurchaseHistoryBinding(Object _bindingComponent, View _root,
      IncludeToolbarBinding toolbar, SwipeRefreshLayout refreshLayout, WebView webView) { super(_bindingComponent, _root, 3);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
   }
}
