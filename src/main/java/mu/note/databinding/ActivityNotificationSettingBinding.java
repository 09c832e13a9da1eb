/*
 * Base binding for the notification settings screen; it holds only the included toolbar binding
 * and reserves one observable field id for it.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {

    public final IncludeToolbarBinding toolbarBinding;

    public ActivityNotificationSettingBinding(Object obj, View root,
                                              IncludeToolbarBinding toolbarBinding) {
        super(obj, root, 1);
        this.toolbarBinding = toolbarBinding;
    }
}
