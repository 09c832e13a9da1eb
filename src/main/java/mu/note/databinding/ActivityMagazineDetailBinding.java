/*
 * Abstract binding for a magazine detail screen. It holds the layout's views and nested bindings
 * for a subclass to fill, plus a MagazineDetailViewModel reference. Setting the view model only
 * stores it and calls invalidateAll, and the view updates are left to the subclass's rebind pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.magazine.MagazineDetailViewModel;

public abstract class ActivityMagazineDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final View divider;
    /**
     * Binding of an included header layout, kept so callers can reach its views.
     */
    public final MagazineDetailHeaderBinding headerBinding;
    public final IncludeToolbarBinding toolbarBinding;
    public final FrameLayout contentFrame;
    public final FrameLayout bottomFrame;
    public final LinearLayout footerLayout;
    public final AppCompatTextView footerText;

    public ActivityMagazineDetailBinding(Object _bindingComponent, View _root, AppBarLayout appBar, TabLayout tabLayout, View divider, MagazineDetailHeaderBinding headerBinding, IncludeToolbarBinding toolbarBinding, FrameLayout contentFrame, FrameLayout bottomFrame, LinearLayout footerLayout, AppCompatTextView footerText) {
        // Reserves seven local slots for observed values in the base binding.
        super(_bindingComponent, _root, 7);
            this.appBar = appBar;
            this.tabLayout = tabLayout;
            this.divider = divider;
            this.headerBinding = headerBinding;
            this.toolbarBinding = toolbarBinding;
            this.contentFrame = contentFrame;
            this.bottomFrame = bottomFrame;
            this.footerLayout = footerLayout;
            this.footerText = footerText;
    }

    protected MagazineDetailViewModel viewModel;
    public MagazineDetailViewModel getViewModel() { return viewModel; }
    /**
     * Marks the whole binding dirty rather than one field, so the next pass rebinds the layout
     * against the new model. No property-change notification is sent.
     */
    public void setViewModel(MagazineDetailViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
