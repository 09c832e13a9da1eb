/*
 * Holds a profile icon preset row: its image view, its RelativeLayout root and the
 * ProfileIconPreset shown. setPreset stores the preset and calls invalidateAll in one step, so
 * assigning a preset always schedules a rebind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import mu.note.model.creator.ProfileIconPreset;

public abstract class RowProfileIconPresetBinding extends ViewDataBinding {
    public final ImageView profileIconItemImage;
    public final RelativeLayout rootLayout;
    protected ProfileIconPreset preset;
    public ProfileIconPreset getPreset() { return preset; }
    public void setPreset(ProfileIconPreset preset) { this.preset = preset; invalidateAll(); }

    public RowProfileIconPresetBinding(Object bindingComponent, View root, ImageView profileIconItemImage, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.profileIconItemImage = profileIconItemImage;
        this.rootLayout = rootLayout;
    }
}
