/*
 * Binds the top article header: two Boolean variables drive the visibility of the welcome banner,
 * the trend container and a divider, and an included trend announcement layout rides along as a
 * child binding. Each setter ORs its own bit into dirtyFlags (0x2 banner, 0x4 trend) and
 * invalidateAll sets 0x8. Using masks 0xa, 0xc and 0xe, executeBindings then updates only the
 * views whose inputs changed. Each pass ends by running the child's bindings, and
 * hasPendingBindings and invalidateAll also reach into the child.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.util.VisibilityUtil;

public class RowTopArticleContentHeaderBindingImpl extends RowTopArticleContentHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // One include is described: the view in slot 3 hosts include_trend_announcement, whose
        // binding fills slot 4 of an 11-slot array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(3,
            new String[]{"include_trend_announcement"},
            new int[]{4},
            new int[]{mu.note.R.layout.include_trend_announcement});
        viewIdMap.put(mu.note.R.id.category_recycler_view, 5);
        viewIdMap.put(mu.note.R.id.welcome_icon, 6);
        viewIdMap.put(mu.note.R.id.welcome_title, 7);
        viewIdMap.put(mu.note.R.id.welcome_sign_up, 8);
        viewIdMap.put(mu.note.R.id.welcome_login, 9);
        viewIdMap.put(mu.note.R.id.welcome_close, 10);
    }
    /**
     * Slot 1, the divider, has no field in the base class, so this subclass keeps it here for
     * executeBindings to set its visibility.
     */
    public final View welcomeDivider;
    // bit set of pending changes
    public long dirtyFlags = -1L;

    public RowTopArticleContentHeaderBindingImpl(View view) {
        // includedLayouts lets mapBindings create the child binding for slot 4 while it walks the
        // view tree.
        this(view, ViewDataBinding.mapBindings(null, view, 11, includedLayouts, viewIdMap));
    }
    private RowTopArticleContentHeaderBindingImpl(View view, Object[] bindings) {
        super(null,view, (RecyclerView) bindings[5]
            , (IncludeTrendAnnouncementBinding) bindings[4]
            , (LinearLayoutCompat) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[10]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[8]
            );
        // The child is registered as contained only when it is non-null; this ties its rebind
        // requests to this binding.
        ViewDataBinding containedBinding = this.trendAnnouncementInclude;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.welcomeDivider = (View) bindings[1];
        this.welcomeDivider.setTag(null);
        this.welcomeContainer.setTag(null);
        this.trendContainer.setTag(null);
        view.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child may have work of its own even when this binding's flags are clear, so it is
        // asked as well.
        if (trendAnnouncementInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 lies in all three masks 0xa, 0xc and 0xe, so a full invalidation
                // refreshes all three views; the child is invalidated on its own line.
                dirtyFlags = 8L;
        }
        trendAnnouncementInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setShowWelcomeBanner(Boolean showWelcomeBanner) {
        this.mShowWelcomeBanner = showWelcomeBanner;
        synchronized(this) {
            // Bit 0x2 lies in masks 0xa and 0xe, so a banner change updates the welcome container
            // and the divider but not the trend container.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setShowRecommendedTrend(Boolean showRecommendedTrend) {
        this.mShowRecommendedTrend = showRecommendedTrend;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc and 0xe, so a trend change updates the trend container and
            // the divider but not the welcome container.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrendAnnouncementInclude((IncludeTrendAnnouncementBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which none of the masks in executeBindings includes; the child's own views are
     * refreshed by executeBindingsOn at the end of the pass. Returning true reports the change as
     * handled.
     */
    private boolean onChangeTrendAnnouncementInclude(IncludeTrendAnnouncementBinding trendAnnouncementInclude, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock; the branch bits 0x10 and 0x20 are
            // added to the local copy only.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter call during the pass cannot mix
        // old and new values.
        Boolean showWelcomeBanner = mShowWelcomeBanner;
        Boolean showRecommendedTrend = mShowRecommendedTrend;
        boolean roShowRecommendedTrend = false;
        int visibleOrGreatShowWelcomeBannerViewGONEViewVISIBLE = 0;
        int showRecommendedTrendVisibleOrGoneShowRecommendedTrendViewVISIBLEVisibleOrGoneShowWelcomeBannerViewGONEViewVISIBLE = 0;
        int showWelcomeBannerViewGONEViewVISIBLE = 0;
        boolean roShowWelcomeBanner = false;

        // A null banner flag unboxes to false before it reaches visibleOrGone.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read showWelcomeBanner
                    roShowWelcomeBanner = ViewDataBinding.safeUnbox(showWelcomeBanner);
                    // read VisibilityUtil.visibleOrGone(showWelcomeBanner)
                    showWelcomeBannerViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone(roShowWelcomeBanner);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                    // read showRecommendedTrend
                    roShowRecommendedTrend = ViewDataBinding.safeUnbox(showRecommendedTrend);
                // Bit 0x10 marks a false or null trend flag, and it is what lets the banner flag
                // be read again below; bit 0x20 marks true and is not read later.
                if((dirtyFlags & 0xeL) != 0) {
                    if(roShowRecommendedTrend) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Within the 0xe block, only a trend change or a full invalidation recomputes this
                // value, since a banner-only change leaves the trend container untouched.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read VisibilityUtil.visibleOrGone(showRecommendedTrend)
                    visibleOrGreatShowWelcomeBannerViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone(roShowRecommendedTrend);
                }
        }
        // Needed for a trend-only change, where the 0xa block did not run and roShowWelcomeBanner
        // would still be false when the divider is computed.
        if ((dirtyFlags & 0x10L) != 0) {

                    // showWelcomeBanner is only needed when showRecommendedTrend is false
                    roShowWelcomeBanner = ViewDataBinding.safeUnbox(showWelcomeBanner);
        }
        // Worked cases: trend true passes true whatever the banner; trend false with a null banner
        // passes false after unboxing; trend false with banner true passes true.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read VisibilityUtil.visibleOrGone(showRecommendedTrend ? true : showWelcomeBanner)
                    showRecommendedTrendVisibleOrGoneShowRecommendedTrendViewVISIBLEVisibleOrGoneShowWelcomeBannerViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone(roShowRecommendedTrend ? true : roShowWelcomeBanner);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.welcomeDivider.setVisibility(showRecommendedTrendVisibleOrGoneShowRecommendedTrendViewVISIBLEVisibleOrGoneShowWelcomeBannerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.welcomeContainer.setVisibility(showWelcomeBannerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.trendContainer.setVisibility(visibleOrGreatShowWelcomeBannerViewGONEViewVISIBLE);
        }
        // run the included layout's pending bindings
        executeBindingsOn(trendAnnouncementInclude);
    }
}
