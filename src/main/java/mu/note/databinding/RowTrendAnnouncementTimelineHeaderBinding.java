/*
 * Declares a header row whose only bound view is the included trend announcement binding; the 1
 * given to the base constructor is the single local field the subclass uses to watch that child.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowTrendAnnouncementTimelineHeaderBinding extends ViewDataBinding {
  public final IncludeTrendAnnouncementBinding trendAnnouncement;

  public RowTrendAnnouncementTimelineHeaderBinding(Object _bindingComponent, View _root,
      IncludeTrendAnnouncementBinding trendAnnouncement) {
    super(_bindingComponent, _root, 1);
    this.trendAnnouncement = trendAnnouncement;
  }
}
