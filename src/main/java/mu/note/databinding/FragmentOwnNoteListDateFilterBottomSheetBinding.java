/*
 * Holds the single typed view, the filter RadioGroup, for the date-filter bottom sheet layout; it
 * has no view model and passes 0 local field ids, so nothing is observed.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"deprecation"})
public abstract class FragmentOwnNoteListDateFilterBottomSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  public final RadioGroup filterGroup;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentOwnNoteListDateFilterBottomSheetBinding(Object _bindingComponent, View _root,
      RadioGroup filterGroup) {
    super(_bindingComponent, _root, 0);
    this.filterGroup = filterGroup;
  }
}
