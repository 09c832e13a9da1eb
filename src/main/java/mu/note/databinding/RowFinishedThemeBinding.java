package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowFinishedThemeBinding extends ViewDataBinding {

  protected RowFinishedThemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowFinishedThemeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_theme, root, attachToRoot);
  }

  public static RowFinishedThemeBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_theme, null, false);
  }

  public static RowFinishedThemeBinding bind(View view) {
    return (RowFinishedThemeBinding) bind(null, view, mu.note.R.layout.row_finished_theme);
  }
}
