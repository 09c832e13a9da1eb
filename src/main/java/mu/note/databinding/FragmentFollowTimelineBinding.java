/*
 * Declares the typed surface of the follow timeline screen's binding: one view model slot plus
 * final references to two included sub-bindings, a RecyclerView and a SwipeRefreshLayout. A
 * subclass fills the slot through the abstract setter and drives the views from it, while the
 * getter only returns the field.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.timeline.fragment.FollowTimelineViewModel;

public abstract class FragmentFollowTimelineBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public FollowTimelineViewModel mFollowTimelineViewModel;

    public abstract void setFollowTimelineViewModel(FollowTimelineViewModel followTimelineViewModel);

    public FollowTimelineViewModel getFollowTimelineViewModel() {
        return mFollowTimelineViewModel;
    }

  public final IncludeEmptyTimelineBinding emptyTimeline;

  public final IncludeLoadingErrorBinding loadingErrorLayout;

  public final RecyclerView timelineRecyclerView;

  public final SwipeRefreshLayout timelineSwipeRefresh;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentFollowTimelineBinding(Object _bindingComponent, View _root,
      IncludeEmptyTimelineBinding emptyTimeline, IncludeLoadingErrorBinding loadingErrorLayout,
      RecyclerView timelineRecyclerView, SwipeRefreshLayout timelineSwipeRefresh) {
    // The 8 passed to ViewDataBinding is the count of observable local field ids, matching ids 0
    // to 7 that the subclass routes in onFieldChange.
    super(_bindingComponent, _root, 8);
    this.emptyTimeline = emptyTimeline;
    this.loadingErrorLayout = loadingErrorLayout;
    this.timelineRecyclerView = timelineRecyclerView;
    this.timelineSwipeRefresh = timelineSwipeRefresh;
  }
}
