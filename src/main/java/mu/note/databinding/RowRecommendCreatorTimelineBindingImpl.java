/*
 * Fills a recommended-creator row from a User. setUser stores the user, sets every dirty bit and
 * asks for a rebind. executeBindings later reads the stored user's profile and display name and
 * pushes them, along with the avatar, into the row's views. The constructor finds the avatar, name
 * and profile views by their binding tags and the follow and menu views by id.
 */
package mu.note.databinding;

import mu.note.BR;
import mu.note.model.creator.User;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;
import mu.note.view.UserFollowButton;

public class RowRecommendCreatorTimelineBindingImpl extends RowRecommendCreatorTimelineBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.follow, 4);
        sViewsWithIds.put(R.id.menu, 5);
    }

    public RowRecommendCreatorTimelineBindingImpl(View root) {
        // Six slots: the root at 0, avatar, name and profile at 1 to 3 through their binding tags,
        // and follow and menu at 4 and 5 through sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RowRecommendCreatorTimelineBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (UserFollowButton) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.displayNameText.setTag(null);
        this.profileText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            // Setting all 64 bits makes the next executeBindings pass its 0x3 test, whatever else
            // was pending.
            mDirtyFlags = -1L;
        }
        // Tells property-change listeners on this binding that BR.user changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and always returns false; the user reaches this binding only
        // through setUser.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough: executeBindings tests the mask 0x3, so this still
                // refreshes all three bound views, with a null user on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfile = null;
        java.lang.String userDisplayName = null;
        // Reads the field once so the null check and all view updates use the same user.
        mu.note.model.creator.User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user both strings stay null, so the name and profile views get null
                // text while loadUserIcon still receives the null user.
                if (user != null) {
                    // read user.profile
                    userProfile = user.getProfile();
                    // read user.displayName
                    userDisplayName = user.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mu.note.DataBindingAttribute.loadUserIcon(this.avatarImage, user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, userDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, userProfile);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
