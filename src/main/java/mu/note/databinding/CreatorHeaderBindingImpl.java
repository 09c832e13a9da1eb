/*
 * Fills a creator profile header from a User, a SocialContents and a CreatorHeaderViewModel. Each
 * setter stores its value, marks the binding dirty and requests a rebind. LiveData from the view
 * model is registered in slots 0 to 4, and a change in any of them sets a dirty bit through
 * onFieldChange. executeBindings ignores which bits are set and recomputes every view on each
 * pass, including texts, counts, follow state, the cover drawable and which social and link
 * buttons show. A null user, view model or social contents hides the dependent buttons and passes
 * null to the dependent texts.
 */
package mu.note.databinding;

import mu.note.model.creator.SocialContents;
import mu.note.model.creator.User;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import android.graphics.drawable.Drawable;
import mu.note.DataBindingAttribute;
import mu.note.util.VisibilityUtil;

import mu.note.BR;
import mu.note.R;
import mu.note.presentation.creator.CreatorHeaderViewModel;
import mu.note.view.UserFollowButton;

public class CreatorHeaderBindingImpl extends CreatorHeaderBinding {

    public CreatorHeaderBindingImpl(View root) {
        // Uses 28 slots and no includes, so every filled entry is a view, which the tag-clearing
        // loop relies on when it casts each one.
        this(root, ViewDataBinding.mapBindings(null, root, 28, null, null));
    }

    private CreatorHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[21], (ConstraintLayout) bindings[0], (TextView) bindings[3],
            (AppCompatButton) bindings[22], (UserFollowButton) bindings[20], (TextView) bindings[8],
            (LinearLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[10], (LinearLayout) bindings[9],
            (ImageView) bindings[1], (ImageView) bindings[4], (AppCompatTextView) bindings[6],
            (ImageButton) bindings[12], (ImageButton) bindings[13], (ImageButton) bindings[15],
            (ImageButton) bindings[17], (ImageButton) bindings[16], (ImageButton) bindings[11],
            (ImageButton) bindings[18], (ImageButton) bindings[14], (AppCompatImageButton) bindings[19],
            (ImageView) bindings[2]);
        // Slot 24 has no field in the superclass, so it is kept here for the profile text.
        this.mboundView24 = (TextView) bindings[24];
        // Clears the mapping tag on each slot that mapBindings filled and skips the empty ones.
        for (int i = 0; i < 28; i++) {
            if (bindings[i] != null) ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            // Every bit is set rather than a single one. executeBindings reads no bit, so any
            // non-zero value yields the same full pass.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public void setSocialContents(SocialContents socialContents) {
        this.mSocialContents = socialContents;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.socialContents);
        super.requestRebind();
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model can be set by variable id. User, social contents and display name
        // need their own setters, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CreatorHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(CreatorHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in bit 0x1, whereas the other setters overwrite all bits; either way,
            // hasPendingBindings turns true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x100; the value only needs to be non-zero for
            // hasPendingBindings.
            mDirtyFlags = 0x100L;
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
        if (fieldId == BR._all) {
            synchronized(this) {
                // Each LiveData slot gets its own bit, one above its index. Slot 0 (header image)
                // sets 0x2, slot 3 (following) sets 0x2 << 3 = 0x10, and slot 4 (super follow)
                // sets 0x20.
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before values are read, so a change arriving mid-pass marks the
            // binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        User user = mUser;
        CreatorHeaderViewModel viewModel = mViewModel;
        MutableLiveData<Drawable> headerImage = viewModel != null ? viewModel.getHeaderImage() : null;
        MutableLiveData<Boolean> followCountVisible = viewModel != null ? viewModel.getFollowCountVisible() : null;
        MutableLiveData<Boolean> followerCountVisible = viewModel != null ? viewModel.getFollowerCountVisible() : null;
        MutableLiveData<Boolean> isFollowing = viewModel != null ? viewModel.isFollowing() : null;
        // Registering null when there is no view model drops any observer a previous view model
        // left in that slot.
        updateLiveDataRegistration(0, headerImage);
        updateLiveDataRegistration(1, followCountVisible);
        updateLiveDataRegistration(2, followerCountVisible);
        updateLiveDataRegistration(3, isFollowing);

        DataBindingAttribute.loadUserIcon(this.avatarImage, user);
        DataBindingAttribute.setUserNameWithBadge(this.nameView, user);
        TextViewBindingAdapter.setText(this.usernameView, user != null ? user.getDisplayUrlName() : null);
        DataBindingAttribute.setUserProfileText(this.mboundView24, user, true, null);
        TextViewBindingAdapter.setText(this.followingCountView, user != null ? user.followingCountString(getRoot().getContext()) : null);
        TextViewBindingAdapter.setText(this.followerCountView, user != null ? user.followerCountString(getRoot().getContext()) : null);
        // safeUnbox turns a null value into false, so both count rows stay hidden until the view
        // model holds true.
        this.followingLayout.setVisibility(VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(followCountVisible != null ? followCountVisible.getValue() : null)));
        this.followerLayout.setVisibility(VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(followerCountVisible != null ? followerCountVisible.getValue() : null)));
        this.coverImage.setImageDrawable(headerImage != null ? headerImage.getValue() : null);
        this.editButton.setVisibility(VisibilityUtil.visibleOrGone(user != null && user.isOwnUser()));
        this.followButton.setUser(user);
        this.followButton.updateButtonState(false);
        SocialContents socialContents = mSocialContents;
        // Unlike the other social buttons, this one depends on the user's social accounts rather
        // than on socialContents.
        this.socialButton1.setVisibility(VisibilityUtil.visibleOrGone(user != null && user.getSocialAccounts() != null && user.getSocialAccounts().getTwitter() != null));
        this.socialButton2.setVisibility(VisibilityUtil.visibleOrGone(socialContents != null && !TextUtils.isEmpty(socialContents.getFacebookLinkUrl())));
        this.socialButton3.setVisibility(VisibilityUtil.visibleOrGone(socialContents != null && !TextUtils.isEmpty(socialContents.getInstagramLinkUrl())));
        this.socialButton4.setVisibility(VisibilityUtil.visibleOrGone(socialContents != null && !TextUtils.isEmpty(socialContents.getYoutubeLinkUrl())));
        this.linkButton1.setVisibility(VisibilityUtil.visibleOrGone(socialContents != null && !TextUtils.isEmpty(socialContents.getLineLinkUrl())));
        this.linkButton2.setVisibility(VisibilityUtil.visibleOrGone(socialContents != null && !TextUtils.isEmpty(socialContents.getTiktokLinkUrl())));
        this.linkButton3.setVisibility(VisibilityUtil.visibleOrGone(user != null && !TextUtils.isEmpty(user.getStoreLinkUrl())));
        this.shareButton.setVisibility(VisibilityUtil.visibleOrGone(user != null && Boolean.TRUE.equals(user.isBlocked())));
        this.linkButton4.setVisibility(VisibilityUtil.visibleOrGone(socialContents != null && !TextUtils.isEmpty(socialContents.getWebSiteLinkUrl())));
        MutableLiveData<Boolean> superFollowed = viewModel != null ? viewModel.isSuperFollowed() : null;
        // Slot 4 is registered later in the pass but still on every pass, so its observer follows
        // the current view model like the other four.
        updateLiveDataRegistration(4, superFollowed);
        Boolean isSuperFollowed = superFollowed != null ? superFollowed.getValue() : null;
        // The menu button shows only while the following LiveData holds true. Its selected state
        // mirrors the super follow value, with null read as false.
        this.menuButton.setVisibility(VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(isFollowing != null ? isFollowing.getValue() : null)));
        this.menuButton.setSelected(ViewDataBinding.safeUnbox(isSuperFollowed));
    }

    private final TextView mboundView24;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x100.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
