/*
 * Base binding for a type-ahead hashtag suggestion row. It keeps the HashTag to show and exposes a
 * primary and a secondary text view; the implementing class supplies setHashTag.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.hashTag.HashTag;

public abstract class RowSearchTypeAheadHashTagBinding extends ViewDataBinding {
  /**
   * Holds the value last stored by setHashTag; getHashTag returns it unchanged.
   */
  public HashTag mHashTag;

    public abstract void setHashTag(HashTag hashTag);

    public HashTag getHashTag() {
        return mHashTag;
    }

  public final TextView primaryText;

  public final TextView secondaryText;

  public RowSearchTypeAheadHashTagBinding(View _decorView, TextView primaryText,
      TextView secondaryText, Object _bindingComponent) {
    super(_bindingComponent, _decorView, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
