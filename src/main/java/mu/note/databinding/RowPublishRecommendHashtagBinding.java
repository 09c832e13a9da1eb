/*
 * Holds a recommended hashtag row, made of a select icon and a name text, together with the
 * HashTag it shows. setHashTag stores the tag and calls invalidateAll so that the row is rebound.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.hashTag.HashTag;

public abstract class RowPublishRecommendHashtagBinding extends ViewDataBinding {
    public final ImageView hashTagSelectIcon;
    public final TextView hashTagName;
    protected HashTag hashTag;
    public HashTag getHashTag() { return hashTag; }

    public void setHashTag(HashTag hashTag) {
        this.hashTag = hashTag;
        invalidateAll();
    }

    public RowPublishRecommendHashtagBinding(Object bindingComponent, View root, ImageView hashTagSelectIcon, TextView hashTagName) {
        super(bindingComponent, root, 0);
        this.hashTagSelectIcon = hashTagSelectIcon;
        this.hashTagName = hashTagName;
    }
}
