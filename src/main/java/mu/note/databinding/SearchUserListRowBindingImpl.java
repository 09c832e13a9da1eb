/*
 * Binds a User to a search result row. setUser stores the user, marks the row dirty and requests a
 * rebind, and executeBindings loads the user icon and writes the nickname, profile and URL name
 * into three text views. The profile and follow buttons are only located and untagged here.
 * executeBindings clears the flag word under the lock and then writes every view, whatever bits
 * were set.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import mu.note.DataBindingAttribute;
import mu.note.model.creator.User;
import mu.note.view.UserFollowButton;
import android.widget.FrameLayout;


import mu.note.R;

public class SearchUserListRowBindingImpl extends SearchUserListRowBinding {

    public SearchUserListRowBindingImpl(View root) {
        // Seven slots: the root FrameLayout at 0 and the six child views at 1 to 6, in the
        // superclass constructor's order.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private SearchUserListRowBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatButton) bindings[1]
            , (UserFollowButton) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]);
        this.profileButton.setTag(null);
        this.followButton.setTag(null);
        this.nameText.setTag(null);
        this.profileText.setTag(null);
        this.urlNameText.setTag(null);
        this.userImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            // Sets every bit rather than a single one; any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Reads the field once, so the icon and all three texts come from the same user.
        User user = mUser;
        DataBindingAttribute.loadUserIcon(this.userImage, user);
        // A null user clears all three texts; the icon call receives null as well.
        TextViewBindingAdapter.setText(this.nameText, user != null ? user.getNickname() : null);
        TextViewBindingAdapter.setText(this.profileText, user != null ? user.getProfile() : null);
        TextViewBindingAdapter.setText(this.urlNameText, user != null ? user.getUrlName() : null);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
