/*
 * Holds the discovery screen's bound views (list, chip, swipe-refresh layout) and its view model;
 * a subclass fills the final fields and observes the model.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;

import mu.note.presentation.discovery.fragment.DiscoveryViewModel;

public abstract class FragmentDiscoveryBinding extends ViewDataBinding {
    public FragmentDiscoveryBinding(final Object bindingComponent, final View root, final RecyclerView discoveryList, final Chip chip, final SwipeRefreshLayout swipeRefresh) {
        // 4 matches the local field ids 0 to 3 that the subclass registers for LiveData.
        super(bindingComponent, root, 4);
        this.discoveryList = discoveryList;
        this.chip = chip;
        this.swipeRefresh = swipeRefresh;
    }
    
    public static final int noId = 0;
    
    public final RecyclerView discoveryList;
    public final Chip chip;
    public final SwipeRefreshLayout swipeRefresh;
    
    protected DiscoveryViewModel viewModel;
    public DiscoveryViewModel getViewModel() { return viewModel; }
    /**
     * Setting a new view model invalidates the binding, so the next pass reads and registers the
     * new model's LiveData in place of the old ones.
     */
    public void setViewModel(DiscoveryViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
