/*
 * Declares the point-charge screen's toolbar binding and two views and holds its
 * PointChargeViewModel, which a concrete subclass fills through the constructor and sets through
 * setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.point.PointChargeViewModel;

public abstract class ActivityPointChargeBinding extends ViewDataBinding {
    public PointChargeViewModel mViewModel;

    public abstract void setViewModel(PointChargeViewModel viewModel);

    public PointChargeViewModel getViewModel() {
        return mViewModel;
    }

        public final IncludeToolbarBinding toolbar;
        public final FrameLayout remainingArea;
        public final RecyclerView purchaseList;

    public ActivityPointChargeBinding(Object _bindingComponent, View _root
        , IncludeToolbarBinding toolbar
        , FrameLayout remainingArea
        , RecyclerView purchaseList
        ) {
        // 4 is the number of local field ids the binding may observe, matching ids 0 to 3 in the
        // subclass's onFieldChange.
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar;
        this.remainingArea = remainingArea;
        this.purchaseList = purchaseList;
    }

}
