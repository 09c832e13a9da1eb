/*
 * Abstract timeline header binding that holds a recycler view, an included trend announcement
 * binding and a header layout, plus the mVisible flag set through setVisible.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowTimelineContentHeaderBinding extends ViewDataBinding {
    public final RecyclerView contentsUpdateRecyclerView;
    public final IncludeTrendAnnouncementBinding trendAnnouncement;
    public final LinearLayoutCompat headerLayout;
    /**
     * mVisible starts null; the subclass reads null as false through safeUnbox.
     */
    public Boolean mVisible;

    public RowTimelineContentHeaderBinding(Object _bindingComponent, View _root
        , RecyclerView contentsUpdateRecyclerView
        , IncludeTrendAnnouncementBinding trendAnnouncement
        , LinearLayoutCompat headerLayout
        ) {
        // The 1 reserves one observed-field slot, and the subclass uses local field id 0 for the
        // included trend announcement binding.
        super(_bindingComponent, _root, 1);
        this.contentsUpdateRecyclerView = contentsUpdateRecyclerView;
        this.trendAnnouncement = trendAnnouncement;
        this.headerLayout = headerLayout;
    }
    public abstract void setVisible(Boolean visible);
}
