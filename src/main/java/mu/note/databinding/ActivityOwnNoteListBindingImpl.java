/*
 * Binds the own-note list screen to an OwnNoteListViewModel. Four LiveData fields are observed
 * under ids 0, 2, 3 and 4, and the included toolbar binding under id 1. onFieldChange turns each
 * change into a bit in dirtyFlags, and executeBindings re-reads only the matching LiveData. It
 * then sets the container's visibility, the radio button's text and click listener, and the icon's
 * click listener. invalidateAll sets bit 64, which every mask contains, while the toolbar is
 * rebound on every pass and shares the lifecycle owner.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;
import mu.note.presentation.ownNote.OwnNoteListViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityOwnNoteListBindingImpl extends ActivityOwnNoteListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIndexMap;

    static {
        // Seven slots: 0 is the root RelativeLayout, 1 to 3 are the container, radio button and
        // icon, 4 is the toolbar include, and 5 and 6 are the tab layout and pager from
        // viewIndexMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_with_view_pager"}, new int[]{4}, new int[]{R.layout.include_toolbar_with_view_pager});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tab, 5);
        viewIndexMap.put(R.id.page, 6);
    }

    // Pending-change bits: one per observed field, 0x40 for a full rebind
    public long dirtyFlags = -1L;

    public ActivityOwnNoteListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and the bound ones are handed to the base binding
    private ActivityOwnNoteListBindingImpl(View root, Object[] bindings) {
        // Slot indexes must match includedLayouts and viewIndexMap, or a view would be cast from
        // the wrong slot.
        super(null, root,
                (ImageView) bindings[3],
                (LinearLayout) bindings[1],
                (IncludeToolbarWithViewPagerBinding) bindings[4],
                (ViewPager2) bindings[6],
                (AppCompatRadioButton) bindings[2],
                (TabLayout) bindings[5]);
        // Clears the tags that were used to find these views during mapping.
        iconView.setTag(null);
        container.setTag(null);
        IncludeToolbarWithViewPagerBinding toolbarWithViewPagerBinding = this.toolbarPagerBinding;
        if (toolbarWithViewPagerBinding != null) {
            setContainedBinding(toolbarWithViewPagerBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        radioButton.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 64 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are taken and zeroed under the lock, so a change arriving mid-pass starts another
        // pass rather than being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        OwnNoteListViewModel viewModel = this.viewModel;
        int containerVisibility = 0;
        String buttonText = null;
        View.OnClickListener buttonClickListener = null;
        View.OnClickListener iconClickListener = null;
        // 125 is the union of the masks below. Each mask pairs one field bit (1, 4, 8 or 16) with
        // 32 and 64. Bit 2, the toolbar's, is left out because the toolbar is rebound on every
        // pass. For example, flags = 4 matches only 100, so only the radio button's click listener
        // is re-read and reset.
        if ((flags & 125L) != 0) {
            if ((flags & 97L) != 0) {
                MutableLiveData<Boolean> isVisible = null;
                if (viewModel != null) {
                    isVisible = viewModel.isContainerVisible;
                }
                // Field id 0 here is the one that onFieldChange case 0 maps to bit 1; ids 2, 3 and
                // 4 below map to bits 4, 8 and 16.
                updateLiveDataRegistration(0, isVisible);
                Boolean visibleState = null;
                if (isVisible != null) {
                    visibleState = isVisible.getValue();
                }
                // A null visibility value unboxes to false before it is converted for
                // setVisibility.
                boolean visible = ViewDataBinding.safeUnbox(visibleState);
                containerVisibility = VisibilityUtil.visibleOrGone(visible);
            }
            if ((flags & 100L) != 0) {
                MutableLiveData<View.OnClickListener> buttonClick = null;
                if (viewModel != null) {
                    buttonClick = viewModel.radioButtonClickListener;
                }
                updateLiveDataRegistration(2, buttonClick);
                if (buttonClick != null) {
                    buttonClickListener = buttonClick.getValue();
                }
            }
            if ((flags & 104L) != 0) {
                MutableLiveData<View.OnClickListener> iconClick = null;
                if (viewModel != null) {
                    iconClick = viewModel.iconClickListener;
                }
                updateLiveDataRegistration(3, iconClick);
                if (iconClick != null) {
                    iconClickListener = iconClick.getValue();
                }
            }
            if ((flags & 112L) != 0) {
                MutableLiveData<String> text = null;
                if (viewModel != null) {
                    text = viewModel.radioButtonText;
                }
                updateLiveDataRegistration(4, text);
                if (text != null) {
                    buttonText = text.getValue();
                }
            }
        }
        // Each view is written under the same mask that read its value, so views whose fields did
        // not change keep their current state.
        if ((flags & 104L) != 0) {
            iconView.setOnClickListener(iconClickListener);
        }
        if ((flags & 97L) != 0) {
            container.setVisibility(containerVisibility);
        }
        if ((flags & 100L) != 0) {
            radioButton.setOnClickListener(buttonClickListener);
        }
        if ((flags & 112L) != 0) {
            // A null text value is passed straight to setText.
            TextViewBindingAdapter.setText(radioButton, buttonText);
        }
        // Runs on every pass, regardless of which bits were set.
        executeBindingsOn(toolbarPagerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the toolbar-with-pager binding has work of its own.
        return toolbarPagerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the model arrives only through setViewModel, which
        // calls invalidateAll.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 64 is set; because every field mask contains it, the next pass re-reads all
            // the LiveData, and the toolbar is invalidated as well.
            dirtyFlags = 64;
        }
        toolbarPagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        MutableLiveData data;
        switch (localFieldId) {
            case 0:
                data = (MutableLiveData<?>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 1:
                IncludeToolbarWithViewPagerBinding toolbarPagerBinding = (IncludeToolbarWithViewPagerBinding) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            case 2:
                data = (MutableLiveData<?>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            case 3:
                data = (MutableLiveData<?>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            case 4:
                data = (MutableLiveData<?>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar-with-pager binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPagerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
