/*
 * Holds the views of one contents-update timeline row along with the ContentsUpdate and unread
 * values shown in it. Setting the update marks the whole binding dirty, so the next rebind pass
 * reads it again.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.contentsUpdates.ContentsUpdate;

public abstract class RowContentsUpdatesTimelineBinding extends ViewDataBinding {
    public final ImageView contentImage;
    public final ImageView typeIcon;
    public final TextView nameText;
    protected boolean unread;
    public boolean getUnread() { return unread; }
    protected ContentsUpdate contentsUpdate;
    public ContentsUpdate getContentsUpdate() { return contentsUpdate; }
    /**
     * invalidateAll runs after the field is stored, so any rebind it schedules sees the new value.
     */
    public void setContentsUpdate(ContentsUpdate contentsUpdate) { this.contentsUpdate = contentsUpdate; invalidateAll(); }

    public RowContentsUpdatesTimelineBinding(Object bindingComponent, View root, ImageView contentImage, ImageView typeIcon, TextView nameText) {
        super(bindingComponent, root, 0);
        this.contentImage = contentImage;
        this.typeIcon = typeIcon;
        this.nameText = nameText;
    }

    public abstract void setUnread(boolean unread);
}
