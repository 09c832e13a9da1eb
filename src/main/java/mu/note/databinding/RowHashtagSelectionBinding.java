/*
 * The hashtag selection row binding, whose only bound view is a Material chip. Callers get an
 * instance through the inflate overloads or bind. These go through DataBindingUtil for the
 * row_hashtag_selection layout and return the subclass that implements setHashTag. The tag given
 * to that setter is kept in mHashTag for the next rebind.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;
import mu.note.model.hashTag.HashTag;

public abstract class RowHashtagSelectionBinding extends ViewDataBinding {
  public final Chip chip;
  protected HashTag mHashTag;

  protected RowHashtagSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setHashTag(HashTag hashTag);

  public HashTag getHashTag() {
    return mHashTag;
  }

  public static RowHashtagSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_hashtag_selection, root, attachToRoot);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the chip row to a
   * container itself.
   */
  public static RowHashtagSelectionBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_hashtag_selection, null, false);
  }

  public static RowHashtagSelectionBinding bind(View view) {
    return (RowHashtagSelectionBinding) bind(null, view, mu.note.R.layout.row_hashtag_selection);
  }
}
