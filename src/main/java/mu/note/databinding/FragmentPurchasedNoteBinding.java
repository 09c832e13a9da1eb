/*
 * Declares the purchased note screen's views, including empty-list and loading-error includes
 * exposed as their own bindings, and holds a PurchasedNoteViewModel. setViewModel is abstract, so
 * the subclass decides how a new model triggers a rebind, while getViewModel just returns
 * mViewModel.
 */
package mu.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.purchased.fragment.PurchasedNoteViewModel;

public abstract class FragmentPurchasedNoteBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final IncludeEmptyNoteListBinding emptyListLayout;

  @NonNull
  public final IncludeLoadingErrorBinding loadingErrorLayout;

  @NonNull
  public final RecyclerView noteList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Public and possibly null; getViewModel returns it as it is.
   */
  @Nullable
  public PurchasedNoteViewModel mViewModel;

    public abstract void setViewModel(PurchasedNoteViewModel viewModel);

    public PurchasedNoteViewModel getViewModel() {
        return mViewModel;
    }

  public FragmentPurchasedNoteBinding(@NonNull Object bindingComponent, @NonNull View root, IncludeEmptyNoteListBinding emptyListLayout, IncludeLoadingErrorBinding loadingErrorLayout, RecyclerView noteList, SwipeRefreshLayout refreshLayout) {
    // Eight local observed fields are reserved for the subclass's change tracking.
    super(bindingComponent, root, 8);
    this.emptyListLayout = emptyListLayout;
    this.loadingErrorLayout = loadingErrorLayout;
    this.noteList = noteList;
    this.refreshLayout = refreshLayout;
  }
}
