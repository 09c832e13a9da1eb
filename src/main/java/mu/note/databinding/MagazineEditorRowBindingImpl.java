/*
 * Shows who manages a magazine: one icon and a name for the owner, or for the first editor when
 * the magazine is jointly managed, plus up to four more editor icons. setMagazine sets dirty bit
 * 2, setTextColor sets bit 1 and invalidateAll sets bit 4. executeBindings derives visibilities
 * from the editor list size and the joint-management flag. It writes the icons and name on bits 2
 * or 4, and the name colour on bits 1 or 4.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import mu.note.DataBindingAttribute;
import mu.note.BR;
import mu.note.R;
import mu.note.model.creator.User;
import mu.note.model.magazine.Magazine;
import mu.note.util.VisibilityUtil;

public class MagazineEditorRowBindingImpl extends MagazineEditorRowBinding  {
    /**
     * Bit 1 is the text colour, 2 the magazine and 4 a full invalidation. Bits 8 to 0x100 are set
     * only on a local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public final ImageView ownerIcon;
    public final TextView ownerName;
    public final ImageView editorIcon1;
    public final ImageView editorIcon2;
    public final ImageView editorIcon3;
    public final ImageView editorIcon4;

    /**
     * Seven slots: the root, then the owner icon, the owner name and four editor icons, none of
     * them looked up by id.
     */
    public MagazineEditorRowBindingImpl(View aView) {
        this(aView, ViewDataBinding.mapBindings(null, aView, 7, null, null));
    }

    private MagazineEditorRowBindingImpl(View aView, Object[] objArr) {
        super(null, aView, 0);
        ((FrameLayout) objArr[0]).setTag(null);
        this.ownerIcon = (ImageView) objArr[1];
        this.ownerIcon.setTag(null);
        this.ownerName = (TextView) objArr[2];
        this.ownerName.setTag(null);
        this.editorIcon1 = (ImageView) objArr[3];
        this.editorIcon1.setTag(null);
        this.editorIcon2 = (ImageView) objArr[4];
        this.editorIcon2.setTag(null);
        this.editorIcon3 = (ImageView) objArr[5];
        this.editorIcon3.setTag(null);
        this.editorIcon4 = (ImageView) objArr[6];
        this.editorIcon4.setTag(null);
        aView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.textColor;
        Magazine magazine = this.magazine;
        // Nonzero when the magazine bit or the full-invalidation bit is set; only then are the
        // magazine fields read.
        long magazineChanged = flags & 6L;
        User iconUser = null;
        User owner;
        List<User> editorList;
        User editor4;
        int size;
        int hasEditorList;
        boolean jointlyManagedValue;
        boolean notJointlyManaged;
        int editor1Visibility;
        int editor3Visibility;
        int editor2Visibility;
        String ownerDisplayName;
        User editor2;
        int editor4Visibility;
        User editor3;
        User editor1;
        if (magazineChanged != 0L) {
            Boolean jointlyManaged;
            if (magazine != null) {
                owner = magazine.getUser();
                editorList = magazine.getEditorList();
                jointlyManaged = magazine.isJointlyManaged();
            } else {
                jointlyManaged = null;
                editorList = null;
                owner = null;
            }
            ownerDisplayName = owner != null ? owner.getDisplayName() : null;
            if (editorList != null) {
                // getFromList returns null for an index beyond the list, so a short list leaves
                // the later editors null. Index 0 is read separately further down.
                editor4 = (User) ViewDataBinding.getFromList(editorList, 4);
                editor2 = (User) ViewDataBinding.getFromList(editorList, 2);
                size = editorList.size();
                editor3 = (User) ViewDataBinding.getFromList(editorList, 3);
                editor1 = (User) ViewDataBinding.getFromList(editorList, 1);
            } else {
                editor4 = null;
                editor2 = null;
                editor3 = null;
                editor1 = null;
                size = 0;
            }
            if (editorList != null) {
                hasEditorList = 1;
            } else {
                hasEditorList = 0;
            }
            // safeUnbox turns a null Boolean into false, so a missing magazine counts as not
            // jointly managed.
            jointlyManagedValue = ViewDataBinding.safeUnbox(jointlyManaged);
            // The local bits record choices: 0x100 means the list is present and 0x80 absent, 0x10
            // or 0x20 means jointly managed, and 8 or 0x40 means not.
            if (magazineChanged != 0L) {
                if (hasEditorList != 0) {
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
            if ((flags & 6L) != 0L) {
                if (jointlyManagedValue) {
                    flags |= 0x10L;
                } else {
                    flags |= 8L;
                }
            }
            // Editor icon k shows only when the list has more than k entries, because index 0
            // belongs to the main icon. For example, size 3 shows icons 1 and 2 and hides 3 and 4.
            boolean moreThanOne = size > 1;
            boolean moreThanThree = size > 3;
            boolean moreThanFour = size > 4;
            boolean moreThanTwo = size > 2;
            notJointlyManaged = !jointlyManagedValue;
            if ((flags & 6L) != 0L) {
                if (notJointlyManaged) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
            editor1Visibility = VisibilityUtil.visibleOrGone(moreThanOne);
            editor3Visibility = VisibilityUtil.visibleOrGone(moreThanThree);
            editor4Visibility = VisibilityUtil.visibleOrGone(moreThanFour);
            editor2Visibility = VisibilityUtil.visibleOrGone(moreThanTwo);
        } else {
            editor4 = null;
            ownerDisplayName = null;
            editorList = null;
            owner = null;
            editor2 = null;
            editor3 = null;
            editor1 = null;
            editor2Visibility = 0;
            jointlyManagedValue = false;
            editor1Visibility = 0;
            editor3Visibility = 0;
            size = 0;
            hasEditorList = 0;
            notJointlyManaged = false;
            editor4Visibility = 0;
        }
        // True only for a jointly managed magazine whose editor list is empty or missing.
        boolean noEditors = (flags & 0x20L) != 0L && size == 0;
        int nameVisibility;
        User firstEditor;
        // For a jointly managed magazine with a list, the main icon takes the editor at index 0.
        if ((flags & 0x10L) != 0L && editorList != null) {
            nameVisibility = 0;
            firstEditor = (User) ViewDataBinding.getFromList(editorList, 0);
        } else {
            nameVisibility = 0;
            firstEditor = null;
        }
        // The owner only decides the icon's visibility when there is no editor list, which is bit
        // 0x80.
        boolean hasOwner = (0x80L & flags) != 0L && owner != null;
        long bindFlags = 6L & flags;
        int iconVisibility;
        if (bindFlags != 0L) {
            // jointly managed magazines show the first editor instead of the owner
            iconUser = jointlyManagedValue ? firstEditor : owner;
            // The main icon shows whenever a list exists, otherwise only if there is an owner. A
            // jointly managed magazine with an empty list therefore shows the icon with a null
            // user passed to loadUserIcon.
            boolean showIcon = hasEditorList != 0 ? true : hasOwner;
            // The owner's name shows when the magazine is not jointly managed, or when it is
            // jointly managed with no editors.
            nameVisibility = VisibilityUtil.visibleOrGone(notJointlyManaged ? true : noEditors);
            iconVisibility = VisibilityUtil.visibleOrGone(showIcon);
        } else {
            iconVisibility = 0;
        }
        if (bindFlags != 0L) {
            this.ownerIcon.setVisibility(iconVisibility);
            DataBindingAttribute.loadUserIcon(this.ownerIcon, iconUser);
            TextViewBindingAdapter.setText(this.ownerName, ownerDisplayName);
            this.ownerName.setVisibility(nameVisibility);
            this.editorIcon1.setVisibility(editor1Visibility);
            DataBindingAttribute.loadUserIcon(this.editorIcon1, editor1);
            this.editorIcon2.setVisibility(editor2Visibility);
            DataBindingAttribute.loadUserIcon(this.editorIcon2, editor2);
            this.editorIcon3.setVisibility(editor3Visibility);
            DataBindingAttribute.loadUserIcon(this.editorIcon3, editor3);
            this.editorIcon4.setVisibility(editor4Visibility);
            DataBindingAttribute.loadUserIcon(this.editorIcon4, editor4);
        }
        // Bit 1 from setTextColor or bit 4 from invalidateAll reapplies the name colour.
        if ((flags & 5L) != 0L) {
            this.ownerName.setTextColor(color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bit 2 makes the next pass re-read every magazine field, but not the colour.
     */
    public void setMagazine(Magazine magazine) {
        this.magazine = magazine;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.magazine);
        super.requestRebind();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Bit 4 lies inside both write masks, 6 and 5, so it redraws the whole row including the
     * colour.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
