/*
 * Abstract binding for the row_readable_magazine_header layout that exposes a ConstraintLayout
 * root and a text view. It holds no data, so callers set the header text on textView themselves.
 * The static helpers inflate or attach the layout through DataBindingUtil and cast the result to
 * this type.
 */
package mu.note.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowReadableMagazineHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final AppCompatTextView textView;

  /**
   * rootLayout and textView are supplied by the concrete subclass from its mapped slots.
   */
  protected RowReadableMagazineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public static RowReadableMagazineHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_readable_magazine_header, root, attachToRoot);
  }

  public static RowReadableMagazineHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_readable_magazine_header, null, false);
  }

  public static RowReadableMagazineHeaderBinding bind(View view) {
    return (RowReadableMagazineHeaderBinding) bind(null, view, mu.note.R.layout.row_readable_magazine_header);
  }
}
