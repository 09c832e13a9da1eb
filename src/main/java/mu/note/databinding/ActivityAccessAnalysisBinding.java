/*
 * Abstract binding type for the activity_access_analysis layout. Callers get a concrete instance
 * through its static inflate and bind helpers, which pass that layout id to DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccessAnalysisBinding extends ViewDataBinding {

  protected ActivityAccessAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityAccessAnalysisBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.activity_access_analysis, root, attachToRoot);
  }

  public static ActivityAccessAnalysisBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.activity_access_analysis, null, false);
  }

  public static ActivityAccessAnalysisBinding bind(View view) {
    return (ActivityAccessAnalysisBinding) bind(null, view, mu.note.R.layout.activity_access_analysis);
  }
}
