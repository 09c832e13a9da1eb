/*
 * Base binding for a related-hashtag row. It holds the HashTag to show and the chip that displays
 * it; the implementing class supplies setHashTag.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import mu.note.model.hashTag.HashTag;

public abstract class RowRelationHashtagBinding extends ViewDataBinding {
  public HashTag mHashTag;

    public abstract void setHashTag(HashTag hashTag);

    public HashTag getHashTag() {
        return mHashTag;
    }

  public final Chip tagChip;

  public RowRelationHashtagBinding(Object _bindingComponent, View _root, Chip tagChip) {
    super(_bindingComponent, _root, 0);
    this.tagChip = tagChip;
  }
}
