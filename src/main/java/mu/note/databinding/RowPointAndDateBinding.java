/*
 * Abstract binding for the row_point_and_date layout that keeps a point count and a date string.
 * Each setter stores its value and calls invalidateAll so the next pass redraws the row, and the
 * static helpers inflate or attach the layout through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowPointAndDateBinding extends ViewDataBinding {
  protected Integer point;
  public Integer getPoint() { return point; }

  /**
   * point may be null; the concrete binding passes it to a format string unchanged.
   */
  public void setPoint(Integer point) {
    this.point = point;
    invalidateAll();
  }

  protected String date;
  public String getDate() { return date; }

  public void setDate(String date) {
    this.date = date;
    invalidateAll();
  }


  protected RowPointAndDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowPointAndDateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_point_and_date, root, attachToRoot);
  }

  public static RowPointAndDateBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_point_and_date, null, false);
  }

  public static RowPointAndDateBinding bind(View view) {
    return (RowPointAndDateBinding) bind(null, view, mu.note.R.layout.row_point_and_date);
  }
}
