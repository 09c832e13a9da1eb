/*
 * Abstract binding for the row_reaction_preset_with_picker layout. It adds a second image view to
 * the card and image of the plain preset row inside a ConstraintLayout root. It keeps a
 * ReactionPreset whose setter stores the value and calls invalidateAll, and the static helpers
 * inflate or attach the layout through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowReactionPresetWithPickerBinding extends ViewDataBinding {
  protected mu.note.model.preset.ReactionPreset preset;
  public mu.note.model.preset.ReactionPreset getPreset() { return preset; }

  /**
   * Replacing the preset always schedules a rebind, even when the same object is passed again.
   */
  public void setPreset(mu.note.model.preset.ReactionPreset preset) {
    this.preset = preset;
    invalidateAll();
  }

  public final CardView cardView;
  public final ImageView imageView;
  public final ImageView secondImageView;
  public final ConstraintLayout rootLayout;

  /**
   * View arguments arrive in declaration order: card, image, second image, root.
   */
  protected RowReactionPresetWithPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, ImageView secondImageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.rootLayout = rootLayout;
  }

  public static RowReactionPresetWithPickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_reaction_preset_with_picker, root, attachToRoot);
  }

  /**
   * Inflates with no parent and no attachment, which leaves the root without layout params.
   */
  public static RowReactionPresetWithPickerBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_reaction_preset_with_picker, null, false);
  }

  public static RowReactionPresetWithPickerBinding bind(View view) {
    return (RowReactionPresetWithPickerBinding) bind(null, view, mu.note.R.layout.row_reaction_preset_with_picker);
  }
}
