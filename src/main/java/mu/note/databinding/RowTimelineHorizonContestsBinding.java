/*
 * Abstract contest row binding that only keeps references to seven views: the count and deadline
 * texts, the hash tag texts and their area, and the image with its card. It declares no bound
 * variable.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineHorizonContestsBinding extends ViewDataBinding {
    public final TextView countView;
    public final TextView deadLineView;
    public final TextView hashTagView;
    public final ConstraintLayout hashTagAreaLayout;
    public final TextView hashTagNameView;
    public final ImageView imageView;
    public final CardView imageAreaView;

    public RowTimelineHorizonContestsBinding(Object _bindingComponent, View _root
        , TextView countView
        , TextView deadLineView
        , TextView hashTagView
        , ConstraintLayout hashTagAreaLayout
        , TextView hashTagNameView
        , ImageView imageView
        , CardView imageAreaView
        ) {
        // 0 observed fields, matching the absence of any variable.
        super(_bindingComponent, _root, 0);
        this.countView = countView;
        this.deadLineView = deadLineView;
        this.hashTagView = hashTagView;
        this.hashTagAreaLayout = hashTagAreaLayout;
        this.hashTagNameView = hashTagNameView;
        this.imageView = imageView;
        this.imageAreaView = imageAreaView;
    }
}
