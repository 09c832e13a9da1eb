/*
 * Gives typed access to the single text view in the row_recommend_creator_list_no_interest layout,
 * and inflates or binds that layout through DataBindingUtil so callers get the binding the
 * data-binding library picks for it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowRecommendCreatorListNoInterestBinding extends ViewDataBinding {

  public final android.widget.TextView noInterestButton;

  protected RowRecommendCreatorListNoInterestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noInterestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInterestButton = noInterestButton;
  }

  public static RowRecommendCreatorListNoInterestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_recommend_creator_list_no_interest, root, attachToRoot);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  public static RowRecommendCreatorListNoInterestBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_recommend_creator_list_no_interest, null, false);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static RowRecommendCreatorListNoInterestBinding bind(View view) {
    return (RowRecommendCreatorListNoInterestBinding) bind(null, view, mu.note.R.layout.row_recommend_creator_list_no_interest);
  }
}
