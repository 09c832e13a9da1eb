/*
 * Abstract banner row binding: it keeps the banner layout, card and image views and the mBanner
 * value that getBanner returns, and leaves setBanner to a subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.model.notice.BannerNotice;

public abstract class RowTimelineBannerNoticeBinding extends ViewDataBinding {
    public final ConstraintLayout bannerLayout;
    public final CardView bannerCard;
    public final ImageView bannerImage;
    public BannerNotice mBanner;

    public abstract void setBanner(BannerNotice banner);

    public BannerNotice getBanner() {
        return mBanner;
    }

    /**
     * Unlike the other bindings here, the root comes first and the binding component comes last;
     * that component is passed to the base as its first argument.
     */
    public RowTimelineBannerNoticeBinding(View _root
        , ImageView bannerImage
        , CardView bannerCard
        , ConstraintLayout bannerLayout
        , Object _bindingComponent
        ) {
        // Passing 0 declares no observed fields.
        super(_bindingComponent, _root, 0);
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
    }
}
