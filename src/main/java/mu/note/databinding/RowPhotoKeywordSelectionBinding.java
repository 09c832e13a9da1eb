/*
 * Binds the row_photo_keyword_selection layout, whose exposed view is a single Chip, to a keyword
 * string. setKeyword stores the text and invalidates the binding, and the concrete subclass copies
 * it into the chip on the next rebind. Static methods inflate the layout or bind an existing view.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;

public abstract class RowPhotoKeywordSelectionBinding extends ViewDataBinding {
  protected String keyword;
  public String getKeyword() { return keyword; }

  /**
   * Only the field is updated at this point; the chip changes on the rebind that invalidateAll
   * schedules.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
    invalidateAll();
  }

  public final Chip chip;

  /**
   * The chip passed in is also expected to be the root, since the subclass takes both from slot 0.
   */
  protected RowPhotoKeywordSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public static RowPhotoKeywordSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_photo_keyword_selection, root, attachToRoot);
  }

  public static RowPhotoKeywordSelectionBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_photo_keyword_selection, null, false);
  }

  public static RowPhotoKeywordSelectionBinding bind(View view) {
    return (RowPhotoKeywordSelectionBinding) bind(null, view, mu.note.R.layout.row_photo_keyword_selection);
  }
}
