/*
 * Declares the views and included bindings of the point-management screen, with its
 * PointManageViewModel, for a concrete binding to fill. The constructor only stores what it is
 * given, and setViewModel is left to a subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.point.PointManageViewModel;

public abstract class ActivityPointManageBinding extends ViewDataBinding {
    /**
     * This class never assigns it; getViewModel returns whatever a subclass last stored, or null
     * before that.
     */
    public PointManageViewModel mViewModel;

    public abstract void setViewModel(PointManageViewModel viewModel);

    public PointManageViewModel getViewModel() {
        return mViewModel;
    }

        public final LinearLayoutCompat rootLayout;
        public final AppCompatButton exchangeButton;
        /**
         * Three fields hold bindings of included layouts (emptyHistory, toolbar, loadingError)
         * rather than views, so they carry their own pending updates.
         */
        public final IncludeEmptyHistoryBinding emptyHistory;
        public final LinearLayoutCompat historyArea;
        public final IncludeToolbarBinding toolbar;
        public final IncludeLoadingErrorBinding loadingError;
        public final AppCompatTextView balanceText;
        public final LinearLayout contentArea;
        public final RecyclerView historyList;
        public final SwipeRefreshLayout refreshLayout;
        public final LinearLayout footerArea;

    public ActivityPointManageBinding(Object _bindingComponent, View _root
        , LinearLayoutCompat rootLayout
        , AppCompatButton exchangeButton
        , IncludeEmptyHistoryBinding emptyHistory
        , LinearLayoutCompat historyArea
        , IncludeToolbarBinding toolbar
        , IncludeLoadingErrorBinding loadingError
        , AppCompatTextView balanceText
        , LinearLayout contentArea
        , RecyclerView historyList
        , SwipeRefreshLayout refreshLayout
        , LinearLayout footerArea
        ) {
        // 13 tells ViewDataBinding how many local field ids a subclass may register for
        // observation.
        super(_bindingComponent, _root, 13);
        this.rootLayout = rootLayout;
        this.exchangeButton = exchangeButton;
        this.emptyHistory = emptyHistory;
        this.historyArea = historyArea;
        this.toolbar = toolbar;
        this.loadingError = loadingError;
        this.balanceText = balanceText;
        this.contentArea = contentArea;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
        this.footerArea = footerArea;
    }

}
