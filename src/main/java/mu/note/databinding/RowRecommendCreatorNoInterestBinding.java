/*
 * Base binding for the no-interest recommended-creator row. It exposes only the revert button; the
 * implementing class supplies the views.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class RowRecommendCreatorNoInterestBinding extends ViewDataBinding {
  public final AppCompatButton revertButton;

  public RowRecommendCreatorNoInterestBinding(View _root, AppCompatButton revertButton,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.revertButton = revertButton;
  }
}
