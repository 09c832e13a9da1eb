/*
 * Gives typed entry points for the include_empty_photo layout, which exposes no view fields and
 * declares no variables. Both inflate overloads pass the layout id to DataBindingUtil, one with
 * the caller's parent and attach flag and one detached with a null parent. bind attaches to a view
 * that is already inflated, using a null binding component.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyPhotoBinding extends ViewDataBinding {

  protected IncludeEmptyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyPhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_photo, root, attachToRoot);
  }

  public static IncludeEmptyPhotoBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_photo, null, false);
  }

  public static IncludeEmptyPhotoBinding bind(View view) {
    return (IncludeEmptyPhotoBinding) bind(null, view, mu.note.R.layout.include_empty_photo);
  }
}
