package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowTrendAnnouncementTimelineHeaderBinding extends ViewDataBinding {
  public final IncludeTrendAnnouncementBinding trendAnnouncement;

  public RowTrendAnnouncementTimelineHeaderBinding(Object _bindingComponent, View _root,
      IncludeTrendAnnouncementBinding trendAnnouncement) {
    super(1, _root, _bindingComponent);
    this.trendAnnouncement = trendAnnouncement;
  }
}
