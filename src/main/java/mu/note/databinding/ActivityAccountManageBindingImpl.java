/*
 * Binds the views of an account-management layout to the LiveData fields of an
 * AccountManageViewModel. It sets switch states, texts, visibilities and click listeners, and
 * passes lifecycle, invalidation and rebind calls on to an included toolbar binding. The
 * constructor maps the inflated tree into a 35-slot array, hands most views to the superclass,
 * keeps six more in its own fields, and ends with invalidateAll so the first pass binds
 * everything. Each observed LiveData has a local field id; when one changes, onFieldChange only
 * ORs that id's bit into mDirtyFlags. executeBindings then takes and clears the bits under the
 * lock, re-reads and re-registers only the LiveData whose bits are set, and writes only to views
 * whose mask matches.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mu.note.DataBindingAttribute;
import mu.note.presentation.setting.AccountManageViewModel;
import mu.note.util.VisibilityUtil;

/**
 * viewModel and the typed view fields such as promotionSwitch, noteIdText and includeToolbar are
 * inherited from ActivityAccountManageBinding. This class only reads viewModel, once per pass in
 * executeBindings, and keeps its own fields for the six views the superclass is not given.
 */
public class ActivityAccountManageBindingImpl extends ActivityAccountManageBinding {

    /**
     * Tells mapBindings that slot 0, the root layout, contains one include of include_toolbar,
     * whose binding object must be stored in slot 26 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Registers views that have an id but no binding expression, placing them in slots 27 to 34.
     * The constructor below never reads those slots, so they only reserve space in the 35-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * View from slot 15. Its visibility follows hasToDisplayXTwitterAccountConnectionUI, and it
     * shares that value with xTwitterConnectionText in the same update.
     */
    public final LinearLayoutCompat mSocialContainer;
    /**
     * Text view from slot 17. A full rebind gives it a formatted resource string once, and it then
     * gets setLinkifyText with the promotionSummary value each time bit 19 or a full rebind is
     * pending.
     */
    public final AppCompatTextView mPromotionSummary;
    /**
     * Container from slot 18. It is shown only when both hasToDisplayXTwitterAccountConnectionUI
     * and isGoogleContainerVisible are true, and isGoogleContainerVisible is not read at all when
     * the first is false.
     */
    public final LinearLayoutCompat mGoogleContainer;
    /**
     * Container from slot 20. It uses the same two-step rule as mGoogleContainer, but with
     * isSupputanSetting as the second operand.
     */
    public final LinearLayoutCompat mXTwitterContainer;
    /**
     * Layout from slot 9. It receives the same dashboardVisibility value as mDashboardSection, so
     * the two always change together.
     */
    public final ConstraintLayout mDashboardLayout;
    /**
     * Slot 13 is typed as a plain View because only setVisibility is ever called on it.
     */
    public final View mDashboardSection;
    // Each local field id owns one dirty bit; bit 32 forces a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // 35 is the total slot count: tagged views in slots 0 to 25, the toolbar include in slot
        // 26, and the eight id-only views in slots 27 to 34. The constructor's casts rely on this
        // exact layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The three parallel arrays must stay aligned: the layout name at index 0 belongs with
        // binding slot 26 and with the include_toolbar layout resource.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[]{26},
            new int[] {mu.note.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // section_dashboard goes to slot 27. It is a different view from mDashboardSection, which
        // comes from tagged slot 13.
        sViewsWithIds.put(mu.note.R.id.section_dashboard, 27);
        sViewsWithIds.put(mu.note.R.id.note_id_change_title, 28);
        sViewsWithIds.put(mu.note.R.id.email_change_title, 29);
        sViewsWithIds.put(mu.note.R.id.social_title, 30);
        sViewsWithIds.put(mu.note.R.id.google_connection_title, 31);
        sViewsWithIds.put(mu.note.R.id.x_twitter_icon, 32);
        sViewsWithIds.put(mu.note.R.id.x_twitter_connection_title, 33);
        sViewsWithIds.put(mu.note.R.id.twitter_account_description, 34);
    }

    /**
     * mapBindings walks the root with no component, fills the 35-slot array from view tags, the
     * include table and the id table, and hands the array to the private constructor.
     */
    public ActivityAccountManageBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * bindings is assumed to hold views of the cast types in slots 0 to 25 and the toolbar binding
     * in slot 26. A slot with a different class throws ClassCastException here.
     */
    private ActivityAccountManageBindingImpl(View root, Object[] bindings) {
        // Argument order must match the superclass constructor parameter by parameter. Swapping
        // two slots of the same type still compiles but wires the wrong view, because the types
        // alone cannot catch it.
        super(null, root, ((SwitchCompat) bindings[21]),
                ((LinearLayoutCompat) bindings[3]),
                ((AppCompatTextView) bindings[4]),
                ((LinearLayoutCompat) bindings[7]),
                ((SwitchCompat) bindings[8]),
                ((IncludeToolbarBinding) bindings[26]),
                ((LinearLayoutCompat) bindings[1]),
                ((AppCompatTextView) bindings[2]),
                ((AppCompatTextView) bindings[24]),
                ((AppCompatTextView) bindings[23]),
                ((SwitchCompat) bindings[22]),
                ((AppCompatTextView) bindings[5]),
                ((SwitchCompat) bindings[16]),
                ((SwitchCompat) bindings[19]),
                ((LinearLayoutCompat) bindings[6]),
                ((AppCompatTextView) bindings[14]),
                ((AppCompatTextView) bindings[25]),
                ((SwitchCompat) bindings[12]),
                ((AppCompatTextView) bindings[11]),
                ((SwitchCompat) bindings[10]));
        // mapBindings has already read the binding tags, so they are cleared from every bound
        // view. This frees each view's plain tag for other use.
        this.promotionSwitch.setTag(null);
        this.allowPromotionButton.setTag(null);
        this.noteIdText.setTag(null);
        this.privacyGuideContainer.setTag(null);
        this.noticeSwitch.setTag(null);
        // setContainedBinding attaches the toolbar only when slot 26 produced a binding. The null
        // case only skips this attachment; other methods in this class still call includeToolbar
        // directly.
        ViewDataBinding toolbarBinding = this.includeToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // The six views that are not passed to super are cast and stored here before their tags
        // are cleared, so their fields are set by the time invalidateAll runs.
        this.mDashboardSection = (View) bindings[13];
        this.mDashboardSection.setTag(null);
        this.mSocialContainer = (LinearLayoutCompat) bindings[15];
        this.mSocialContainer.setTag(null);
        this.mPromotionSummary = (AppCompatTextView) bindings[17];
        this.mPromotionSummary.setTag(null);
        this.mGoogleContainer = (LinearLayoutCompat) bindings[18];
        this.mGoogleContainer.setTag(null);
        this.mXTwitterContainer = (LinearLayoutCompat) bindings[20];
        this.mXTwitterContainer.setTag(null);
        this.mDashboardLayout = (ConstraintLayout) bindings[9];
        this.mDashboardLayout.setTag(null);
        this.logoutButton.setTag(null);
        this.emailText.setTag(null);
        this.mailAccountText.setTag(null);
        this.mailAccountNotConnectedText.setTag(null);
        this.socialConnectSwitch.setTag(null);
        this.emailChangeButton.setTag(null);
        this.emailChangedSwitch.setTag(null);
        this.noteIdChangedSwitch.setTag(null);
        this.googleAccountConnectedContainer.setTag(null);
        this.xTwitterConnectionText.setTag(null);
        this.serviceContractLink.setTag(null);
        this.transmittingSwitch.setTag(null);
        this.transmittingText.setTag(null);
        this.accountExistsSwitch.setTag(null);
        // The binding is stored on the root under R.id.dataBinding so code holding the root view
        // can look up this binding.
        root.setTag(mu.note.R.id.dataBinding, this);
        // Replaces the field's initial -1 with only the full-rebind bit, invalidates the toolbar
        // and requests a pass, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the read of this binding's flags is done under the lock. The toolbar is queried
        // after the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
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
            // The value is assigned rather than ORed, which drops any single-field bits. This
            // loses nothing, because every update condition in executeBindings includes bit 32
            // (0x100000000), so that bit alone selects every block.
            this.mDirtyFlags = 4294967296L;
        }
        // The toolbar is invalidated as well, so a full rebind also refreshes the included
        // layout's views, not only this layout's views.
        this.includeToolbar.invalidateAll();
        // requestRebind defers the work; views change only when executeBindings later runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // Every case follows the same rule: only fieldId 0 sets the bit and returns true, while
        // any other fieldId returns false and leaves the flags unchanged.
        switch (localFieldId) {
            // Id 0 is isNoteIdChanged, which drives the checked state of noteIdChangedSwitch
            // through bit 0 (0x1).
            case 0: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 2 is isAccountExists, used as visibility. The same LiveData is also registered as
            // id 27 for a checked state, so one change can arrive here twice and set both bit 2
            // and bit 27.
            case 2: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 7 is the included toolbar binding, not a LiveData. Bit 0x80 is left out of
            // executeBindings' main mask 0x1ffffff7f, so this bit alone updates none of this
            // layout's views.
            case 7: {
                IncludeToolbarBinding binding = (IncludeToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Ids continue at 8 because 7 is taken by the toolbar. From here on, each case again
            // maps its id n to bit 1L << n.
            case 8: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 18 is hasToDisplayXTwitterAccountConnectionUI. Bit 0x40000 is part of three
            // masks: the X Twitter visibility mask and both combined container masks.
            case 18: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 19: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 20: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 21: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 23: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 24 is isPrivacyGuideDisplayed. Id 23, isGoogleContainerVisible, is registered
            // only in passes where hasToDisplayXTwitterAccountConnectionUI is true.
            case 24: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 25 is isSupputanSetting. Like id 23, it is registered only when
            // hasToDisplayXTwitterAccountConnectionUI is true.
            case 25: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 26: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 27 is the second registration of isAccountExists, the one that feeds
            // accountExistsSwitch's checked state.
            case 27: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 28: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 29: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Id 30 is the highest id, isSocialConnectEnabled, at bit 0x40000000. Bit 31 is never
            // set here, while bit 32 is set only by invalidateAll.
            case 30: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Any id outside 0 to 30 is reported as not handled, so no bit is set and no rebind is
            // requested.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets a fresh bit, which triggers another pass instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel is read once, so every block in this pass uses the same model. If it is null,
        // each LiveData is null, its registration is cleared, and booleans become false.
        AccountManageViewModel viewModel = this.viewModel;
        int xTwitterVisibility;
        boolean hasToDisplayXTwitter;
        boolean noteIdChanged;
        boolean emailChanged;
        View.OnClickListener onClickNoteIdChance;
        View.OnClickListener onClickEmailChance;
        View.OnClickListener onClickVersionInfoButton;
        boolean mailAccountNotConnected;
        View.OnClickListener onClickDeleteAccount;
        View.OnClickListener onClickAllowPromotion;
        boolean ableToTransmitting;
        boolean noticeChecked;
        View.OnClickListener onClickServiceContractLink;
        int googleAccountConnectedVisibility;
        View.OnClickListener onClickGoogleAccountContainer;
        String promotionSummary;
        View.OnClickListener onClickPlaisePromotionExplain;
        int mailAccountNotConnectedVisibility;
        int mailAccountConnectedVisibility;
        View.OnClickListener onClickNoteIdExplain;
        boolean accountExistsChecked;
        View.OnClickListener onClickAgreeDialogYes;
        String googleEmailAddress;
        boolean notSettingForPromotion;
        int privacyGuideVisibility;
        String noteId;
        int dashboardVisibility;
        boolean socialConnectEnabled;
        String email;
        View.OnClickListener onClickLogoutButton;
        int accountExistsVisibility;
        // 0x1ffffff7f covers bits 0 to 32 except bit 7. When nothing but the toolbar bit is set,
        // the else branch gives the defaults, and none of them reaches a view, because every view
        // write below also needs a bit from this mask.
        if ((0x1ffffff7fL & dirtyFlags) != 0L) {
            // Each block tests its field's bit together with bits 31 and 32 (0x180000000).
            // Example: isNoteIdChanged becomes true, onFieldChange sets 0x1, this mask matches,
            // safeUnbox gives true, and the switch write further down checks noteIdChangedSwitch.
            if ((dirtyFlags & 0x180000001L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isNoteIdChanged;
                } else {
                    liveData = null;
                }
                // updateLiveDataRegistration moves the observer for id 0 to the LiveData currently
                // held by the model, or drops it when liveData is null. This keeps future changes
                // reaching onFieldChange.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so an unset LiveData value leaves the
                // switch unchecked.
                noteIdChanged = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                noteIdChanged = false;
            }
            if ((dirtyFlags & 0x180000002L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isEmailChanged;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                emailChanged = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                emailChanged = false;
            }
            if ((dirtyFlags & 0x180000004L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isAccountExists;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // The Boolean is passed to VisibilityUtil.visibleOrGone, and the resulting int is
                // later applied to both transmittingSwitch and transmittingText.
                accountExistsVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                accountExistsVisibility = 0;
            }
            if ((dirtyFlags & 0x180000008L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.noteId;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // String and listener values are passed on unchanged, null included. A null
                // LiveData gives null text or a null listener.
                if (liveData != null) {
                    noteId = (String) liveData.getValue();
                } else {
                    noteId = null;
                }
            } else {
                noteId = null;
            }
            if ((dirtyFlags & 0x180000010L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickNoteIdChance;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    onClickNoteIdChance = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickNoteIdChance = null;
                }
            } else {
                onClickNoteIdChance = null;
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickEmailChance;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    onClickEmailChance = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickEmailChance = null;
                }
            } else {
                onClickEmailChance = null;
            }
            if ((dirtyFlags & 0x180000040L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isSettingForPromotion;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                // Inverts isSettingForPromotion for promotionSwitch's checked state. A null or
                // false value gives true, and true gives false. The outer safeUnbox only returns
                // the already primitive boolean.
                notSettingForPromotion = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                notSettingForPromotion = false;
            }
            if ((dirtyFlags & 0x180000100L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickVersionInfoButton;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    onClickVersionInfoButton = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickVersionInfoButton = null;
                }
            } else {
                onClickVersionInfoButton = null;
            }
            if ((dirtyFlags & 0x180000200L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.googleEmailAddress;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    googleEmailAddress = (String) liveData.getValue();
                } else {
                    googleEmailAddress = null;
                }
            } else {
                googleEmailAddress = null;
            }
            if ((dirtyFlags & 0x180000400L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isDashboardVisibility;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                // One visibility value is computed here and written to both mDashboardSection and
                // mDashboardLayout.
                dashboardVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                dashboardVisibility = 0;
            }
            if ((dirtyFlags & 0x180000800L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickGoogleAccountContainer;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    onClickGoogleAccountContainer = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickGoogleAccountContainer = null;
                }
            } else {
                onClickGoogleAccountContainer = null;
            }
            if ((dirtyFlags & 0x180001000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickDeleteAccount;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    onClickDeleteAccount = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickDeleteAccount = null;
                }
            } else {
                onClickDeleteAccount = null;
            }
            if ((dirtyFlags & 0x180002000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickAllowPromotion;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    onClickAllowPromotion = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickAllowPromotion = null;
                }
            } else {
                onClickAllowPromotion = null;
            }
            if ((dirtyFlags & 0x180004000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isAbleToTransmitting;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                ableToTransmitting = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                ableToTransmitting = false;
            }
            if ((dirtyFlags & 0x180008000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isNoticeChecked;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                noticeChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                noticeChecked = false;
            }
            if ((dirtyFlags & 0x180010000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickServiceContractLink;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    onClickServiceContractLink = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickServiceContractLink = null;
                }
            } else {
                onClickServiceContractLink = null;
            }
            if ((dirtyFlags & 0x180020000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isGoogleAccountConnected;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                googleAccountConnectedVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                googleAccountConnectedVisibility = 0;
            }
            // The mask also includes bit 23 (0x800000) and bit 25 (0x2000000). Both container
            // visibilities are an AND with this value, so a change in either second operand must
            // re-read this one too.
            if ((dirtyFlags & 0x182840000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.hasToDisplayXTwitterAccountConnectionUI;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                hasToDisplayXTwitter = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // Bits 33-36 choose which operand of the "&&" visibilities below must be read.
                if ((dirtyFlags & 0x180840000L) != 0L) {
                    // True sets bit 34, which lets the isGoogleContainerVisible read after the
                    // main block run. False sets bit 33, and that read is skipped because the AND
                    // is already false.
                    if (hasToDisplayXTwitter) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Works the same way for isSupputanSetting: true sets bit 36 so the read runs, and
                // false sets bit 35 and skips it. It is reached when bit 18, bit 25 or a
                // full-rebind bit is pending.
                if ((dirtyFlags & 0x182040000L) != 0L) {
                    if (hasToDisplayXTwitter) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // The plain X Twitter visibility is recomputed only for bit 18 or a full rebind.
                // If only bit 23 or 25 is set, the value stays 0, but the view write for it uses
                // the same mask and is skipped.
                if ((dirtyFlags & 0x180040000L) != 0L) {
                    xTwitterVisibility = VisibilityUtil.visibleOrGone(hasToDisplayXTwitter);
                } else {
                    xTwitterVisibility = 0;
                }
            } else {
                // None of bits 18, 23, 25, 31 or 32 is set, so neither container mask can match
                // and these defaults are never applied.
                hasToDisplayXTwitter = false;
                xTwitterVisibility = 0;
            }
            if ((dirtyFlags & 0x180080000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.promotionSummary;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    promotionSummary = (String) liveData.getValue();
                } else {
                    promotionSummary = null;
                }
            } else {
                promotionSummary = null;
            }
            if ((dirtyFlags & 0x180100000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickPlaisePromotionExplain;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    onClickPlaisePromotionExplain = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickPlaisePromotionExplain = null;
                }
            } else {
                onClickPlaisePromotionExplain = null;
            }
            if ((dirtyFlags & 0x180200000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isMailAccountConnected;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                // One LiveData yields three values. A true value makes mailAccountText use
                // visibleOrGone(true), mailAccountNotConnectedText use visibleOrGone(false), and
                // socialConnectSwitch disabled. A false or null value reverses all three.
                boolean mailAccountConnected = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                mailAccountConnectedVisibility = VisibilityUtil.visibleOrGone(mailAccountConnected);
                boolean notConnected = !mailAccountConnected;
                mailAccountNotConnected = ViewDataBinding.safeUnbox(notConnected);
                mailAccountNotConnectedVisibility = VisibilityUtil.visibleOrGone(notConnected);
            } else {
                mailAccountNotConnectedVisibility = 0;
                mailAccountConnectedVisibility = 0;
                mailAccountNotConnected = false;
            }
            if ((dirtyFlags & 0x180400000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickNoteIdExplain;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    onClickNoteIdExplain = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickNoteIdExplain = null;
                }
            } else {
                onClickNoteIdExplain = null;
            }
            if ((dirtyFlags & 0x181000000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isPrivacyGuideDisplayed;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                privacyGuideVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                privacyGuideVisibility = 0;
            }
            if ((dirtyFlags & 0x184000000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickLogoutButton;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    onClickLogoutButton = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickLogoutButton = null;
                }
            } else {
                onClickLogoutButton = null;
            }
            // This is the second registration of isAccountExists, under id 27. It gives a checked
            // state, independent of the visibility computed from id 2.
            if ((dirtyFlags & 0x188000000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isAccountExists;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                accountExistsChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                accountExistsChecked = false;
            }
            if ((dirtyFlags & 0x190000000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onClickAgreeDialogYes;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    onClickAgreeDialogYes = (View.OnClickListener) liveData.getValue();
                } else {
                    onClickAgreeDialogYes = null;
                }
            } else {
                onClickAgreeDialogYes = null;
            }
            if ((dirtyFlags & 0x1a0000000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.email;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    email = (String) liveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x1c0000000L) != 0L) {
                MutableLiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isSocialConnectEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(30, liveData);
                socialConnectEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                socialConnectEnabled = false;
            }
        } else {
            // Reached when no bit from the main mask is set, such as a toolbar-only change or a
            // call with nothing pending. No view write below runs on these values.
            noteId = null;
            onClickDeleteAccount = null;
            onClickAllowPromotion = null;
            privacyGuideVisibility = 0;
            noticeChecked = false;
            onClickNoteIdExplain = null;
            dashboardVisibility = 0;
            promotionSummary = null;
            onClickLogoutButton = null;
            email = null;
            notSettingForPromotion = false;
            xTwitterVisibility = 0;
            onClickAgreeDialogYes = null;
            socialConnectEnabled = false;
            googleEmailAddress = null;
            mailAccountNotConnectedVisibility = 0;
            mailAccountConnectedVisibility = 0;
            hasToDisplayXTwitter = false;
            googleAccountConnectedVisibility = 0;
            onClickServiceContractLink = null;
            ableToTransmitting = false;
            accountExistsChecked = false;
            onClickPlaisePromotionExplain = null;
            onClickGoogleAccountContainer = null;
            noteIdChanged = false;
            emailChanged = false;
            accountExistsVisibility = 0;
            onClickNoteIdChance = null;
            onClickEmailChance = null;
            onClickVersionInfoButton = null;
            mailAccountNotConnected = false;
        }
        boolean googleContainerShown;
        // Bit 34 is set only earlier in this same pass, when
        // hasToDisplayXTwitterAccountConnectionUI is true. When the read is skipped, the
        // registration for id 23 is left as it was.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            MutableLiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.isGoogleContainerVisible;
            } else {
                liveData = null;
            }
            // Registering under id 23 makes later changes to isGoogleContainerVisible set
            // 0x800000. That bit is part of the combined Google container mask.
            updateLiveDataRegistration(23, liveData);
            googleContainerShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            googleContainerShown = false;
        }
        boolean supputanSetting;
        // Bit 36 is likewise set only earlier in this same pass. It gates the read and
        // registration of isSupputanSetting under id 25.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            MutableLiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.isSupputanSetting;
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(25, liveData);
            supputanSetting = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            supputanSetting = false;
        }
        long googleContainerDirty = dirtyFlags & 0x180840000L;
        // Computes hasToDisplayXTwitter AND googleContainerShown. Example: true and false give
        // visibleOrGone(false). false gives visibleOrGone(false) with googleContainerShown never
        // read, so it stays at its false default.
        int googleContainerVisibility = googleContainerDirty != 0L ? VisibilityUtil.visibleOrGone(!hasToDisplayXTwitter ? false : googleContainerShown) : 0;
        long xTwitterContainerDirty = dirtyFlags & 0x182040000L;
        int xTwitterContainerVisibility;
        if (xTwitterContainerDirty != 0L) {
            // The same AND is applied to the X Twitter container, using supputanSetting as the
            // second operand.
            xTwitterContainerVisibility = VisibilityUtil.visibleOrGone(!hasToDisplayXTwitter ? false : supputanSetting);
        } else {
            xTwitterContainerVisibility = 0;
        }
        // From here, each view write uses the same mask as the block that computed its value. A
        // change to one LiveData touches only its own views.
        if ((dirtyFlags & 0x180000040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.promotionSwitch, notSettingForPromotion);
        }
        if ((dirtyFlags & 0x180001000L) != 0L) {
            // promotionSwitch's listener comes from onClickDeleteAccount, gated by bit 12,
            // independently of its checked state at bit 6.
            this.promotionSwitch.setOnClickListener(onClickDeleteAccount);
        }
        if ((dirtyFlags & 0x180002000L) != 0L) {
            this.allowPromotionButton.setOnClickListener(onClickAllowPromotion);
        }
        if ((dirtyFlags & 0x180000008L) != 0L) {
            TextViewBindingAdapter.setText(this.noteIdText, noteId);
        }
        if ((dirtyFlags & 0x181000000L) != 0L) {
            this.privacyGuideContainer.setVisibility(privacyGuideVisibility);
        }
        if ((dirtyFlags & 0x180008000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.noticeSwitch, noticeChecked);
        }
        if ((dirtyFlags & 0x180400000L) != 0L) {
            // noticeSwitch has two inputs: its checked state from bit 15 and its listener,
            // onClickNoteIdExplain, from bit 22.
            this.noticeSwitch.setOnClickListener(onClickNoteIdExplain);
        }
        if ((dirtyFlags & 0x180000400L) != 0L) {
            this.mDashboardSection.setVisibility(dashboardVisibility);
            this.mDashboardLayout.setVisibility(dashboardVisibility);
        }
        // mSocialContainer and xTwitterConnectionText always receive the same visibility, driven
        // only by bit 18.
        if ((dirtyFlags & 0x180040000L) != 0L) {
            this.mSocialContainer.setVisibility(xTwitterVisibility);
            this.xTwitterConnectionText.setVisibility(xTwitterVisibility);
        }
        // Matches only bit 32, so this formatted text is set only on a full rebind. It is built
        // from promotion_allow_setting_summary_format with show_detail as its argument.
        if ((0x100000000L & dirtyFlags) != 0L) {
            AppCompatTextView promotionSummaryView = this.mPromotionSummary;
            TextViewBindingAdapter.setText(promotionSummaryView,
                    promotionSummaryView.getResources()
                    .getString(mu.note.R.string.promotion_allow_setting_summary_format,
                    this.mPromotionSummary.getResources().getString(mu.note.R.string.show_detail)));
        }
        // On a full rebind this call runs right after the formatted text is set on the same view.
        // It passes the show_detail string and the promotionSummary value to setLinkifyText.
        if ((dirtyFlags & 0x180080000L) != 0L) {
            AppCompatTextView promotionSummaryView = this.mPromotionSummary;
            DataBindingAttribute.setLinkifyText(promotionSummaryView, promotionSummaryView.getResources().getString(mu.note.R.string.show_detail), promotionSummary);
        }
        // The Google container is written whenever bit 18, bit 23 or a full-rebind bit is set.
        // This reuses the mask saved in googleContainerDirty.
        if (googleContainerDirty != 0L) {
            this.mGoogleContainer.setVisibility(googleContainerVisibility);
        }
        if (xTwitterContainerDirty != 0L) {
            this.mXTwitterContainer.setVisibility(xTwitterContainerVisibility);
        }
        if ((0x184000000L & dirtyFlags) != 0L) {
            this.logoutButton.setOnClickListener(onClickLogoutButton);
        }
        if ((0x1a0000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        // All three writes depend only on isMailAccountConnected. socialConnectSwitch is enabled
        // only when no mail account is connected.
        if ((dirtyFlags & 0x180200000L) != 0L) {
            this.mailAccountText.setVisibility(mailAccountConnectedVisibility);
            this.mailAccountNotConnectedText.setVisibility(mailAccountNotConnectedVisibility);
            this.socialConnectSwitch.setEnabled(mailAccountNotConnected);
        }
        if ((dirtyFlags & 0x180000200L) != 0L) {
            AppCompatTextView mailAccountView = this.mailAccountText;
            // mailAccountText is passed the own_site_mode string and googleEmailAddress under bit
            // 9. This is separate from its visibility under bit 21, so the two can update in
            // different passes.
            DataBindingAttribute.setLinkifyText(mailAccountView, mailAccountView.getResources().getString(mu.note.R.string.own_site_mode), googleEmailAddress);
        }
        if ((0x1c0000000L & dirtyFlags) != 0L) {
            // socialConnectSwitch is driven by three independent bits: checked state from bit 30,
            // listener from bit 28 and enabled state from bit 21.
            CompoundButtonBindingAdapter.setChecked(this.socialConnectSwitch, socialConnectEnabled);
        }
        if ((0x190000000L & dirtyFlags) != 0L) {
            this.socialConnectSwitch.setOnClickListener(onClickAgreeDialogYes);
        }
        if ((dirtyFlags & 0x180000020L) != 0L) {
            this.emailChangeButton.setOnClickListener(onClickEmailChance);
        }
        if ((dirtyFlags & 0x180000002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.emailChangedSwitch, emailChanged);
        }
        if ((dirtyFlags & 0x180000100L) != 0L) {
            // emailChangedSwitch's listener comes from onClickVersionInfoButton under bit 8, while
            // its checked state comes from isEmailChanged under bit 1.
            this.emailChangedSwitch.setOnClickListener(onClickVersionInfoButton);
        }
        if ((dirtyFlags & 0x180000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.noteIdChangedSwitch, noteIdChanged);
        }
        if ((dirtyFlags & 0x180000800L) != 0L) {
            // noteIdChangedSwitch's listener comes from onClickGoogleAccountContainer under bit
            // 11, while its checked state comes from bit 0.
            this.noteIdChangedSwitch.setOnClickListener(onClickGoogleAccountContainer);
        }
        if ((dirtyFlags & 0x180020000L) != 0L) {
            this.googleAccountConnectedContainer.setVisibility(googleAccountConnectedVisibility);
        }
        if ((dirtyFlags & 0x180010000L) != 0L) {
            this.serviceContractLink.setOnClickListener(onClickServiceContractLink);
        }
        if ((dirtyFlags & 0x180004000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.transmittingSwitch, ableToTransmitting);
        }
        if ((dirtyFlags & 0x180000010L) != 0L) {
            // transmittingSwitch is driven by three bits: checked state from bit 14, listener from
            // bit 4 and visibility from bit 2.
            this.transmittingSwitch.setOnClickListener(onClickNoteIdChance);
        }
        if ((dirtyFlags & 0x180000004L) != 0L) {
            // transmittingSwitch and transmittingText share the visibility derived from the id-2
            // registration of isAccountExists.
            this.transmittingSwitch.setVisibility(accountExistsVisibility);
            this.transmittingText.setVisibility(accountExistsVisibility);
        }
        if ((0x188000000L & dirtyFlags) != 0L) {
            // accountExistsSwitch's checked state comes from the id-27 registration of the same
            // isAccountExists LiveData.
            CompoundButtonBindingAdapter.setChecked(this.accountExistsSwitch, accountExistsChecked);
        }
        if ((dirtyFlags & 0x180100000L) != 0L) {
            // accountExistsSwitch's listener is onClickPlaisePromotionExplain, gated by bit 20.
            this.accountExistsSwitch.setOnClickListener(onClickPlaisePromotionExplain);
        }
        // The included toolbar binding is run last, so its pending changes are applied in the same
        // pass as this layout's views.
        executeBindingsOn(this.includeToolbar);
    }
}
