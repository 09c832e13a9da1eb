/*
 * Declares the point breakdown bottom sheet's views and its PointBreakdownViewModel for the
 * generated subclass to bind. Setting a view model stores it and calls invalidateAll, so every
 * view is rebound from the new model on the next pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.point.fragment.PointBreakdownViewModel;

public abstract class FragmentPointBreakdownBottomSheetBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView breakdownList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView titleText;

  @Nullable
  protected PointBreakdownViewModel viewModel;
  public PointBreakdownViewModel getViewModel() { return viewModel; }
  /**
   * Null is accepted; the subclass then binds a null adapter, a null listener and null title text.
   */
  public void setViewModel(PointBreakdownViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public FragmentPointBreakdownBottomSheetBinding(@NonNull Object bindingComponent, @NonNull View root, ImageView closeButton, RecyclerView breakdownList, AppCompatTextView countText, AppCompatTextView titleText) {
    // Four local observed fields, matching the four LiveData slots the subclass registers.
    super(bindingComponent, root, 4);
    this.closeButton = closeButton;
    this.breakdownList = breakdownList;
    this.countText = countText;
    this.titleText = titleText;
  }
}
