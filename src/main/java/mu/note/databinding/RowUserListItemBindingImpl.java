/*
 * Binds a User to one row of a user list. setUser stores the user and sets dirty bit 0x1, and
 * executeBindings copies the display name, URL name and minified profile into text views, shows
 * the follow label only for a followed user, hides the profile text when it is empty, and loads
 * the user's icon. dirtyFlags, guarded by synchronized(this), is shared by setUser, invalidateAll
 * (bit 0x2) and the pass, which acts on any bit in mask 0x3.
 */
package mu.note.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.model.creator.User;
import mu.note.view.UserFollowButton;

public class RowUserListItemBindingImpl extends RowUserListItemBinding {

    /**
     * Views found by id rather than by binding tag go to slots 6 to 11 of a 12-slot array; only
     * the follow button (9) and the edit profile button (10) are kept in fields.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(mu.note.R.id.user_list_row, 6);
        viewIdMap.put(mu.note.R.id.user_information, 7);
        viewIdMap.put(mu.note.R.id.button_area, 8);
        viewIdMap.put(mu.note.R.id.follow, 9);
        viewIdMap.put(mu.note.R.id.edit_profile, 10);
        viewIdMap.put(mu.note.R.id.divider, 11);
    }
    // bit set of pending changes
    public long dirtyFlags = -1L;

    public RowUserListItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap));
    }
    private RowUserListItemBindingImpl(View view, Object[] bindings) {
        // Cast indices must match the layout tags: 1 image, 2 name, 3 URL name, 4 follow label, 5
        // profile; slot 0 is the root.
        super(null,view, (AppCompatButton) bindings[10]
            , (UserFollowButton) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // Only views found by binding tag have their tags cleared; id-mapped views keep theirs.
        this.followLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.profileText.setTag(null);
        this.urlNameText.setTag(null);
        this.userImage.setTag(null);
        view.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside mask 0x3, so the pass rebinds every view even if setUser was
                // never called, binding them to a null user.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            // ORs in bit 0x1, so an already pending invalidation bit is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and zeroes the flags under the lock, so a setUser during the pass triggers
            // another pass.
            this.dirtyFlags = 0;
        }
        // A null user leaves the strings null and the follow flag false, so the follow label gets
        // View.GONE, and because TextUtils.isEmpty(null) is true the profile text gets View.GONE
        // too.
        User userViewModel = mUser;
        String userViewModelDisplayName = null;
        boolean userViewModelIsUserFollowed = false;
        String userViewModelProfileAsMinify = null;
        String userViewModelUrlName = null;
        boolean androidTextIsEmptyUserViewModelProfileAsMinify = false;
        int userViewModelIsUserFollowedViewVISIBLEViewGONE = 0;
        int androidTextEmptyUserViewModelProfileAsMinifyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (userViewModel != null) {
                    // read user.userFollowed
                    userViewModelIsUserFollowed = userViewModel.isUserFollowed();
                    // read user.urlName
                    userViewModelUrlName = userViewModel.getUrlName();
                    // read user.profileAsMinify
                    userViewModelProfileAsMinify = userViewModel.getProfileAsMinify();
                    // read user.displayName
                    userViewModelDisplayName = userViewModel.getDisplayName();
                }
                // Bits 0x20 and 0x10 record which follow branch was taken, in the local copy only;
                // nothing later reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userViewModelIsUserFollowed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read userFollowed ? View.VISIBLE : View.GONE
                    userViewModelIsUserFollowedViewVISIBLEViewGONE = (userViewModelIsUserFollowed) ? (View.VISIBLE) : (View.GONE);
                // read TextUtils.isEmpty(user.profileAsMinify)
                androidTextIsEmptyUserViewModelProfileAsMinify = TextUtils.isEmpty(userViewModelProfileAsMinify);
                // Example: an empty or null profile makes isEmpty true, sets 0x8 and yields
                // View.GONE; any non-empty profile sets 0x4 and yields View.VISIBLE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidTextIsEmptyUserViewModelProfileAsMinify) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read !TextUtils.isEmpty(user.profileAsMinify) ? View.VISIBLE : View.GONE
                    androidTextEmptyUserViewModelProfileAsMinifyViewVISIBLEViewGONE = (androidTextIsEmptyUserViewModelProfileAsMinify) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.followLabel.setVisibility(userViewModelIsUserFollowedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, userViewModelDisplayName);
            TextViewBindingAdapter.setText(this.profileText, userViewModelProfileAsMinify);
            // Text and visibility are written together, so an empty profile both clears the text
            // and collapses the view.
            this.profileText.setVisibility(androidTextEmptyUserViewModelProfileAsMinifyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.urlNameText, userViewModelUrlName);
            // The icon adapter receives the whole User, possibly null, rather than an image
            // address.
            DataBindingAttribute.loadUserIcon(this.userImage, userViewModel);
        }
    }
}
