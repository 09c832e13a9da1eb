/*
 * Binds a profile icon preset to a selectable row: an avatar loaded from the preset's url and a
 * content description built from its title. Construction maps two views, clears their tags, tags
 * the root and calls invalidateAll. executeBindings snapshots and clears the dirty flags under the
 * lock and, when bit 0x1 or 0x2 is set, rewrites both.
 */
package mu.note.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import mu.note.loadUserAvatar
import mu.note.R
import mu.note.model.creator.ProfileIconPreset

class RowProfileIconPresetBindingImpl : mu.note.databinding.RowProfileIconPresetBinding {

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    private constructor(root: View, bindings: Array<Any?>) : this(null, root, bindings[1] as ImageView, bindings[0] as RelativeLayout) {
        // Property initializers have run by now, so this sets every bit; invalidateAll then
        // narrows it to 0x2.
        dirtyFlags = -1L
        (bindings[1] as ImageView).setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(bindingComponent: Any?, root: View, profileIconItemImage: ImageView,
                rootLayout: RelativeLayout) :
            super(bindingComponent, root, profileIconItemImage, rootLayout)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { 
        return false
    }

    override fun executeBindings() { 
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var preset: ProfileIconPreset? = null
        var contextStringA11yPresetImageSelectionFormat: String? = null
        var presetTitle: String? = null
        preset = this.preset
        if ((dirtyFlags and 0x3L) != 0L) {
            if (preset != null) {
                // read preset.title
                presetTitle = preset.title
            }
            // The title goes to the format string even when preset is null, in which case the
            // argument itself is null.
            contextStringA11yPresetImageSelectionFormat = root.context.getString(R.string.a11y_preset_image_selection_format, presetTitle)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // With no preset, loadUserAvatar receives a null url.
            loadUserAvatar(profileIconItemImage, preset?.imageUrl)
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The description goes on the root layout rather than the image, and is guarded by
                // the build SDK check.
                this.rootLayout.setContentDescription(contextStringA11yPresetImageSelectionFormat)
            }
        }
    }
    // dirty flag
    var dirtyFlags: Long = 0x0L

    override fun hasPendingBindings(): Boolean { 
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() { 
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
}
