/*
 * Abstract binding for the row_reaction_preset layout: a card view holding an image inside a
 * ConstraintLayout root, plus the ReactionPreset shown. setPreset stores the preset and calls
 * invalidateAll. The static inflate and bind helpers create or attach the concrete binding through
 * DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowReactionPresetBinding extends ViewDataBinding {
  protected mu.note.model.preset.ReactionPreset preset;
  public mu.note.model.preset.ReactionPreset getPreset() { return preset; }

  public void setPreset(mu.note.model.preset.ReactionPreset preset) {
    this.preset = preset;
    invalidateAll();
  }

  public final CardView cardView;
  public final ImageView imageView;
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected RowReactionPresetBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot true adds the inflated row to root, while false uses root only for layout params.
   */
  public static RowReactionPresetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_reaction_preset, root, attachToRoot);
  }

  public static RowReactionPresetBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_reaction_preset, null, false);
  }

  public static RowReactionPresetBinding bind(View view) {
    return (RowReactionPresetBinding) bind(null, view, mu.note.R.layout.row_reaction_preset);
  }
}
