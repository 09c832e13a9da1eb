/*
 * Binds an account settings screen to an AccountSettingViewModel. Seven LiveData values on the
 * view model drive the text of three views, one of them formatted as @ plus the url name, and the
 * visibility of five views. setViewModel (or setVariable) stores the model and raises bit 7,
 * invalidateAll raises bit 8, and onFieldChange raises bits 0 to 6 as each observed LiveData
 * changes. executeBindings takes and clears the flags under the lock, then re-reads and
 * re-registers only the LiveData whose own bit, bit 7 or bit 8 is set, and writes just those
 * results to the views.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import mu.note.util.VisibilityUtil;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import mu.note.presentation.setting.fragment.AccountSettingViewModel;
import android.widget.FrameLayout;


import mu.note.R;

public class FragmentAccountSettingBindingImpl extends FragmentAccountSettingBinding {

    public FragmentAccountSettingBindingImpl(View root) {
        // 84 slots: slot 0 is the root FrameLayout, and slots 1 to 83 go to the parent constructor
        // in order.
        this(root, ViewDataBinding.mapBindings(null, root, 84, null, null));
    }

    private FragmentAccountSettingBindingImpl(View root, Object[] bindings) {
        // Each argument's position must match the parent constructor's parameter list; many
        // neighbours share a type, such as the runs of AppCompatTextView and Space, so a shifted
        // index would still compile but wire the wrong view.
        super(null, root
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (AppCompatButton) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[36]
            , (AppCompatTextView) bindings[37]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[39]
            , (AppCompatTextView) bindings[40]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[42]
            , (AppCompatTextView) bindings[43]
            , (AppCompatTextView) bindings[44]
            , (AppCompatTextView) bindings[45]
            , (AppCompatTextView) bindings[46]
            , (AppCompatTextView) bindings[47]
            , (AppCompatTextView) bindings[48]
            , (AppCompatTextView) bindings[49]
            , (AppCompatTextView) bindings[50]
            , (ConstraintLayout) bindings[51]
            , (AppCompatTextView) bindings[52]
            , (AppCompatTextView) bindings[53]
            , (AppCompatButton) bindings[54]
            , (ProgressBar) bindings[55]
            , (AppCompatTextView) bindings[56]
            , (RecyclerView) bindings[57]
            , (AppCompatTextView) bindings[58]
            , (LinearLayout) bindings[59]
            , (ScrollView) bindings[60]
            , (AppCompatTextView) bindings[61]
            , (AppCompatTextView) bindings[62]
            , (AppCompatTextView) bindings[63]
            , (Space) bindings[64]
            , (Space) bindings[65]
            , (Space) bindings[66]
            , (Space) bindings[67]
            , (Space) bindings[68]
            , (Space) bindings[69]
            , (Space) bindings[70]
            , (Space) bindings[71]
            , (Space) bindings[72]
            , (Space) bindings[73]
            , (Space) bindings[74]
            , (TextView) bindings[75]
            , (TextView) bindings[76]
            , (TextView) bindings[77]
            , (ImageView) bindings[78]
            , (TextView) bindings[79]
            , (AppCompatImageView) bindings[80]
            , (AppCompatTextView) bindings[81]
            , (AppCompatTextView) bindings[82]
            , (AppCompatTextView) bindings[83]);
        // Clears the tag on every collected view once mapBindings has read it.
        this.dividerOne.setTag(null);
        this.deleteLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.avatarLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.emailLayout.setTag(null);
        this.backButton.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.headerText.setTag(null);
        this.closeIcon.setTag(null);
        this.hintText.setTag(null);
        this.footerButton.setTag(null);
        this.changeEmailText.setTag(null);
        this.nicknameText.setTag(null);
        this.emailIcon.setTag(null);
        this.bioText.setTag(null);
        this.pinIcon.setTag(null);
        this.deleteText.setTag(null);
        this.nameLayout.setTag(null);
        this.optionText01.setTag(null);
        this.optionText02.setTag(null);
        this.optionText03.setTag(null);
        this.optionText04.setTag(null);
        this.optionText05.setTag(null);
        this.optionText06.setTag(null);
        this.optionText07.setTag(null);
        this.optionText08.setTag(null);
        this.optionText09.setTag(null);
        this.optionText10.setTag(null);
        this.optionText11.setTag(null);
        this.optionText12.setTag(null);
        this.optionText13.setTag(null);
        this.optionText14.setTag(null);
        this.optionText15.setTag(null);
        this.optionText16.setTag(null);
        this.optionText17.setTag(null);
        this.optionText18.setTag(null);
        this.optionText19.setTag(null);
        this.optionText20.setTag(null);
        this.optionText21.setTag(null);
        this.optionText22.setTag(null);
        this.optionText23.setTag(null);
        this.optionText24.setTag(null);
        this.optionText25.setTag(null);
        this.optionText26.setTag(null);
        this.optionText27.setTag(null);
        this.optionText28.setTag(null);
        this.optionText29.setTag(null);
        this.optionText30.setTag(null);
        this.profileLayout.setTag(null);
        this.emptyText.setTag(null);
        this.footerText.setTag(null);
        this.logoutButton.setTag(null);
        this.loadingIndicator.setTag(null);
        this.footerSubtext.setTag(null);
        this.settingsList.setTag(null);
        this.listHeader.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        this.sectionOne.setTag(null);
        this.sectionThree.setTag(null);
        this.sectionTwo.setTag(null);
        this.spaceEight.setTag(null);
        this.spaceEleven.setTag(null);
        this.spaceFive.setTag(null);
        this.spaceFour.setTag(null);
        this.spaceNine.setTag(null);
        this.spaceOne.setTag(null);
        this.spaceSeven.setTag(null);
        this.spaceSix.setTag(null);
        this.spaceTen.setTag(null);
        this.spaceThree.setTag(null);
        this.spaceTwo.setTag(null);
        this.pinText.setTag(null);
        this.passwordText.setTag(null);
        this.titleText.setTag(null);
        this.passwordIcon.setTag(null);
        this.versionText.setTag(null);
        this.helpIcon.setTag(null);
        this.tipOne.setTag(null);
        this.tipThree.setTag(null);
        this.tipTwo.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Raises bit 8, which every mask in executeBindings includes, so the first pass reads all
        // seven LiveData and registers observers for them.
        invalidateAll();
    }

    /**
     * Null is accepted: the next pass then unregisters all seven LiveData observers, clears the
     * three texts and gives the five views the visibility VisibilityUtil returns for false.
     */
    public void setViewModel(AccountSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 7 is part of every mask in executeBindings, so a new view model forces all seven
            // values to be re-read and re-registered, not only the ones flagged as changed.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((AccountSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any pending bits; that is enough because bit 8
            // alone selects every block in executeBindings.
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
        // Local ids 0 to 6 are the LiveData slots registered in executeBindings; an id outside
        // that range, or a fieldId other than BR._all, is not handled here.
        if (localFieldId < 0 || localFieldId > 6 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: a change in the isLoading LiveData, registered as local id 4, sets 1 << 4 =
            // 0x10, so the next pass runs only the two blocks whose mask is 0x190.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true reports the change as handled, so a rebind can be scheduled.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits raised by other threads during the
        // pass are kept for the following pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        AccountSettingViewModel viewModel = mViewModel;
        // These locals keep their defaults of null and 0 when their block is skipped; that is
        // harmless only because each write below sits behind the same mask as the block that
        // computed its value.
        String viewModelDisplayNameGetValue = null;
        String viewModelUrlNameGetValue = null;
        int viewModelIsMemberVisibility = 0;
        int viewModelIsGuestVisibility = 0;
        int viewModelIsLoadingVisibility = 0;
        int viewModelTmpPasswordVisibility = 0;
        String viewModelFooterTextGetValue = null;

        // Mask 0x181 combines bit 0 for displayName with bit 7 for a new view model and bit 8 for
        // invalidateAll; each later mask has the same 0x180 part plus its own LiveData bit.
        if ((dirtyFlags & 0x181L) != 0) {
            MutableLiveData<String> viewModelDisplayName = viewModel != null ? viewModel.getDisplayName() : null;
            // Registers this LiveData under local id 0, replacing any earlier one in that slot, so
            // later changes come back through onFieldChange with that id; a null value leaves
            // nothing registered.
            updateLiveDataRegistration(0, viewModelDisplayName);
            viewModelDisplayNameGetValue = viewModelDisplayName != null ? viewModelDisplayName.getValue() : null;
        }
        if ((dirtyFlags & 0x182L) != 0) {
            MutableLiveData<String> viewModelUrlName = viewModel != null ? viewModel.getUrlName() : null;
            updateLiveDataRegistration(1, viewModelUrlName);
            // read viewModel.urlName.value, shown as the @ID
            String urlName = viewModelUrlName != null ? viewModelUrlName.getValue() : null;
            // Example: a url name of abc becomes @abc, while a null LiveData or null value stays
            // null, so the view gets null text rather than @null.
            viewModelUrlNameGetValue = urlName != null ? "@" + urlName : null;
        }
        if ((dirtyFlags & 0x184L) != 0) {
            MutableLiveData<Boolean> viewModelIsMember = viewModel != null ? viewModel.isMember() : null;
            updateLiveDataRegistration(2, viewModelIsMember);
            // safeUnbox turns a missing LiveData or a null value into false, so the view then gets
            // the visibility VisibilityUtil returns for false.
            viewModelIsMemberVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsMember != null ? viewModelIsMember.getValue() : null));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            MutableLiveData<Boolean> viewModelIsGuest = viewModel != null ? viewModel.isGuest() : null;
            updateLiveDataRegistration(3, viewModelIsGuest);
            // One value drives two views, so optionText26 and optionText29 always share the same
            // visibility.
            viewModelIsGuestVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsGuest != null ? viewModelIsGuest.getValue() : null));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            MutableLiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
            updateLiveDataRegistration(4, viewModelIsLoading);
            viewModelIsLoadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            MutableLiveData<Boolean> viewModelTmpPassword = viewModel != null ? viewModel.getTmpPassword() : null;
            updateLiveDataRegistration(5, viewModelTmpPassword);
            viewModelTmpPasswordVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelTmpPassword != null ? viewModelTmpPassword.getValue() : null));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            MutableLiveData<String> viewModelFooterText = viewModel != null ? viewModel.getFooterText() : null;
            // Registered under local id 6, the last id onFieldChange accepts; another LiveData
            // would need a new id and a wider check there, and bit 7 already belongs to the view
            // model.
            updateLiveDataRegistration(6, viewModelFooterText);
            viewModelFooterTextGetValue = viewModelFooterText != null ? viewModelFooterText.getValue() : null;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // nicknameText shows displayName unchanged, with no formatting.
            TextViewBindingAdapter.setText(this.nicknameText, viewModelDisplayNameGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // bioText receives the @-prefixed url name built above.
            TextViewBindingAdapter.setText(this.bioText, viewModelUrlNameGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // emailLayout follows isMember.
            this.emailLayout.setVisibility(viewModelIsMemberVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.optionText26.setVisibility(viewModelIsGuestVisibility);
            this.optionText29.setVisibility(viewModelIsGuestVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.loadingIndicator.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // passwordText follows tmpPassword, which is a Boolean LiveData and not a password
            // string.
            this.passwordText.setVisibility(viewModelTmpPasswordVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelFooterTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.displayName
        flag 1 (0x2L): viewModel.urlName
        flag 2 (0x4L): viewModel.isMember
        flag 3 (0x8L): viewModel.isGuest
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel.tmpPassword
        flag 6 (0x40L): viewModel.footerText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/

    public long mDirtyFlags = 0xffffffffffffffffL;
}
