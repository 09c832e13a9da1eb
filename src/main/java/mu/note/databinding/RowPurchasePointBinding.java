/*
 * Abstract binding for the row_purchase_point layout that keeps one PointEntity. setPoint stores
 * it and calls invalidateAll, and the static helpers inflate the layout or attach to an existing
 * view through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowPurchasePointBinding extends ViewDataBinding {
  protected mu.note.model.point.PointEntity point;
  public mu.note.model.point.PointEntity getPoint() { return point; }

  /**
   * A null entity is accepted here; in that case the concrete binding leaves the row's texts as
   * they were.
   */
  public void setPoint(mu.note.model.point.PointEntity point) {
    this.point = point;
    invalidateAll();
  }


  protected RowPurchasePointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowPurchasePointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_purchase_point, root, attachToRoot);
  }

  public static RowPurchasePointBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_purchase_point, null, false);
  }

  public static RowPurchasePointBinding bind(View view) {
    return (RowPurchasePointBinding) bind(null, view, mu.note.R.layout.row_purchase_point);
  }
}
