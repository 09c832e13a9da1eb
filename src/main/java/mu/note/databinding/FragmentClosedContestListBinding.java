/*
 * Declares the closed contest list screen's binding: one RecyclerView handle and a
 * ClosedContestListViewModel variable whose setter the concrete binding supplies. The superclass
 * reserves one observable slot, which the implementation uses for the view model's adapter
 * LiveData.
 */
package mu.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.contest.fragment.ClosedContestListViewModel;

public abstract class FragmentClosedContestListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final RecyclerView recyclerView;

  public ClosedContestListViewModel mViewModel;

    public abstract void setViewModel(ClosedContestListViewModel viewModel);

    public ClosedContestListViewModel getViewModel() {
        return mViewModel;
    }

  public FragmentClosedContestListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }
}
