/*
 * Declares the purchased magazine screen's views, including two included layouts exposed as their
 * own bindings, and its PurchasedMagazineViewModel. setViewModel stores the model and calls
 * invalidateAll, which in the subclass also rebinds both included layouts.
 */
package mu.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.purchased.fragment.PurchasedMagazineViewModel;

public abstract class FragmentPurchasedMagazineBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  /**
   * Binding of the include whose root visibility the subclass drives from viewModel.showEmpty.
   */
  @NonNull
  public final IncludeEmptyMagazineListBinding emptyListLayout;

  @NonNull
  public final IncludeLoadingErrorBinding loadingErrorLayout;

  @NonNull
  public final RecyclerView magazineList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Nullable
  protected PurchasedMagazineViewModel viewModel;
  public PurchasedMagazineViewModel getViewModel() { return viewModel; }
  public void setViewModel(PurchasedMagazineViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public FragmentPurchasedMagazineBinding(@NonNull Object bindingComponent, @NonNull View root, IncludeEmptyMagazineListBinding emptyListLayout, IncludeLoadingErrorBinding loadingErrorLayout, RecyclerView magazineList, SwipeRefreshLayout refreshLayout) {
    // Eight local observed fields: onFieldChange in the subclass handles slots 0 to 7, six of them
    // LiveData and two the included bindings.
    super(bindingComponent, root, 8);
    this.emptyListLayout = emptyListLayout;
    this.loadingErrorLayout = loadingErrorLayout;
    this.magazineList = magazineList;
    this.refreshLayout = refreshLayout;
  }
}
